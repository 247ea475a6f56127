/*
 * Declares the inventory contract as observable reads and suspending writes. Readers get Flow
 * streams of unlocked charm, weapon and armor names, of decoration and rampage decoration counts
 * keyed by name, and of a whole Inventory. Writers change one name or a collection of names, lock
 * a whole category, or save and delete qurious armors and charms, which are addressed by UUID.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.QuriousArmor
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface InventoryRepository {
    fun observeUnlockedCharmNames(): Flow<Set<String>>

    fun observeUnlockedWeaponNames(): Flow<Set<String>>

    fun observeUnlockedArmorNames(): Flow<Set<String>>

    fun observeDecorationCounts(): Flow<Map<String, Int>>

    fun observeRampageDecorationCounts(): Flow<Map<String, Int>>

    fun observeInventory(): Flow<Inventory>

    suspend fun setCharmUnlocked(
        name: String,
        unlocked: Boolean,
    )

    suspend fun setWeaponUnlocked(
        name: String,
        unlocked: Boolean,
    )

    suspend fun setArmorUnlocked(
        name: String,
        unlocked: Boolean,
    )

    /**
     * Batch form of setCharmUnlocked: a single unlocked flag is passed for the whole collection,
     * so mixed values need separate calls.
     */
    suspend fun setCharmsUnlocked(
        names: Collection<String>,
        unlocked: Boolean,
    )

    suspend fun setWeaponsUnlocked(
        names: Collection<String>,
        unlocked: Boolean,
    )

    suspend fun setArmorsUnlocked(
        names: Collection<String>,
        unlocked: Boolean,
    )

    suspend fun lockAllCharms()

    suspend fun lockAllWeapons()

    suspend fun lockAllArmors()

    suspend fun saveQuriousArmor(quriousArmor: QuriousArmor)

    suspend fun deleteQuriousArmor(id: UUID)

    suspend fun setDecorationCount(
        name: String,
        count: Int,
    )

    /**
     * Batch form of setDecorationCount: the one count is given for every name in the collection.
     */
    suspend fun setDecorationCounts(
        names: Collection<String>,
        count: Int,
    )

    suspend fun setRampageDecorationCount(
        name: String,
        count: Int,
    )

    suspend fun setRampageDecorationCounts(
        names: Collection<String>,
        count: Int,
    )

    suspend fun saveCharm(charm: Charm)

    suspend fun deleteCharm(id: UUID)
}
