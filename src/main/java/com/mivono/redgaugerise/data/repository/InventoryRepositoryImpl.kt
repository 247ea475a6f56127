/*
 * Links the stored inventory tables to the static game data. Reads start as DAO flows, become sets
 * and name-to-count maps, and are joined into one Inventory by resolving each stored name or
 * entity through GameDatabase. Writes go the other way: a flag or count becomes an insert, upsert
 * or delete call on InventoryDao. observeInventory reuses the single-table observe methods, so
 * their result shapes must match the casts in its combine lambda. The bulk setters remove
 * duplicate names and return before any DAO call when nothing is left.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.entity.CharmEntity
import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity
import com.mivono.redgaugerise.data.local.entity.RampageDecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedCharmEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.RampageDecorationInventoryItem
import com.mivono.redgaugerise.model.WeaponItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * Holds no mutable state of its own; every value it returns is rebuilt from the three injected
 * sources on each call or emission.
 */
class InventoryRepositoryImpl(
    private val inventoryDao: InventoryDao,
    private val augmentedWeaponDao: AugmentedWeaponDao,
    private val gameDb: GameDatabase,
) : InventoryRepository {
    
    /**
     * Turning the row list into a Set drops repeated names and gives constant-time membership
     * checks to callers and to observeInventory.
     */
    override fun observeUnlockedArmorNames(): Flow<Set<String>> =
        inventoryDao.observeUnlockedArmorNames().map { it.toSet() }
    
    override fun observeUnlockedWeaponNames(): Flow<Set<String>> =
        inventoryDao.observeUnlockedWeaponNames().map { it.toSet() }
    
    override fun observeUnlockedCharmNames(): Flow<Set<String>> =
        inventoryDao.observeUnlockedCharmNames().map { it.toSet() }
    
    /**
     * associate keeps the last entry for a repeated name, so rows (A,2),(A,5) give A→5; rows with
     * a count of zero or less stay in the map and are filtered later in observeInventory.
     */
    override fun observeDecorationCounts(): Flow<Map<String, Int>> =
        inventoryDao.observeDecorationCounts().map { list ->
            list.associate { it.decorationName to it.count }
        }
    
    /**
     * Same shape as the decoration map but read from the rampage decoration table; args[5] in
     * observeInventory is cast to this type.
     */
    override fun observeRampageDecorationCounts(): Flow<Map<String, Int>> =
        inventoryDao.observeRampageDecorationCounts().map { list ->
            list.associate { it.rampageDecorationName to it.count }
        }
    
    /** 组合成 [Inventory]。技能/槽位整表加载后按所属 id 过滤。 */
    override fun observeInventory(): Flow<Inventory> =
        combine(
            observeUnlockedWeaponNames(),
            observeUnlockedArmorNames(),
            observeUnlockedCharmNames(),
            observeDecorationCounts(),
            augmentedWeaponDao.observeAll(),
            observeRampageDecorationCounts(),
            inventoryDao.observeCharms(),
            inventoryDao.observeCharmSkills(),
            inventoryDao.observeCharmSlots(),
            inventoryDao.observeQuriousArmors(),
            inventoryDao.observeQuriousArmorSkills(),
            inventoryDao.observeQuriousArmorSlots(),
        ) { args: Array<Any?> ->
            @Suppress("UNCHECKED_CAST")
            val unlockedWeaponNames   = args[0] as Set<String>
            // Each args index must match the position of its flow in the combine call above,
            // because the values arrive untyped; moving a flow without moving its cast either
            // throws ClassCastException or silently swaps values of the same type, such as the
            // three name sets.
            @Suppress("UNCHECKED_CAST")
            val unlockedArmorNames    = args[1] as Set<String>
            @Suppress("UNCHECKED_CAST")
            val charmNames            = args[2] as Set<String>
            @Suppress("UNCHECKED_CAST")
            val decorationCounts      = args[3] as Map<String, Int>
            @Suppress("UNCHECKED_CAST")
            val quriousWeaponEntities = args[4] as List<QuriousWeaponEntity>
            @Suppress("UNCHECKED_CAST")
            val rampageDecorationCounts = args[5] as Map<String, Int>
            val charmEntities         = args[6] as List<CharmEntity>
            @Suppress("UNCHECKED_CAST")
            val allCharmSkills        = args[7] as List<CharmSkillEntity>
            @Suppress("UNCHECKED_CAST")
            val allCharmSlots         = args[8] as List<CharmSlotEntity>
            val quriousArmorEntities  = args[9] as List<QuriousArmorEntity>
            @Suppress("UNCHECKED_CAST")
            val allQuriousArmorSkills = args[10] as List<QuriousArmorSkillEntity>
            @Suppress("UNCHECKED_CAST")
            val allQuriousArmorSlots  = args[11] as List<QuriousArmorSlotEntity>
            
            // combine emits only after all twelve flows have emitted once, then reruns this whole
            // lambda when any one changes. Names that gameDb cannot resolve are dropped here by
            // mapNotNull.
            val weapons: List<WeaponItem> = unlockedWeaponNames
                .mapNotNull { gameDb.weapon(it) }
                .map { WeaponItem.Base(it) }
            // Entities whose toModel returns null are left out of both quriousWeapons and
            // augmentedWeapons.
            val quriousWeapons = quriousWeaponEntities.mapNotNull { it.toModel(gameDb) }
            // A weapon counts as augmented only if its entity converted and resolvedWeapon found a
            // base, so one whose base is missing stays in quriousWeapons but not in weapons.
            val augmentedWeapons: List<WeaponItem> = quriousWeapons
                .mapNotNull { qw -> qw.resolvedWeapon(gameDb)?.let { base -> WeaponItem.Augmented(qw, base) } }
            val armors      = unlockedArmorNames.mapNotNull { gameDb.armor(it) }
            // Every charm scans the full skill and slot lists, so the work grows as charms times
            // rows, e.g. 10 charms and 40 skill rows give 400 comparisons. map rather than
            // mapNotNull means every stored charm row yields a charm.
            val charms      = charmEntities.map { entity ->
                entity.toModel(
                    children = CharmChildren(
                        skills = allCharmSkills.filter { it.charmId == entity.id },
                        slots  = allCharmSlots.filter  { it.charmId == entity.id },
                    ),
                    gameDb = gameDb,
                )
            }
            // Charms unlocked by name are looked up in gameDb and added after the stored charms;
            // unknown names are skipped.
            val legacyCharms = charmNames.mapNotNull { gameDb.charm(it) }
            // Counts of zero or less and names missing from gameDb are skipped, e.g. {A→3, B→0}
            // gives a single item for A, and only if gameDb knows A.
            val decorations = decorationCounts.mapNotNull { (name, count) ->
                if (count > 0) gameDb.decoration(name)?.let { DecorationInventoryItem(it, count) } else null
            }
            val rampageDecorations = rampageDecorationCounts.mapNotNull { (name, count) ->
                if (count > 0) gameDb.rampageDecoration(name)?.let { RampageDecorationInventoryItem(it, count) } else null
            }
            // Built like the charms, except that mapNotNull drops any armor whose toModel returns
            // null.
            val quriousArmors = quriousArmorEntities.mapNotNull { entity ->
                entity.toModel(
                    children = QuriousArmorChildren(
                        skills = allQuriousArmorSkills.filter { it.quriousArmorId == entity.id },
                        slots  = allQuriousArmorSlots.filter  { it.quriousArmorId == entity.id },
                    ),
                    gameDb = gameDb,
                )
            }
            // List order is fixed: base weapons before augmented ones, stored charms before
            // name-unlocked ones.
            Inventory(
                weapons          = weapons + augmentedWeapons,
                armors           = armors,
                decorations      = decorations,
                charms           = charms + legacyCharms,
                rampageDecorations = rampageDecorations,
                quriousArmors    = quriousArmors,
                quriousWeapons   = quriousWeapons,
            )
        }
    
    // ── 写 ───────────────────────────────────────────────────────────────────────
    
    override suspend fun setArmorUnlocked(name: String, unlocked: Boolean) {
        // Unlocking inserts a row keyed by name; locking deletes by name, so the unlocked sets
        // contain only names with a row.
        if (unlocked) inventoryDao.unlockArmor(UnlockedArmorEntity(name))
        else          inventoryDao.lockArmor(name)
    }
    
    override suspend fun setWeaponUnlocked(name: String, unlocked: Boolean) {
        if (unlocked) inventoryDao.unlockWeapon(UnlockedWeaponEntity(name))
        else          inventoryDao.lockWeapon(name)
    }
    
    override suspend fun setCharmUnlocked(name: String, unlocked: Boolean) {
        if (unlocked) inventoryDao.unlockCharm(UnlockedCharmEntity(name))
        else          inventoryDao.lockCharm(name)
    }
    
    /**
     * A count of zero or less deletes the row instead of storing it, e.g. count -1 removes the
     * entry, which keeps non-positive counts out of the table written here.
     */
    override suspend fun setDecorationCount(name: String, count: Int) {
        if (count <= 0) inventoryDao.clearDecorationCount(name)
        else            inventoryDao.setDecorationCount(DecorationInventoryEntity(name, count))
    }
    
    override suspend fun setDecorationCounts(names: Collection<String>, count: Int) {
        // Removes repeated names so one batch never carries two entities for the same key, e.g.
        // [a, a, b] becomes [a, b].
        val uniqueNames = names.distinct()
        // Returns early so the DAO never gets an empty batch.
        if (uniqueNames.isEmpty()) return
        if (count <= 0) inventoryDao.clearDecorationCounts(uniqueNames)
        else            inventoryDao.setDecorationCounts(uniqueNames.map { DecorationInventoryEntity(it, count) })
    }
    
    /**
     * Same rule as setDecorationCount, applied to the rampage decoration table.
     */
    override suspend fun setRampageDecorationCount(name: String, count: Int) {
        if (count <= 0) inventoryDao.clearRampageDecorationCount(name)
        else            inventoryDao.setRampageDecorationCount(RampageDecorationInventoryEntity(name, count))
    }
    
    /**
     * Same dedupe, empty check and sign rule as setDecorationCounts, for rampage decorations.
     */
    override suspend fun setRampageDecorationCounts(names: Collection<String>, count: Int) {
        val uniqueNames = names.distinct()
        if (uniqueNames.isEmpty()) return
        if (count <= 0) inventoryDao.clearRampageDecorationCounts(uniqueNames)
        else            inventoryDao.setRampageDecorationCounts(uniqueNames.map { RampageDecorationInventoryEntity(it, count) })
    }
    
    /**
     * Every item in the batch gets the same unlocked flag; mixed states need separate calls.
     */
    override suspend fun setArmorsUnlocked(names: Collection<String>, unlocked: Boolean) {
        val uniqueNames = names.distinct()
        if (uniqueNames.isEmpty()) return
        if (unlocked) inventoryDao.unlockArmors(uniqueNames.map { UnlockedArmorEntity(it) })
        else          inventoryDao.lockArmors(uniqueNames)
    }
    
    override suspend fun setWeaponsUnlocked(names: Collection<String>, unlocked: Boolean) {
        val uniqueNames = names.distinct()
        if (uniqueNames.isEmpty()) return
        if (unlocked) inventoryDao.unlockWeapons(uniqueNames.map { UnlockedWeaponEntity(it) })
        else          inventoryDao.lockWeapons(uniqueNames)
    }
    
    override suspend fun setCharmsUnlocked(names: Collection<String>, unlocked: Boolean) {
        val uniqueNames = names.distinct()
        if (uniqueNames.isEmpty()) return
        if (unlocked) inventoryDao.unlockCharms(uniqueNames.map { UnlockedCharmEntity(it) })
        else          inventoryDao.lockCharms(uniqueNames)
    }
    
    // ─── 护石 ────────────────────────────────────────────────────────────────────
    
    override suspend fun saveCharm(charm: Charm) {
        // toEntity splits the model into the parent row and its child skill and slot rows, and all
        // three go to the DAO in one call.
        val (entity, children) = charm.toEntity()
        inventoryDao.upsertCharmWithChildren(entity, children.skills, children.slots)
    }
    
    /**
     * Only stored charms have an id; charms unlocked by name are removed through setCharmUnlocked
     * instead.
     */
    override suspend fun deleteCharm(id: UUID) =
        inventoryDao.deleteCharm(id)
    
    // ─── 珍稀护甲 ─────────────────────────────────────────────────────────────────
    
    override suspend fun saveQuriousArmor(quriousArmor: QuriousArmor) {
        // Saved like saveCharm: one parent row plus its skill and slot rows, passed to the DAO
        // together.
        val (entity, children) = quriousArmor.toEntity()
        inventoryDao.upsertQuriousArmorWithChildren(entity, children.skills, children.slots)
    }
    
    override suspend fun deleteQuriousArmor(id: UUID) =
        inventoryDao.deleteQuriousArmor(id)
    
    // ─── 清空 ─────────────────────────────────────────────────────────────────────
    
    override suspend fun lockAllArmors() = inventoryDao.lockAllArmors()
    /**
     * Unlike setWeaponsUnlocked, these take no names and pass straight to the DAO with no dedupe
     * or empty check.
     */
    override suspend fun lockAllWeapons() = inventoryDao.lockAllWeapons()
    override suspend fun lockAllCharms()  = inventoryDao.lockAllCharms()
}
