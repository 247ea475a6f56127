/*
 * Turns a per-skill content type function into the index-based form grids ask for.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillGridContentType(
    private val contentType: (Skill) -> Any?,
    private val items: List<Skill>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
