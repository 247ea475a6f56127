/*
 * Default list content type that gives null for every item, so all items share one type.
 */
package com.mivono.redgaugerise.ui.skills

internal object SkillListDefaultContentType : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}
