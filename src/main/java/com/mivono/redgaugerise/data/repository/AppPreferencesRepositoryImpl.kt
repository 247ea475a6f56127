/*
 * Keeps the app's display, filter and search settings in one SharedPreferences, with one key for
 * each setting. Getters read synchronously on the caller's thread. Setters are suspend functions
 * that run on Dispatchers.IO, write with commit(), and throw through check when the write fails.
 * Per-weapon motion selections are stored together as one JSON map string, so saving one entry
 * reads, changes and rewrites the whole map. Weapon rarity falls back to an older key when
 * reading, and every rarity write deletes that older key.
 */
package com.mivono.redgaugerise.data.repository

import android.content.SharedPreferences
import com.mivono.redgaugerise.data.local.UserJson
import com.mivono.redgaugerise.model.MotionValueSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * No values are cached here, so each getter returns whatever is stored at the moment it is called.
 */
class AppPreferencesRepositoryImpl(
    private val preferences: SharedPreferences,
) : AppPreferencesRepository {

    override fun skillDisplayLevels(): Boolean =
        preferences.getBoolean(KEY_SKILL_DISPLAY_LEVELS, false)

    override suspend fun setSkillDisplayLevels(value: Boolean) =
        withContext(Dispatchers.IO) {
            // commit() blocks until the write finishes and returns whether it succeeded, which is
            // why it runs on the IO dispatcher. A false result makes check throw
            // IllegalStateException with the message below.
            check(preferences.edit().putBoolean(KEY_SKILL_DISPLAY_LEVELS, value).commit()) {
                "Unable to save display levels preference."
            }
        }

    /**
     * The elvis only satisfies the platform's nullable return type, so the result is never null
     * and is "great_sword" when nothing is saved.
     */
    override fun skillListWeaponType(): String =
        preferences.getString(KEY_SKILL_LIST_WEAPON_TYPE, DEFAULT_SKILL_LIST_WEAPON_TYPE)
            ?: DEFAULT_SKILL_LIST_WEAPON_TYPE

    override suspend fun setSkillListWeaponType(value: String) =
        withContext(Dispatchers.IO) {
            check(preferences.edit().putString(KEY_SKILL_LIST_WEAPON_TYPE, value).commit()) {
                "Unable to save skill list weapon type."
            }
        }

    /**
     * This defaults to true, unlike the other boolean settings, which default to false.
     */
    override fun showRecommendedSkills(): Boolean =
        preferences.getBoolean(KEY_SHOW_RECOMMENDED_SKILLS, true)

    override suspend fun setShowRecommendedSkills(value: Boolean) =
        withContext(Dispatchers.IO) {
            check(preferences.edit().putBoolean(KEY_SHOW_RECOMMENDED_SKILLS, value).commit()) {
                "Unable to save recommended skills preference."
            }
        }

    override fun preferredWeaponType(): String? =
        preferences.getString(KEY_PREFERRED_WEAPON_TYPE, null)

    override suspend fun setPreferredWeaponType(value: String?) =
        withContext(Dispatchers.IO) {
            // SharedPreferences treats putString with a null value like remove, so saving null
            // makes the getter return its null default again.
            check(preferences.edit().putString(KEY_PREFERRED_WEAPON_TYPE, value).commit()) {
                "Unable to save preferred weapon type."
            }
        }

    /**
     * The stored map is decoded again on every call. The result is null when the weapon has no
     * entry or when the stored JSON cannot be read.
     */
    override fun preferredMotionValue(weaponType: String): MotionValueSelection? =
        loadMotionMap()[weaponType]

    override suspend fun setPreferredMotionValue(
        weaponType: String,
        value: MotionValueSelection,
    ) = withContext(Dispatchers.IO) {
        // Copying the current map keeps the other weapons' entries. For example, stored {bow: A}
        // plus set(lance, B) gives {bow: A, lance: B}. If the stored JSON is corrupt, the old
        // entries are lost and only this weapon's entry is written.
        val next = loadMotionMap().toMutableMap()
        next[weaponType] = value
        val encoded = UserJson.encodeToString(motionMapSerializer, next)
        check(preferences.edit().putString(KEY_PREFERRED_MOTION_VALUE_BY_WEAPON_TYPE, encoded).commit()) {
            "Unable to save preferred motion value."
        }
    }

    // Unreadable or corrupt stored JSON falls back to an empty map.
    private fun loadMotionMap(): Map<String, MotionValueSelection> {
        val raw = preferences.getString(KEY_PREFERRED_MOTION_VALUE_BY_WEAPON_TYPE, null)
            ?: return emptyMap()
        // runCatching turns any decoding exception into an empty map.
        return runCatching { UserJson.decodeFromString(motionMapSerializer, raw) }
            .getOrElse { emptyMap() }
    }

    override fun weaponRarity(): Int? {
        // The new key is checked with contains() first, so the legacy key is read only when the
        // new key is absent. For example, new=5 and legacy=3 gives 5; no new key and legacy=3
        // gives 3; with neither key, -1 is read and becomes null.
        val value = if (preferences.contains(KEY_WEAPON_RARITY)) {
            preferences.getInt(KEY_WEAPON_RARITY, NO_WEAPON_RARITY)
        } else {
            preferences.getInt(KEY_WEAPON_RARITY_LEGACY, NO_WEAPON_RARITY)
        }
        // The -1 sentinel means "no rarity", so a stored -1 also reads as null.
        return value.takeUnless { it == NO_WEAPON_RARITY }
    }

    override suspend fun setWeaponRarity(value: Int?) = withContext(Dispatchers.IO) {
        // The legacy key is removed in the same commit as the new value. After any successful
        // save, reads never fall back to it, and saving null leaves both keys absent.
        val commit = preferences.edit()
            .remove(KEY_WEAPON_RARITY_LEGACY)
            .apply {
                if (value == null) remove(KEY_WEAPON_RARITY)
                else putInt(KEY_WEAPON_RARITY, value)
            }
            .commit()
        check(commit) { "Unable to save weapon rarity." }
    }

    override fun armorPickerRank(): String? =
        preferences.getString(KEY_ARMOR_PICKER_RANK, null)

    override suspend fun setArmorPickerRank(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        // Removing the key on null lets the getter return its null default.
        if (value == null) edit.remove(KEY_ARMOR_PICKER_RANK) else edit.putString(KEY_ARMOR_PICKER_RANK, value)
        check(edit.commit()) { "Unable to save armor picker rank." }
    }

    override fun armorSetListRank(): String? =
        preferences.getString(KEY_ARMOR_SET_LIST_RANK, null)

    override suspend fun setArmorSetListRank(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_ARMOR_SET_LIST_RANK) else edit.putString(KEY_ARMOR_SET_LIST_RANK, value)
        check(edit.commit()) { "Unable to save armor set rank." }
    }

    /**
     * The default is 5 results. Stored values are returned as they are, with no range check.
     */
    override fun preferredResultLimit(): Int =
        preferences.getInt(KEY_PREFERRED_RESULT_LIMIT, DEFAULT_RESULT_LIMIT)

    override suspend fun setPreferredResultLimit(value: Int) =
        withContext(Dispatchers.IO) {
            check(preferences.edit().putInt(KEY_PREFERRED_RESULT_LIMIT, value).commit()) {
                "Unable to save preferred result limit."
            }
        }

    override fun preferredGender(): String? =
        preferences.getString(KEY_PREFERRED_GENDER, null)

    override suspend fun setPreferredGender(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_PREFERRED_GENDER) else edit.putString(KEY_PREFERRED_GENDER, value)
        check(edit.commit()) { "Unable to save preferred gender." }
    }

    override fun lastSearchJson(): String? =
        preferences.getString(KEY_LAST_SEARCH_JSON, null)

    override suspend fun setLastSearchJson(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_LAST_SEARCH_JSON) else edit.putString(KEY_LAST_SEARCH_JSON, value)
        check(edit.commit()) { "Unable to save last search." }
    }

    override fun lastSearchName(): String? =
        preferences.getString(KEY_LAST_SEARCH_NAME, null)

    override suspend fun setLastSearchName(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_LAST_SEARCH_NAME) else edit.putString(KEY_LAST_SEARCH_NAME, value)
        check(edit.commit()) { "Unable to save last search name." }
    }

    override fun pendingBuildSearchJson(): String? =
        preferences.getString(KEY_PENDING_BUILD_SEARCH_JSON, null)

    override suspend fun setPendingBuildSearchJson(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_PENDING_BUILD_SEARCH_JSON) else edit.putString(KEY_PENDING_BUILD_SEARCH_JSON, value)
        check(edit.commit()) { "Unable to save pending build search." }
    }

    override fun loadoutSortOrder(): String? =
        preferences.getString(KEY_LOADOUT_SORT_ORDER, null)

    /**
     * The value cannot be null, so this setter can never clear the key; the getter returns null
     * only until the first save.
     */
    override suspend fun setLoadoutSortOrder(value: String) = withContext(Dispatchers.IO) {
        check(preferences.edit().putString(KEY_LOADOUT_SORT_ORDER, value).commit()) {
            "Unable to save loadout sort order."
        }
    }

    /**
     * The default is false, so the tutorial counts as not shown until this is saved as true.
     */
    override fun didShowSearchTutorial(): Boolean =
        preferences.getBoolean(KEY_DID_SHOW_SEARCH_TUTORIAL, false)

    override suspend fun setDidShowSearchTutorial(value: Boolean) = withContext(Dispatchers.IO) {
        check(preferences.edit().putBoolean(KEY_DID_SHOW_SEARCH_TUTORIAL, value).commit()) {
            "Unable to save search tutorial preference."
        }
    }

    override fun quriousCreatorRank(): String? =
        preferences.getString(KEY_QURIOUS_CREATOR_RANK, null)

    override suspend fun setQuriousCreatorRank(value: String?) = withContext(Dispatchers.IO) {
        val edit = preferences.edit()
        if (value == null) edit.remove(KEY_QURIOUS_CREATOR_RANK) else edit.putString(KEY_QURIOUS_CREATOR_RANK, value)
        check(edit.commit()) { "Unable to save qurious armor rank filter." }
    }

    /**
     * These strings are the names stored on the device. Changing one makes its getter miss values
     * saved under the old name.
     */
    private companion object {
        const val KEY_SKILL_DISPLAY_LEVELS = "skillDisplayLevels"
        const val KEY_SKILL_LIST_WEAPON_TYPE = "skillListWeaponType"
        const val KEY_SHOW_RECOMMENDED_SKILLS = "showRecommendedSkills"
        const val KEY_PREFERRED_WEAPON_TYPE = "preferredWeaponType"
        const val KEY_PREFERRED_MOTION_VALUE_BY_WEAPON_TYPE = "preferredMotionValueByWeaponType"
        const val KEY_WEAPON_RARITY = "weaponListRarity"
        /**
         * Read only by weaponRarity when the newer key is missing, and deleted by every
         * setWeaponRarity call.
         */
        const val KEY_WEAPON_RARITY_LEGACY = "weaponRarity"
        const val KEY_ARMOR_PICKER_RANK = "armorPickerRank"
        const val KEY_ARMOR_SET_LIST_RANK = "armorSetListRank"
        const val KEY_PREFERRED_RESULT_LIMIT = "preferredResultLimit"
        const val KEY_PREFERRED_GENDER = "preferredGender"
        const val KEY_LAST_SEARCH_JSON = "lastSearchJSON"
        const val KEY_LAST_SEARCH_NAME = "lastSearchName"
        const val KEY_PENDING_BUILD_SEARCH_JSON = "pendingBuildSearchJSON"
        const val KEY_LOADOUT_SORT_ORDER = "loadoutSortOrder"
        const val KEY_DID_SHOW_SEARCH_TUTORIAL = "didShowSearchTutorial"
        const val KEY_QURIOUS_CREATOR_RANK = "quriousCreatorRank"

        const val DEFAULT_RESULT_LIMIT = 5
        /**
         * Used both as the getInt default and as the value that weaponRarity maps to null.
         */
        const val NO_WEAPON_RARITY = -1
        const val DEFAULT_SKILL_LIST_WEAPON_TYPE = "great_sword"

        /**
         * Encodes the motion map as a JSON object keyed by weapon type string, in the format set
         * by UserJson. Getter and setter both use it, so they stay compatible with each other.
         */
        val motionMapSerializer: KSerializer<Map<String, MotionValueSelection>> =
            MapSerializer(String.serializer(), MotionValueSelection.serializer())
    }
}
