/*
 * Defines the data access for saved searches: one parent table, `search`, and twelve child tables
 * that each hold one kind of criterion keyed by `search_id`. The parent can be read as a live list
 * or looked up by id or by name. Writes go through `upsertWithChildren`, which deletes the parent
 * so the cascade clears its children, then inserts the parent before any child, so every child row
 * finds its `search_id` present. Each child list is read back by its own query ordered by
 * `row_id`, so a caller rebuilds a whole search by calling `findById` and then each child reader
 * with the same id.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Saved searches; every child table is keyed by search_id and cascades from search.
 */
@Dao
interface SearchDao {

    /**
     * Emits the whole table sorted by name and emits again whenever the search table is written;
     * the implementation watches only `search`, so a change that touches child tables alone brings
     * no new list.
     */
    @Query("SELECT * FROM search ORDER BY name")
    fun observeSearches(): Flow<List<SearchEntity>>

    /**
     * Returns null when no row has this id; `LIMIT 1` ends the scan at the first match.
     */
    @Query("SELECT * FROM search WHERE id = :id LIMIT 1")
    suspend fun findById(id: UUID): SearchEntity?

    @Query("SELECT * FROM search WHERE name = :name LIMIT 1")
    suspend fun findByName(name: String): SearchEntity?

    @Query("UPDATE search SET name = :name WHERE id = :id")
    suspend fun rename(id: UUID, name: String)

    /**
     * Every child row goes with the search through ON DELETE CASCADE.
     */
    @Query("DELETE FROM search WHERE id = :id")
    suspend fun deleteSearch(id: UUID)

    /**
     * With REPLACE, inserting a search whose id already exists overwrites that row instead of
     * failing. Inside `upsertWithChildren` the row has just been deleted, so there the insert
     * meets no conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearch(entity: SearchEntity)

    /**
     * Child inserts keep the default ABORT strategy: a constraint clash on any element, such as a
     * non-zero `rowId` that is already in use, fails the whole call. An empty list inserts nothing
     * and succeeds.
     */
    @Insert
    suspend fun insertTargetSkills(entities: List<SearchTargetSkillEntity>)

    @Insert
    suspend fun insertTargetRampageSkills(entities: List<SearchTargetRampageSkillEntity>)

    @Insert
    suspend fun insertResistances(entities: List<SearchResistanceEntity>)

    @Insert
    suspend fun insertEmptySlots(entities: List<SearchEmptySlotEntity>)

    @Insert
    suspend fun insertManualArmors(entities: List<SearchManualArmorEntity>)

    @Insert
    suspend fun insertManualWeapons(entities: List<SearchManualWeaponEntity>)

    @Insert
    suspend fun insertManualCharms(entities: List<SearchManualCharmEntity>)

    @Insert
    suspend fun insertManualAugmentedWeapons(entities: List<SearchManualAugmentedWeaponEntity>)

    /**
     * The four excluded-item inserts follow the same rules as the manual ones; they differ only in
     * the table they write.
     */
    @Insert
    suspend fun insertExcludedWeapons(entities: List<SearchExcludedWeaponEntity>)

    @Insert
    suspend fun insertExcludedAugmentedWeapons(entities: List<SearchExcludedAugmentedWeaponEntity>)

    @Insert
    suspend fun insertExcludedArmors(entities: List<SearchExcludedArmorEntity>)

    @Insert
    suspend fun insertExcludedCharms(entities: List<SearchExcludedCharmEntity>)

    /**
     * Replaces the search and all of its child rows in one transaction: the old row is deleted
     * first, which clears every child table through the cascade, then everything is inserted anew.
     */
    @Transaction
    suspend fun upsertWithChildren(
        search: SearchEntity,
        targetSkills: List<SearchTargetSkillEntity>,
        targetRampageSkills: List<SearchTargetRampageSkillEntity>,
        resistances: List<SearchResistanceEntity>,
        emptySlots: List<SearchEmptySlotEntity>,
        manualArmors: List<SearchManualArmorEntity>,
        manualWeapons: List<SearchManualWeaponEntity>,
        manualCharms: List<SearchManualCharmEntity>,
        manualAugmentedWeapons: List<SearchManualAugmentedWeaponEntity>,
        excludedWeapons: List<SearchExcludedWeaponEntity> = emptyList(),
        excludedAugmentedWeapons: List<SearchExcludedAugmentedWeaponEntity> = emptyList(),
        excludedArmors: List<SearchExcludedArmorEntity> = emptyList(),
        excludedCharms: List<SearchExcludedCharmEntity> = emptyList(),
    ) {
        // Deleting first, rather than relying on REPLACE, is what removes child rows that the new
        // lists no longer contain. Without it the old children would stay and the new ones would
        // be added beside them.
        deleteSearch(search.id)
        // The parent row must exist before any child insert, because every child row carries this
        // search's id as `search_id`; moving this line below a child insert would leave that child
        // pointing at a missing search.
        insertSearch(search)
        // Each list is inserted exactly as given, with no deduplication, so two equal entries
        // become two rows.
        insertTargetSkills(targetSkills)
        insertTargetRampageSkills(targetRampageSkills)
        insertResistances(resistances)
        insertEmptySlots(emptySlots)
        insertManualArmors(manualArmors)
        insertManualWeapons(manualWeapons)
        insertManualCharms(manualCharms)
        insertManualAugmentedWeapons(manualAugmentedWeapons)
        // The excluded lists default to empty, so a caller that leaves them out also clears any
        // exclusions the search had before.
        insertExcludedWeapons(excludedWeapons)
        insertExcludedAugmentedWeapons(excludedAugmentedWeapons)
        insertExcludedArmors(excludedArmors)
        insertExcludedCharms(excludedCharms)
    }

    /**
     * `ORDER BY row_id` gives a fixed order, which matches insertion order when keys are assigned
     * in increasing order as rows are added.
     */
    @Query("SELECT * FROM search_target_skill WHERE search_id = :searchId ORDER BY row_id")
    suspend fun targetSkills(searchId: UUID): List<SearchTargetSkillEntity>

    @Query("SELECT * FROM search_target_rampage_skill WHERE search_id = :searchId ORDER BY row_id")
    suspend fun targetRampageSkills(searchId: UUID): List<SearchTargetRampageSkillEntity>

    @Query("SELECT * FROM search_resistance WHERE search_id = :searchId ORDER BY row_id")
    suspend fun resistances(searchId: UUID): List<SearchResistanceEntity>

    @Query("SELECT * FROM search_empty_slot WHERE search_id = :searchId ORDER BY row_id")
    suspend fun emptySlots(searchId: UUID): List<SearchEmptySlotEntity>

    @Query("SELECT * FROM search_manual_armor WHERE search_id = :searchId ORDER BY row_id")
    suspend fun manualArmors(searchId: UUID): List<SearchManualArmorEntity>

    @Query("SELECT * FROM search_manual_weapon WHERE search_id = :searchId ORDER BY row_id")
    suspend fun manualWeapons(searchId: UUID): List<SearchManualWeaponEntity>

    @Query("SELECT * FROM search_manual_charm WHERE search_id = :searchId ORDER BY row_id")
    suspend fun manualCharms(searchId: UUID): List<SearchManualCharmEntity>

    @Query("SELECT * FROM search_manual_augmented_weapon WHERE search_id = :searchId ORDER BY row_id")
    suspend fun manualAugmentedWeapons(searchId: UUID): List<SearchManualAugmentedWeaponEntity>

    @Query("SELECT * FROM search_excluded_weapon WHERE search_id = :searchId ORDER BY row_id")
    suspend fun excludedWeapons(searchId: UUID): List<SearchExcludedWeaponEntity>

    @Query("SELECT * FROM search_excluded_augmented_weapon WHERE search_id = :searchId ORDER BY row_id")
    suspend fun excludedAugmentedWeapons(searchId: UUID): List<SearchExcludedAugmentedWeaponEntity>

    @Query("SELECT * FROM search_excluded_armor WHERE search_id = :searchId ORDER BY row_id")
    suspend fun excludedArmors(searchId: UUID): List<SearchExcludedArmorEntity>

    /**
     * Like every child reader, this returns an empty list, not null, when the search has no rows
     * of this kind or the id is unknown.
     */
    @Query("SELECT * FROM search_excluded_charm WHERE search_id = :searchId ORDER BY row_id")
    suspend fun excludedCharms(searchId: UUID): List<SearchExcludedCharmEntity>
}
