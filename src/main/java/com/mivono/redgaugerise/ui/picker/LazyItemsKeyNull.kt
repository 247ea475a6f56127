/*
 * A key function that ignores its item and always returns null.
 */
package com.mivono.redgaugerise.ui.picker

object LazyItemsKeyNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? =
        null
}
