/*
 * Turns a per-skill content type function into the index-based form a lazy grid asks for.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.RampageSkill

internal class RampageGridContentType(
    private val contentType: (RampageSkill) -> Any?,
    private val items: List<RampageSkill>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
