package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.ui.components.DisplayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

// This file holds part of the SearchViewModel class: the exclusion logic that
// adds and removes excluded targets, rebuilds the exclusion rows, and handles
// the public removal entry point. Members used here but declared in other parts:
//   internal fun persistLastSearch()
class SearchViewModel(
    internal val context: Context,
    private val gameDb: GameDatabase,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(SearchUiState())

    /**
     * Base weapons match by name and augmented weapons by id, so a base lock never matches an
     * augmented target with the same weapon.
     */
    internal fun isTargetLocked(target: ExclusionTarget): Boolean {
        val s = _uiState.value
        return when (target) {
            is ExclusionTarget.Armor -> s.manualArmorLocks.any { it.armor == target.armor }
            is ExclusionTarget.Weapon -> s.manualWeaponLocks.any { it is WeaponItem.Base && it.weapon.name == target.name }
            is ExclusionTarget.AugmentedWeapon -> s.manualWeaponLocks.any { it is WeaponItem.Augmented && it.augmentedWeapon.id == target.id }
            is ExclusionTarget.Charm -> s.manualCharmLocks.any { it.id == target.id }
        }
    }

    /**
     * Excluding an item also drops any manual lock on it, so an item is never locked and excluded
     * at once.
     */
    internal fun applyExclusion(target: ExclusionTarget) {
        _uiState.update { s ->
            when(target) {
                is ExclusionTarget.Armor -> s.copy(
                    manualArmorLocks = s.manualArmorLocks.filterNot { it.armor == target.armor },
                    excludedArmor = s.excludedArmor + target.armor
                )
                is ExclusionTarget.Weapon -> s.copy(
                    manualWeaponLocks = s.manualWeaponLocks.filterNot { it is WeaponItem.Base && it.weapon.name == target.name },
                    excludedWeaponNames = s.excludedWeaponNames + target.name
                )
                is ExclusionTarget.AugmentedWeapon -> s.copy(
                    manualWeaponLocks = s.manualWeaponLocks.filterNot { it is WeaponItem.Augmented && it.augmentedWeapon.id == target.id },
                    excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds + target.id
                )
                is ExclusionTarget.Charm -> s.copy(
                    manualCharmLocks = s.manualCharmLocks.filterNot { it.id == target.id },
                    excludedCharmIds = s.excludedCharmIds + target.id
                )
            }
        }
        // Rows and the session copy must be rebuilt after the state update so they reflect the new
        // exclusion sets; persisting comes last to save the final state.
        refreshExclusions()
        persistLastSearch()
    }

    /**
     * Only the exclusion is removed; a lock dropped by applyExclusion is not restored.
     */
    internal fun removeExclusion(target: ExclusionTarget) {
        _uiState.update { s ->
            when(target) {
                is ExclusionTarget.Armor -> s.copy(excludedArmor = s.excludedArmor - target.armor)
                is ExclusionTarget.Weapon -> s.copy(excludedWeaponNames = s.excludedWeaponNames - target.name)
                is ExclusionTarget.AugmentedWeapon -> s.copy(excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds - target.id)
                is ExclusionTarget.Charm -> s.copy(excludedCharmIds = s.excludedCharmIds - target.id)
            }
        }
        refreshExclusions()
        persistLastSearch()
    }

    /**
     * Rows are derived data and are recomputed from the exclusion sets on every change rather than
     * edited in place.
     */
    private fun refreshExclusions() {
        _uiState.update { s ->
            s.copy(exclusionRows = buildExclusionRows(s))
        }
        pushExclusionsToSession()
    }

    /**
     * Reads the state after the row rebuild, so the session store receives the same sets the rows
     * were built from.
     */
    private fun pushExclusionsToSession() {
        val s = _uiState.value
        SearchSessionStore.setExclusions(
            ExclusionState(s.excludedWeaponNames, s.excludedAugmentedWeaponIds, s.excludedArmor, s.excludedCharmIds)
        )
    }

    private fun buildExclusionRows(state: SearchUiState): List<ExclusionRowData> {
        val inv = state.inventory
        // Built once per rebuild so each armor row does a map lookup instead of scanning the sets.
        val setOrderMap = gameDb.armorSets().associate { it.name to it.sortOrder }

        val weapons = mutableListOf<Pair<Int, ExclusionRowData>>()
        state.excludedWeaponNames.forEach { name ->
            val w = gameDb.weapon(name) ?: return@forEach
            weapons += w.sortOrder to ExclusionRowData(
                key = "weapon:$name",
                label = w.localizedName,
                icon = ExclusionRowIcon.Weapon(w.type, false),
                target = ExclusionRowTarget.Weapon(name),
            )
        }
        state.excludedAugmentedWeaponIds.forEach { id ->
            val aw = inv?.weapons?.filterIsInstance<WeaponItem.Augmented>()
                ?.find { it.augmentedWeapon.id == id } ?: return@forEach
            weapons += aw.weapon.sortOrder to ExclusionRowData(
                key = "augmentedWeapon:$id",
                label = aw.localizedName,
                icon = ExclusionRowIcon.Weapon(aw.type, true),
                target = ExclusionRowTarget.AugmentedWeapon(id),
            )
        }

        // Charm labels join skills with the separator of the device's first locale, e.g. "Attack
        // 3, Guard 2".
        val displayList = DisplayList.forLocale(context.resources.configuration.locales[0])
        val charms = state.excludedCharmIds.mapNotNull { id ->
            val c = inv?.charms?.find { it.id == id } ?: return@mapNotNull null
            ExclusionRowData(
                key = "charm:$id",
                label = displayList.join(c.skills.map { "${it.skill.localizedName} ${it.level}" }),
                icon = ExclusionRowIcon.Charm,
                target = ExclusionRowTarget.Charm(id),
            )
        }

        val armors = mutableListOf<Triple<Int, Int, ExclusionRowData>>()
        state.excludedArmor.forEach { locked ->
            when (locked) {
                is LockedArmor.Base -> {
                    val a = gameDb.armor(locked.name) ?: return@forEach
                    // Armor whose set is absent from the set table sorts after every known set
                    // within its part.
                    val setSort = setOrderMap[a.setName] ?: Int.MAX_VALUE
                    armors += Triple(a.part.sortOrder, setSort, ExclusionRowData(
                        key = "armor:${locked.name}",
                        label = a.localizedName,
                        icon = ExclusionRowIcon.Armor(a.part, false),
                        target = ExclusionRowTarget.Armor(locked),
                    ))
                }
                is LockedArmor.Qurious -> {
                    val qa = inv?.quriousArmors?.find { it.id == locked.uuid } ?: return@forEach
                    val a = qa.baseArmor
                    val setSort = setOrderMap[a.setName] ?: Int.MAX_VALUE
                    armors += Triple(a.part.sortOrder, setSort, ExclusionRowData(
                        key = "quriousArmor:${locked.quriousArmorId}",
                        label = a.localizedName,
                        icon = ExclusionRowIcon.Armor(a.part, true),
                        target = ExclusionRowTarget.Armor(locked),
                    ))
                }
            }
        }

        // Final order is weapons sorted by sortOrder, then charms in exclusion order, then armor
        // by part sortOrder and then set sortOrder. Weapon rows from names and augmented ids mix
        // under one weapon sortOrder.
        return weapons.sortedBy { it.first }.map { it.second } +
            charms +
            armors.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }

    /**
     * Maps the row's target type onto the matching exclusion target one to one.
     */
    fun onRemoveExclusion(target: ExclusionRowTarget) {
        val t = when (target) {
            is ExclusionRowTarget.Weapon -> ExclusionTarget.Weapon(target.name)
            is ExclusionRowTarget.AugmentedWeapon -> ExclusionTarget.AugmentedWeapon(target.id)
            is ExclusionRowTarget.Armor -> ExclusionTarget.Armor(target.armor)
            is ExclusionRowTarget.Charm -> ExclusionTarget.Charm(target.id)
        }
        removeExclusion(t)
    }
}
