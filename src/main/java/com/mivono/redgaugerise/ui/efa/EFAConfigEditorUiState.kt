package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Item
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillUptime
import com.mivono.redgaugerise.model.WeaponState
import com.mivono.redgaugerise.model.WeaponType
import java.util.UUID

/**
 * EFA Config Editor 界面 UI 状态。
 */
data class EFAConfigEditorUiState(
    val configId: UUID? = null,
    val isEditing: Boolean = false,
    val name: String = "",
    val configNames: Map<String, UUID> = emptyMap(),
    val weaponType: WeaponType = WeaponType.GreatSword,
    val weaponStateId: String = "none",
    val weaponStates: List<WeaponState> = emptyList(),
    val typeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val conditionalSkills: List<Skill> = emptyList(),
    val fortifySkill: Skill? = null,
    val itemOptions: List<Item> = emptyList(),
    val target: HitzoneTarget = HitzoneTarget(),
    val targetDisplayName: String? = null,
    val sharpnessMode: SharpnessMode = SharpnessMode.Average(60),
    val motionValue: MotionValueSelection? = null,
    val skillUptimes: List<SkillUptime> = emptyList(),
    val itemBonuses: List<Item> = emptyList(),
    val canSave: Boolean = false,
    val isSaving: Boolean = false,
    val error: AppError? = null,
)
