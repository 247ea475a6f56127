/*
 * Turns a per-item key function into an index-based key lookup over the given list.
 */
package com.mivono.redgaugerise.ui.picker

class LazyItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
