package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill

/** Maps a lazy list item index to the key of the skill at that index */
private class SkillItemKey(
    private val key: (Skill) -> Any,
    private val items: List<Skill>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the items list.
     */
    override fun invoke(index: Int) = key(items[index])
}
