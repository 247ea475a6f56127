/*
 * Default grid content type that gives null for every item, so all items share one type.
 */
package com.mivono.redgaugerise.ui.skills

internal object SkillGridDefaultContentType : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}
