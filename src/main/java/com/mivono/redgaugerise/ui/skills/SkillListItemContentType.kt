/*
 * Turns a per-item content-type function into an index lookup over the given list; an index
 * outside it throws.
 */
package com.mivono.redgaugerise.ui.skills

class SkillListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
