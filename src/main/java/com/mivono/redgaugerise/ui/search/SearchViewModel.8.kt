package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.skillLevelDisplayComparator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import java.util.UUID

class SearchViewModel(
    private val context: Context,
    private val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SearchUiState())
    private val _events = MutableSharedFlow<SearchEvent>(extraBufferCapacity = 16)
    private var pendingManualWeaponLockIds: List<String>? = null
    private var pendingManualCharmNames: List<String>? = null
    private var restoredLastSearch = false
    private var savedSearchNamesLoaded = false

    /**
     * Keeps only exclusions that still refer to items in the given inventory; an empty inventory
     * clears them all.
     */
    private fun pruneExclusionsForInventory(inv: Inventory) {
        val weaponNames = inv.weapons.filterIsInstance<WeaponItem.Base>().map { it.weapon.name }.toSet()
        val awIds = inv.weapons.filterIsInstance<WeaponItem.Augmented>().map { it.augmentedWeapon.id }.toSet()
        val armorNames = inv.armors.map { it.name }.toSet()
        val quriousIds = inv.quriousArmors.map { it.id }.toSet()
        val charmIds = inv.charms.map { it.id }.toSet()

        _uiState.update {
            it.copy(
                excludedWeaponNames = it.excludedWeaponNames.intersect(weaponNames),
                excludedAugmentedWeaponIds = it.excludedAugmentedWeaponIds.intersect(awIds),
                excludedArmor = it.excludedArmor.filterTo(mutableSetOf()) { entry ->
                    when (entry) {
                        is LockedArmor.Base -> armorNames.contains(entry.name)
                        is LockedArmor.Qurious -> quriousIds.contains(entry.uuid)
                    }
                },
                excludedCharmIds = it.excludedCharmIds.intersect(charmIds),
            )
        }
        refreshExclusions()
    }

    /**
     * The error is written to state and also emitted as a one-shot event; the event buffer holds
     * up to 16 before emit suspends.
     */
    private suspend fun reportError(throwable: Throwable) {
        val error = AppError.from(context, throwable)
        _uiState.update { it.copy(error = error) }
        _events.emit(SearchEvent.ShowError(error))
    }

    private fun restoreLastSearchIfNeeded() {
        if (restoredLastSearch) return
        // A pending build search takes precedence; restoring the last search here would overwrite
        // it.
        if (appPreferences.pendingBuildSearchJson() != null) return
        val lastName = appPreferences.lastSearchName()
        // A saved search with the last-used name is restored by id, keeping the state bound to
        // that saved entry.
        val savedId = if (lastName != null) _uiState.value.savedSearchNames[lastName] else null
        if (savedId != null) {
            restoredLastSearch = true
            onLoadSaved(savedId)
            return
        }
        // Wait for saved names so we can bind by name instead of blindly restoring JSON.
        if (lastName != null && !savedSearchNamesLoaded) return
        // Marked done before decoding, so a missing or undecodable stored search is not retried on
        // later calls.
        restoredLastSearch = true
        val json = appPreferences.lastSearchJson() ?: return
        // Decode failure means nothing is restored; the call returns quietly instead of reporting
        // an error.
        val p = runCatching {
            SearchPrefsJson.decodeFromString(PersistedSearch.serializer(), json)
        }.getOrNull() ?: return
        // A persisted exclusion that is also a manual lock is dropped, so one armor piece is never
        // both locked and excluded.
        val sanitizedExcludedArmor = p.excludedArmor
            .toSet()
            .minus(p.manualArmorLocks.map { it.armor }.toSet())
        _uiState.update {
            it.copy(
                skillLevels = p.targetSkillLevels
                    .mapNotNull { sv -> gameDb.skill(sv.skillName)?.let { skill -> SkillLevel(skill, sv.level) } }
                    .sortedWith(skillLevelDisplayComparator),
                rampageSkills = p.targetRampageSkillNames.mapNotNull { gameDb.rampageSkill(it) },
                resistanceRequirements = p.resistanceRequirements,
                emptySlotRequirements = p.emptySlotRequirements,
                manualArmorLocks = p.manualArmorLocks,
                excludedWeaponNames = p.excludedWeaponNames.toSet(),
                excludedAugmentedWeaponIds = p.excludedAugmentedWeaponIds
                    .mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.toSet(),
                excludedArmor = sanitizedExcludedArmor,
                excludedCharmIds = p.excludedCharmIds
                    .mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.toSet(),
                gender = p.gender,
            )
        }
        // Exclusions are recomputed after state is replaced and before weapon and charm locks are
        // applied.
        refreshExclusions()
        applyManualWeaponLockIds(p.manualWeaponLocks)
        applyManualCharmNames(p.manualCharmLocks)
    }

    /**
     * Re-applies locks that were recorded as pending, using the same apply path as a restore.
     */
    private fun hydratePendingManualLocks() {
        pendingManualWeaponLockIds?.let { applyManualWeaponLockIds(it) }
        pendingManualCharmNames?.let { applyManualCharmNames(it) }
    }

    /** True if the lock’s armor is allowed under the current gender filter. */
    private fun isArmorLockCompatibleWithGender(lock: ManualArmorLock): Boolean {
        val g = _uiState.value.gender
        // With no gender filter every lock is compatible, so no armor lookup is needed.
        if (g == Gender.Both) return true
        val inv = _uiState.value.inventory
        val armor = when (val a = lock.armor) {
            is LockedArmor.Base -> gameDb.armor(a.name)
            is LockedArmor.Qurious -> inv?.quriousArmors?.find { it.id == a.uuid }?.baseArmor
        } ?: return false
        return when (armor.gender) {
            Gender.Both -> true
            else -> armor.gender == g
        }
    }

    private companion object {
        val SearchPrefsJson = Json {
            // Unknown keys are ignored so stored searches with extra fields still decode.
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
