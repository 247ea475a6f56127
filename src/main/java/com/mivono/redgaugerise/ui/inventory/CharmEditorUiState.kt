/*
 * Holds charm editor state and checks whether the entered charm can be saved or matches one
 * already stored.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.SkillLevel

data class CharmEditorUiState(
    val existingCharms: List<Charm> = emptyList(),
    val skillSelections: List<SkillLevel> = emptyList(),
    val slots: List<Int> = emptyList(),
    val isSaving: Boolean = false,
    val error: AppError? = null,
) {
    /**
     * Needs at least one skill or one slot.
     */
    val canSave: Boolean get() = skillSelections.isNotEmpty() || slots.isNotEmpty()

    fun isDuplicate(): Boolean {
        // Skills compare as a set of name-level pairs, so their order does not matter.
        val currentSkills = skillSelections.map { it.skill.name to it.level }.toSet()
        // Sorting makes slot order irrelevant, so [1, 3] matches an existing [3, 1].
        val currentSlots = slots.sortedDescending()
        return existingCharms.any { charm ->
            val charmSkills = charm.skills.map { it.skill.name to it.level }.toSet()
            charmSkills == currentSkills && charm.slots.sortedDescending() == currentSlots
        }
    }
}
