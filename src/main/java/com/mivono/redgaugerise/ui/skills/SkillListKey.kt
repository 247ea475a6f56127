/*
 * Maps a list index to the key of the skill at that position.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillListKey(
    private val key: (Skill) -> Any?,
    private val items: List<Skill>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
