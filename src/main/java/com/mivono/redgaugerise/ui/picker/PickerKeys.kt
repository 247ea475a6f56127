/*
 * Gathers, as compile-time constants, the string keys that picker handoffs read and write, so that
 * both sides of a handoff refer to one definition.
 */
package com.mivono.redgaugerise.ui.picker

/**
 * Keys used by picker-to-owner handoffs inside [NavBackStackEntry.savedStateHandle].
 */
object PickerKeys {
    const val WEAPON_PICKER_MODE = "picker_weapon_mode"
    const val WEAPON_TYPE_CONTEXT = "picker_weapon_type_context"
    const val WEAPON_PICKER_SINGLE_RESULT = "picker_weapon_single"
    /**
     * Its value lacks the picker_ prefix that every other constant here shares.
     */
    const val WEAPON_PICKER_MODE_AUGMENT_BASE = "augment_base"
    const val EFA_CONFIG_RESULT = "picker_efa_config"
    const val TARGET_SKILLS_BASE_LEVELS = "picker_target_skills_base_levels"
    const val TARGET_SKILLS_WEAPON_TYPE = "picker_target_skills_weapon_type"
    const val TARGET_SKILLS_ALLOW_NEGATIVE = "picker_target_skills_allow_negative"
    const val TARGET_SKILLS_SEED = "picker_target_skills_seed"
    /**
     * This key is a leading part of every other TARGET_SKILLS key, for example
     * picker_target_skills_seed, so those keys match it as a prefix.
     */
    const val TARGET_SKILLS_RESULT = "picker_target_skills"
    const val ITEMS_RESULT = "picker_items"
    const val UPTIMES_RESULT = "picker_uptimes"

    // Seed and result keys exchanged between pickers and their owner screens.
    const val SHARPNESS_MODE_SEED = "picker_sharpness_mode_seed"
    const val SHARPNESS_MODE_RESULT = "picker_sharpness_mode"
    const val MANUAL_WEAPON_LOCKS_SEED = "picker_manual_weapon_locks_seed"
    const val MANUAL_WEAPON_LOCKS_RESULT = "picker_manual_weapon_locks"
    const val MANUAL_ARMOR_LOCKS_SEED = "picker_manual_armor_locks_seed"
    const val MANUAL_ARMOR_LOCKS_RESULT = "picker_manual_armor_locks"
    /**
     * These end in an underscore so that a suffix can be appended to form a separate key. The
     * result prefix picker_manual_armor_locks_ is also a leading part of both armor seed keys, so
     * a prefix match on it also matches seed entries.
     */
    const val MANUAL_ARMOR_LOCKS_SEED_PREFIX = "picker_manual_armor_locks_seed_"
    const val MANUAL_ARMOR_LOCKS_RESULT_PREFIX = "picker_manual_armor_locks_"
    const val MANUAL_CHARM_LOCKS_SEED = "picker_manual_charm_locks_seed"
    const val MANUAL_CHARM_LOCKS_RESULT = "picker_manual_charm_locks"
    const val HITZONE_TARGET_SEED = "picker_hitzone_target_seed"
    const val HITZONE_TARGET_RESULT = "picker_hitzone_target"
    const val MOTION_VALUE_SEED = "picker_motion_value_seed"
    const val MOTION_VALUE_RESULT = "picker_motion_value"
    const val TARGET_RAMPAGE_SKILL_SEED = "picker_target_rampage_skill_seed"
    const val TARGET_RAMPAGE_SKILL_RESULT = "picker_target_rampage_skill"
}
