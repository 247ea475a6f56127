/*
 * Persists and reloads saved searches by mapping between the Search model and a parent
 * SearchEntity plus child rows held through SearchDao. Writes first check that the name is free,
 * then pass the parent and every child list to one upsertWithChildren call. Reads either build a
 * light summary from the parent row alone, or load each child table and resolve augmented weapons
 * and custom charms before rebuilding the full model. Custom charms are read from InventoryDao,
 * game charms and weapon data from GameDatabase, and augmented weapons from
 * AugmentedWeaponRepository.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.SearchDao
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.UUID

class SearchRepositoryImpl(
    private val dao: SearchDao,
    private val inventoryDao: InventoryDao,
    private val augmentedRepository: AugmentedWeaponRepository,
    private val gameDb: GameDatabase,
) : SearchRepository {

    /**
     * Emits a new list each time the DAO flow emits. Rows whose weapon type does not parse are
     * dropped instead of failing the list, so the list can be shorter than the table.
     */
    override fun observeSearches(): Flow<List<StoredSearch>> =
        dao.observeSearches().map { entities ->
            entities.mapNotNull { entity -> entity.hydrateSummary() }
        }

    override suspend fun findById(id: UUID): StoredSearch? =
        dao.findById(id)?.hydrate()

    override suspend fun findByName(name: String): StoredSearch? =
        dao.findByName(name)?.hydrate()

    override suspend fun save(id: UUID, name: String, search: Search): StoredSearch {
        val existing = dao.findByName(name)
        // The check lets the same id re-save under its own name but rejects a name held by another
        // id: if A holds "Bow", B saving as "Bow" throws NameTaken, while A saving "Bow" again
        // proceeds as an update.
        if (existing != null && existing.id != id) {
            throw SearchSaveError.NameTaken(name)
        }

        val saved = SavedSearch(id = id, name = name, search = search)
        // Excluded charms are resolved before mapping so savedSearchToEntities can look them up
        // through the lambda. Ids that resolve to nothing give null from that lookup.
        val customCharms = resolveExcludedCharms(search.excludedCharmIds)
        val (entity, children) = savedSearchToEntities(saved) { customCharms[it] }
        dao.upsertWithChildren(
            search = entity,
            targetSkills = children.targetSkills,
            targetRampageSkills = children.targetRampageSkills,
            resistances = children.resistances,
            emptySlots = children.emptySlots,
            manualArmors = children.manualArmors,
            manualWeapons = children.manualWeapons,
            manualCharms = children.manualCharms,
            manualAugmentedWeapons = children.manualAugmentedWeapons,
            excludedWeapons = children.excludedWeapons,
            excludedAugmentedWeapons = children.excludedAugmentedWeapons,
            excludedArmors = children.excludedArmors,
            excludedCharms = children.excludedCharms,
        )
        // Returns the search exactly as passed in, without reading back the stored rows.
        return StoredSearch(id, name, search)
    }

    /**
     * Resolves [ids] to full [Charm] models. Custom charms are read from the inventory;
     * game charms come from [GameDatabase].
     */
    private suspend fun resolveExcludedCharms(ids: Set<UUID>): Map<UUID, Charm> {
        // Returns early so that no inventory queries run and the game charm list is not scanned
        // for an empty set.
        if (ids.isEmpty()) return emptyMap()
        val result = mutableMapOf<UUID, Charm>()

        // Custom charms — read from the inventory.
        val customEntities = inventoryDao.charmsByIds(ids.toList())
        val customSkills = inventoryDao.charmSkillsForCharms(ids.toList()).groupBy { it.charmId }
        val customSlots = inventoryDao.charmSlotsForCharms(ids.toList()).groupBy { it.charmId }
        customEntities.forEach { entity ->
            result[entity.id] = entity.toModel(
                CharmChildren(
                    skills = customSkills[entity.id] ?: emptyList(),
                    slots = customSlots[entity.id] ?: emptyList(),
                ),
                gameDb,
            )
        }

        // Game charms — read from GameDatabase.
        gameDb.allCharms().forEach { charm ->
            if (ids.contains(charm.id)) {
                // putIfAbsent keeps the inventory charm when the same id also appears among the
                // game charms, because inventory entries are written first.
                result.putIfAbsent(charm.id, charm)
            }
        }

        return result
    }

    /**
     * Inserts an imported search under the given [id] and [name].
     */
    override suspend fun saveImported(
        id: UUID,
        name: String,
        search: ExportSearch,
    ) {
        val existing = dao.findByName(name)
        if (existing != null && existing.id != id) {
            throw SearchSaveError.NameTaken(name)
        }
        // The excluded-list arguments are not passed below, so they take whatever defaults
        // upsertWithChildren declares.
        val (entity, children) = search.toImportedEntities(id, name)
        dao.upsertWithChildren(
            search = entity,
            targetSkills = children.targetSkills,
            targetRampageSkills = children.targetRampageSkills,
            resistances = children.resistances,
            emptySlots = children.emptySlots,
            manualArmors = children.manualArmors,
            manualWeapons = children.manualWeapons,
            manualCharms = children.manualCharms,
            manualAugmentedWeapons = children.manualAugmentedWeapons,
        )
    }

    /**
     * Uses the same name rule as save, so renaming a search to its current name passes.
     */
    override suspend fun rename(id: UUID, name: String) {
        val existing = dao.findByName(name)
        if (existing != null && existing.id != id) {
            throw SearchSaveError.NameTaken(name)
        }
        dao.rename(id, name)
    }

    override suspend fun delete(id: UUID) {
        dao.deleteSearch(id)
    }

    internal fun SearchEntity.hydrateSummary(): StoredSearch? {
        // The summary holds only weapon type, result limit and gender; the other Search fields
        // keep their constructor defaults. A weapon type that does not parse drops the row, and a
        // gender that does not parse becomes Both.
        val weaponType = WeaponType.fromRaw(weaponType) ?: return null
        val parsedGender = Gender.fromRaw(gender) ?: Gender.Both
        return StoredSearch(
            id = id,
            name = name,
            search = Search(weaponType = weaponType, resultLimit = resultLimit, gender = parsedGender),
        )
    }

    /**
     * Runs one DAO query per child table, one after another, for the search id.
     */
    private suspend fun SearchEntity.hydrate(): StoredSearch? {
        val searchId = id
        val children = SearchChildren(
            targetSkills = dao.targetSkills(searchId),
            targetRampageSkills = dao.targetRampageSkills(searchId),
            resistances = dao.resistances(searchId),
            emptySlots = dao.emptySlots(searchId),
            manualArmors = dao.manualArmors(searchId),
            manualWeapons = dao.manualWeapons(searchId),
            manualCharms = dao.manualCharms(searchId),
            manualAugmentedWeapons = dao.manualAugmentedWeapons(searchId),
            excludedWeapons = dao.excludedWeapons(searchId),
            excludedAugmentedWeapons = dao.excludedAugmentedWeapons(searchId),
            excludedArmors = dao.excludedArmors(searchId),
            excludedCharms = dao.excludedCharms(searchId),
        )

        // distinct avoids looking up the same augmented weapon twice. Weapons that resolvedWeapon
        // cannot resolve map to null, so augmentedById::get returns null for both missing and
        // unresolvable ids.
        val augmentedIds = children.manualAugmentedWeapons.map { it.augmentedWeaponId }.distinct()
        val augmentedById = augmentedRepository
            .findByIds(augmentedIds)
            .associateBy { it.id }
            .mapValues { (_, weapon) ->
                weapon.resolvedWeapon(gameDb)?.let { WeaponItem.Augmented(weapon, it) }
            }

        // Manual charm rows with a null charmId are skipped when collecting inventory ids.
        val customCharmIds = children.manualCharms.mapNotNull { it.charmId }.distinct()
        val customCharmEntities = inventoryDao.charmsByIds(customCharmIds)
        val customCharmSkills = inventoryDao.charmSkillsForCharms(customCharmIds).groupBy { it.charmId }
        val customCharmSlots = inventoryDao.charmSlotsForCharms(customCharmIds).groupBy { it.charmId }
        val customCharmsById = customCharmEntities.associate { e ->
            e.id to e.toModel(
                CharmChildren(
                    skills = customCharmSkills[e.id] ?: emptyList(),
                    slots = customCharmSlots[e.id] ?: emptyList(),
                ),
                gameDb,
            )
        }

        // toSavedSearch may return null, in which case hydrate returns null, so findById and
        // findByName can return null even when the row exists.
        return toSavedSearch(children, augmentedById::get, customCharmsById::get, gameDb)?.let {
            StoredSearch(it.id, it.name, it.search)
        }
    }
}
