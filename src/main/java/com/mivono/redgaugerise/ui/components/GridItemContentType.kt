/*
 * Maps a grid index to the content type of the item at that index.
 */
package com.mivono.redgaugerise.ui.components

class GridItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
