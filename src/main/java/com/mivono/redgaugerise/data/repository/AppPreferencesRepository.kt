/*
 * Declares the app's stored settings as pairs of synchronous getters and suspending setters, so
 * reads return at once while writes run inside a coroutine. Most nullable getters pair with
 * setters that accept null, which lets callers clear the value.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.MotionValueSelection

interface AppPreferencesRepository {
    fun lastSearchJson(): String?
    suspend fun setLastSearchJson(value: String?)

    fun lastSearchName(): String?
    suspend fun setLastSearchName(value: String?)

    fun preferredWeaponType(): String?
    suspend fun setPreferredWeaponType(value: String?)

    fun preferredGender(): String?
    suspend fun setPreferredGender(value: String?)

    /**
     * The getter returns a non-null Int, unlike weaponRarity, so an implementation has to supply a
     * value even when nothing was set.
     */
    fun preferredResultLimit(): Int
    suspend fun setPreferredResultLimit(value: Int)

    fun weaponRarity(): Int?
    suspend fun setWeaponRarity(value: Int?)

    fun quriousCreatorRank(): String?
    suspend fun setQuriousCreatorRank(value: String?)

    /**
     * The getter may return null, but the setter takes only a non-null String, so callers cannot
     * clear this setting through it.
     */
    fun loadoutSortOrder(): String?
    suspend fun setLoadoutSortOrder(value: String)

    fun didShowSearchTutorial(): Boolean
    suspend fun setDidShowSearchTutorial(value: Boolean)

    /**
     * The value is keyed by weaponType, so each weapon type keeps its own selection.
     */
    fun preferredMotionValue(weaponType: String): MotionValueSelection?
    suspend fun setPreferredMotionValue(weaponType: String, value: MotionValueSelection)

    /**
     * "all" means no weapon type is selected for the skill list.
     */
    fun skillListWeaponType(): String
    suspend fun setSkillListWeaponType(value: String)

    fun armorSetListRank(): String?
    suspend fun setArmorSetListRank(value: String?)

    fun armorPickerRank(): String?
    suspend fun setArmorPickerRank(value: String?)

    fun showRecommendedSkills(): Boolean
    suspend fun setShowRecommendedSkills(value: Boolean)

    fun skillDisplayLevels(): Boolean
    suspend fun setSkillDisplayLevels(value: Boolean)

    /** JSON-serialized search state waiting to be applied from a saved build. */
    fun pendingBuildSearchJson(): String?
    suspend fun setPendingBuildSearchJson(value: String?)
}
