/*
 * Maps a grid index to the key of the rampage skill at that position.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.RampageSkill

internal class RampageGridKey(
    private val key: (RampageSkill) -> Any?,
    private val items: List<RampageSkill>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
