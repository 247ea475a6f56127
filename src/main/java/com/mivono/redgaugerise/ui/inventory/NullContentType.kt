/*
 * Content type function that ignores its argument and always returns null.
 */
package com.mivono.redgaugerise.ui.inventory

private object NullContentType : (Any?) -> Void? {
    override fun invoke(hit: Any?): Void? = null
}
