/*
 * Holds the editor's form state as a base armor plus stat deltas, skill deltas and slot levels.
 * The derived properties rebuild the candidate armor on each read, and isDuplicate compares that
 * candidate with the stored armors that have a different id.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.SkillLevel
import java.util.UUID

/**
 * An instance made without an id gets a fresh random UUID, and slots default to three zero-level
 * entries.
 */
data class QuriousArmorEditorUiState(
    val id: UUID = UUID.randomUUID(),
    val baseArmor: Armor? = null,
    val existingArmors: List<QuriousArmor> = emptyList(),
    val skillDeltas: List<SkillLevel> = emptyList(),
    val deltaDefense: Int = 0,
    val deltaFire: Int = 0,
    val deltaWater: Int = 0,
    val deltaIce: Int = 0,
    val deltaThunder: Int = 0,
    val deltaDragon: Int = 0,
    val slots: List<Int> = listOf(0, 0, 0),
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val isLoaded: Boolean = false,
    /** Editing an armor whose stored entry has not arrived yet. */
    val isInitialLoadPending: Boolean = false,
    val error: AppError? = null
) {
    // 计算最终技能列表：使用 QuriousArmor 的统一合并逻辑
    val finalSkills: List<SkillLevel>
        get() = baseArmor?.let { QuriousArmor.mergeSkills(it.skills, skillDeltas) } ?: emptyList()

    // 计算护甲：由基础护甲加上增量构造临时 QuriousArmor
    val quriousArmor: QuriousArmor?
        get() = baseArmor?.let {
            // Zero-level slots are dropped and the rest are sorted high to low, so [0, 3, 1]
            // becomes [3, 1]. Each stat is the base value plus its delta, so defense 50 with delta
            // -5 gives 45.
            QuriousArmor(
                id = id,
                baseArmor = it,
                part = it.part,
                skills = finalSkills,
                slots = slots.filter { slot -> slot > 0 }.sortedDescending(),
                defense = it.defense + deltaDefense,
                fireResistance = it.fireResistance + deltaFire,
                waterResistance = it.waterResistance + deltaWater,
                iceResistance = it.iceResistance + deltaIce,
                thunderResistance = it.thunderResistance + deltaThunder,
                dragonResistance = it.dragonResistance + deltaDragon
            )
        }

    // 使用 QuriousArmor 的结构化比较判定重复（排除自身 id）
    val isDuplicate: Boolean
        get() = quriousArmor?.let { current ->
            existingArmors.any { it.id != id && QuriousArmor.statsEqual(it, current) }
        } ?: false

    /**
     * Saving needs only a base armor and no save in progress, so neither isDuplicate nor error
     * blocks it.
     */
    val canSave: Boolean
        get() = baseArmor != null && !isSaving
}
