/*
 * Holds the editor's immutable screen state and derives flags from it. The anomaly slot budget
 * also serves as the augment budget and is checked against the slots used. previewInstance packs
 * the current configuration into a weapon instance once a base name is known.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.AugmentConfig
import com.mivono.redgaugerise.model.CustomUpgradeConfig
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import java.time.Instant
import java.util.UUID

data class AugmentedWeaponEditorUiState(
    val id: UUID = UUID.randomUUID(),
    val baseWeapon: Weapon? = null,
    val baseWeaponName: String? = null,
    val augments: AugmentConfig = AugmentConfig(),
    val customUpgrades: CustomUpgradeConfig = CustomUpgradeConfig(),
    val createTime: Instant = Instant.now(),
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val maxSharpnessTotal: Int? = null,
    /** User-selected anomaly slot budget in `[3, 10]`. */
    val anomalySlotBudget: Int = 10,
    /** Augment slots the current config occupies. */
    val augmentSlotsUsed: Int = 0,
    /** Local weapon preview. */
    val previewWeapon: Weapon? = null,
    val canSave: Boolean = false,
    val error: AppError? = null,
) {
    /**
     * False both when no base weapon is set and when its element is None.
     */
    val hasElement: Boolean
        get() = baseWeapon?.element?.let { it != WeaponElement.None } ?: false

    /** True when the base weapon's element is a status type. */
    val hasStatus: Boolean
        get() = baseWeapon?.element in setOf(
            WeaponElement.Poison,
            WeaponElement.Sleep,
            WeaponElement.Paralysis,
            WeaponElement.Blast,
        )

    /**
     * Has the same value as anomalySlotBudget, so the augment slot limit follows the chosen
     * anomaly budget.
     */
    val augmentBudget: Int
        get() = anomalySlotBudget

    /**
     * Keeps stepping inside [3, 10] together with the flag below: at 3 decreasing is off, and at
     * 10 increasing is off.
     */
    val canDecreaseAnomalySlotBudget: Boolean
        get() = anomalySlotBudget > 3

    val canIncreaseAnomalySlotBudget: Boolean
        get() = anomalySlotBudget < 10

    val customUpgradeTotal: Int
        get() = customUpgrades.total

    val customBudgetViolation: Boolean
        get() = false

    /**
     * With a budget of 5, using 6 slots is a violation and using 5 is not.
     */
    val augmentBudgetViolation: Boolean
        get() = augmentSlotsUsed > anomalySlotBudget

    val anyPerModCapViolation: Boolean
        get() = false

    /**
     * Returns null until a base weapon name is resolved.
     */
    fun previewInstance(): QuriousWeapon? {
        // Uses the stored base name first, then the base weapon's own name. With neither, no
        // preview is built.
        val name = baseWeaponName ?: baseWeapon?.name ?: return null
        // Reuses the state's id and create time, so repeated calls on the same state describe the
        // same instance.
        return QuriousWeapon(
            id = id,
            baseWeaponName = name,
            anomalySlotBudget = anomalySlotBudget,
            augments = augments,
            customUpgrades = customUpgrades,
            createTime = createTime,
        )
    }
}
