/*
 * Key function that returns null for every item it is given.
 */
package com.mivono.redgaugerise.ui.components

object GridItemDefaultKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
