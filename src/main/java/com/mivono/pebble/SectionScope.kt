/*
 * Collects composable items in call order; the internal getter returns the live list itself, not a
 * copy.
 */
package com.mivono.pebble

import androidx.compose.runtime.Composable

class SectionScope {
    private val itemList = mutableListOf<@Composable () -> Unit>()

    internal val items: List<@Composable () -> Unit>
        get() = itemList

    fun item(content: @Composable () -> Unit) {
        itemList += content
    }
}
