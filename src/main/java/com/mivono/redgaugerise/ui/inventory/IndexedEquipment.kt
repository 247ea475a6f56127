/*
 * Pairs an equipment item of any type with a text string.
 */
package com.mivono.redgaugerise.ui.inventory

class IndexedEquipment<T>(
    val item: T,
    val text: String,
)
