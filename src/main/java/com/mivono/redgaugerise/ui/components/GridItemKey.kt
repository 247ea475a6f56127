/*
 * Maps a grid index to the key of the item at that index.
 */
package com.mivono.redgaugerise.ui.components

class GridItemKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
