/*
 * Declares the Room data-access contract for the player's stored inventory in four groups: unlock
 * sets for armor, weapons and charms keyed by name, per-name counts for normal and rampage
 * decorations, and user-built charms and qurious armors, each stored as a parent row with skill
 * and slot child rows. Reads come back as Flows that emit again whenever their table changes, plus
 * one-shot suspend lookups of charms by id. Every write is a suspend call. The two WithChildren
 * methods save a charm or armor as a whole: the parent is written before its children are cleared
 * and reinserted. The delete methods remove only the parent row and leave the children to the
 * cascade.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.mivono.redgaugerise.data.local.entity.CharmEntity
import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.RampageDecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedCharmEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * The user's inventory: unlocked gear by name, decoration counts, custom charms and qurious armors.
 * Unlocks are ignored when the row is already there, so rows that point at an unlocked piece (search
 * locks) are never replaced away.
 */
@Dao
interface InventoryDao {

    // ---- Unlocked gear ----------------------------------------------

    @Query("SELECT armor_name FROM unlocked_armor")
    fun observeUnlockedArmorNames(): Flow<List<String>>

    /**
     * The query has no ORDER BY, so callers should not rely on the order of the names.
     */
    @Query("SELECT weapon_name FROM unlocked_weapon")
    fun observeUnlockedWeaponNames(): Flow<List<String>>

    /**
     * Same shape as the armor and weapon name flows, over the unlocked_charm table.
     */
    @Query("SELECT charm_name FROM unlocked_charm")
    fun observeUnlockedCharmNames(): Flow<List<String>>

    /**
     * Unlocking a name that is already unlocked is a silent no-op, so the call can be repeated
     * freely.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockArmor(entity: UnlockedArmorEntity)

    /**
     * A duplicate in the list, or a name that is already unlocked, is skipped on its own without
     * failing the rest of the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockArmors(entities: List<UnlockedArmorEntity>)

    /**
     * Locking a name that is not unlocked deletes nothing and does not fail.
     */
    @Query("DELETE FROM unlocked_armor WHERE armor_name = :name")
    suspend fun lockArmor(name: String)

    /**
     * Removes every listed name that is present. Names that are absent are simply not matched.
     */
    @Query("DELETE FROM unlocked_armor WHERE armor_name IN (:names)")
    suspend fun lockArmors(names: List<String>)

    /**
     * Clears the whole armor unlock set in one statement.
     */
    @Query("DELETE FROM unlocked_armor")
    suspend fun lockAllArmors()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockWeapon(entity: UnlockedWeaponEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockWeapons(entities: List<UnlockedWeaponEntity>)

    @Query("DELETE FROM unlocked_weapon WHERE weapon_name = :name")
    suspend fun lockWeapon(name: String)

    @Query("DELETE FROM unlocked_weapon WHERE weapon_name IN (:names)")
    suspend fun lockWeapons(names: List<String>)

    @Query("DELETE FROM unlocked_weapon")
    suspend fun lockAllWeapons()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockCharm(entity: UnlockedCharmEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun unlockCharms(entities: List<UnlockedCharmEntity>)

    @Query("DELETE FROM unlocked_charm WHERE charm_name = :name")
    suspend fun lockCharm(name: String)

    @Query("DELETE FROM unlocked_charm WHERE charm_name IN (:names)")
    suspend fun lockCharms(names: List<String>)

    @Query("DELETE FROM unlocked_charm")
    suspend fun lockAllCharms()

    // ---- Decoration counts ------------------------------------------

    @Query("SELECT * FROM decoration_inventory")
    fun observeDecorationCounts(): Flow<List<DecorationInventoryEntity>>

    /**
     * Keyed by decoration name: the first call for a name adds a row and later calls overwrite its
     * count. A count of zero is stored as a row, unlike clearDecorationCount, which removes the
     * row.
     */
    @Upsert
    suspend fun setDecorationCount(entity: DecorationInventoryEntity)

    @Upsert
    suspend fun setDecorationCounts(entities: List<DecorationInventoryEntity>)

    /**
     * After this the name no longer appears in observeDecorationCounts at all.
     */
    @Query("DELETE FROM decoration_inventory WHERE decoration_name = :name")
    suspend fun clearDecorationCount(name: String)

    @Query("DELETE FROM decoration_inventory WHERE decoration_name IN (:names)")
    suspend fun clearDecorationCounts(names: List<String>)

    /**
     * Kept in its own table, apart from normal decorations, with the same set and clear
     * operations.
     */
    @Query("SELECT * FROM rampage_decoration_inventory")
    fun observeRampageDecorationCounts(): Flow<List<RampageDecorationInventoryEntity>>

    @Upsert
    suspend fun setRampageDecorationCount(entity: RampageDecorationInventoryEntity)

    @Upsert
    suspend fun setRampageDecorationCounts(entities: List<RampageDecorationInventoryEntity>)

    @Query("DELETE FROM rampage_decoration_inventory WHERE rampage_decoration_name = :name")
    suspend fun clearRampageDecorationCount(name: String)

    @Query("DELETE FROM rampage_decoration_inventory WHERE rampage_decoration_name IN (:names)")
    suspend fun clearRampageDecorationCounts(names: List<String>)

    // ---- Custom charms ----------------------------------------------

    @Query("SELECT * FROM charm")
    fun observeCharms(): Flow<List<CharmEntity>>

    /**
     * Returns the skills of every charm in one list ordered by row_id. Grouping by charm_id keeps
     * each charm's skills in row_id order.
     */
    @Query("SELECT * FROM charm_skill ORDER BY row_id")
    fun observeCharmSkills(): Flow<List<CharmSkillEntity>>

    /**
     * Returns the slots of every charm ordered by sort_order. Each charm's slots keep their own
     * sort_order sequence after grouping by charm_id.
     */
    @Query("SELECT * FROM charm_slot ORDER BY sort_order")
    fun observeCharmSlots(): Flow<List<CharmSlotEntity>>

    /**
     * Ids with no charm row are missing from the result. The result order is not tied to the order
     * of ids.
     */
    @Query("SELECT * FROM charm WHERE id IN (:ids)")
    suspend fun charmsByIds(ids: List<UUID>): List<CharmEntity>

    @Query("SELECT * FROM charm_skill WHERE charm_id IN (:charmIds) ORDER BY row_id")
    suspend fun charmSkillsForCharms(charmIds: List<UUID>): List<CharmSkillEntity>

    @Query("SELECT * FROM charm_slot WHERE charm_id IN (:charmIds) ORDER BY sort_order")
    suspend fun charmSlotsForCharms(charmIds: List<UUID>): List<CharmSlotEntity>

    /**
     * Upsert keeps an existing charm row in place (a replace would delete it and cascade to the
     * search locks that name it).
     */
    @Upsert
    suspend fun upsertCharm(entity: CharmEntity)

    @Insert
    suspend fun insertCharmSkills(entities: List<CharmSkillEntity>)

    @Insert
    suspend fun insertCharmSlots(entities: List<CharmSlotEntity>)

    /**
     * Removes every skill row of the charm. For a charm with no skills it does nothing.
     */
    @Query("DELETE FROM charm_skill WHERE charm_id = :charmId")
    suspend fun clearCharmSkills(charmId: UUID)

    @Query("DELETE FROM charm_slot WHERE charm_id = :charmId")
    suspend fun clearCharmSlots(charmId: UUID)

    /**
     * Writes the charm and replaces all of its skill and slot rows in one transaction.
     */
    @Transaction
    suspend fun upsertCharmWithChildren(
        charm: CharmEntity,
        skills: List<CharmSkillEntity>,
        slots: List<CharmSlotEntity>,
    ) {
        // The parent goes first so that the child rows inserted below have a charm row to
        // reference.
        upsertCharm(charm)
        // The old children are cleared before the new ones are inserted. Reversing the order would
        // delete the rows that were just written.
        clearCharmSkills(charm.id)
        clearCharmSlots(charm.id)
        // An empty list leaves the charm with no skills, which is how all skills are removed.
        insertCharmSkills(skills)
        insertCharmSlots(slots)
    }

    /**
     * Skills and slots go with the charm through ON DELETE CASCADE.
     */
    @Query("DELETE FROM charm WHERE id = :id")
    suspend fun deleteCharm(id: UUID)

    // ---- Qurious armors ---------------------------------------------

    @Query("SELECT * FROM qurious_armor")
    fun observeQuriousArmors(): Flow<List<QuriousArmorEntity>>

    /**
     * Ordered by row_id across all armors, in the same way as the charm skill flow.
     */
    @Query("SELECT * FROM qurious_armor_skill ORDER BY row_id")
    fun observeQuriousArmorSkills(): Flow<List<QuriousArmorSkillEntity>>

    @Query("SELECT * FROM qurious_armor_slot ORDER BY sort_order")
    fun observeQuriousArmorSlots(): Flow<List<QuriousArmorSlotEntity>>

    /**
     * Upsert keeps an existing row in place, so its favorite mark survives an edit.
     */
    @Upsert
    suspend fun upsertQuriousArmor(entity: QuriousArmorEntity)

    /**
     * Fails on a key clash, like the charm child inserts, which is why the WithChildren method
     * clears the children first.
     */
    @Insert
    suspend fun insertQuriousArmorSkills(entities: List<QuriousArmorSkillEntity>)

    @Insert
    suspend fun insertQuriousArmorSlots(entities: List<QuriousArmorSlotEntity>)

    /**
     * Removes every skill row of that armor. For an id with no skills it does nothing.
     */
    @Query("DELETE FROM qurious_armor_skill WHERE qurious_armor_id = :quriousArmorId")
    suspend fun clearQuriousArmorSkills(quriousArmorId: UUID)

    @Query("DELETE FROM qurious_armor_slot WHERE qurious_armor_id = :quriousArmorId")
    suspend fun clearQuriousArmorSlots(quriousArmorId: UUID)

    /**
     * Writes the armor and replaces all of its skill and slot rows in one transaction.
     */
    @Transaction
    suspend fun upsertQuriousArmorWithChildren(
        armor: QuriousArmorEntity,
        skills: List<QuriousArmorSkillEntity>,
        slots: List<QuriousArmorSlotEntity>,
    ) {
        // Same order as upsertCharmWithChildren: the parent first, then the children are cleared,
        // then the new ones are inserted.
        upsertQuriousArmor(armor)
        clearQuriousArmorSkills(armor.id)
        clearQuriousArmorSlots(armor.id)
        insertQuriousArmorSkills(skills)
        insertQuriousArmorSlots(slots)
    }

    /**
     * Skills, slots and the favorite mark go with the armor through ON DELETE CASCADE.
     */
    @Query("DELETE FROM qurious_armor WHERE id = :id")
    suspend fun deleteQuriousArmor(id: UUID)
}
