package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill

/** Maps a lazy list item index to the content type of the skill at that index */
private class SkillContentType(
    private val contentType: (Skill) -> Any?,
    private val items: List<Skill>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the items list; a null result means
     * no content type.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
