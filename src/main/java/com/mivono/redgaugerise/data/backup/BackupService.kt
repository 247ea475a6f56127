/*
 * Copies the user's stored data between Room tables and a BackupEnvelope in both directions.
 * exportBackup reads each DAO, taking the first emission of the observe flows as a one-time read,
 * and assembles inventory, builds, searches, EFA configs, talismans and qurious gear into one
 * BackupData; the private export helpers group child rows under their parent. importBackup wraps
 * every write in appDatabase.withTransaction, optionally clears first through clearBackedUpData,
 * then writes through the private import helpers. previewImport only summarizes a parsed envelope
 * and never touches the database.
 */
package com.mivono.redgaugerise.data.backup

import androidx.room.withTransaction
import com.mivono.redgaugerise.data.local.AppDatabase
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.dao.InventoryDao
import com.mivono.redgaugerise.data.local.dao.SearchDao
import com.mivono.redgaugerise.data.local.decodeAugmentedWeaponConfig
import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity
import com.mivono.redgaugerise.data.local.entity.CharmEntity
import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorSetEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteDecorationEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteMaterialEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteSkillEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteWeaponEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity
import com.mivono.redgaugerise.model.AugmentedWeaponConfig
import com.mivono.redgaugerise.model.BackupBuild
import com.mivono.redgaugerise.model.BackupBuildQuriousArmor
import com.mivono.redgaugerise.model.BackupCharmSnapshot
import com.mivono.redgaugerise.model.BackupData
import com.mivono.redgaugerise.model.BackupDecorationCount
import com.mivono.redgaugerise.model.BackupEFAConfig
import com.mivono.redgaugerise.model.BackupEFAConfigItem
import com.mivono.redgaugerise.model.BackupEFAConfigUptime
import com.mivono.redgaugerise.model.BackupEnvelope
import com.mivono.redgaugerise.model.BackupInventory
import com.mivono.redgaugerise.model.BackupManualArmor
import com.mivono.redgaugerise.model.BackupManualCharm
import com.mivono.redgaugerise.model.BackupManualQuriousWeapon
import com.mivono.redgaugerise.model.BackupManualWeapon
import com.mivono.redgaugerise.model.BackupQuriousArmor
import com.mivono.redgaugerise.model.BackupQuriousWeapon
import com.mivono.redgaugerise.model.BackupRampageSkillTarget
import com.mivono.redgaugerise.model.BackupSearch
import com.mivono.redgaugerise.model.BackupSummary
import com.mivono.redgaugerise.model.BackupTalisman
import com.mivono.redgaugerise.model.CompactDecoration
import com.mivono.redgaugerise.model.CompactRampageDecoration
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.ExportEmptySlot
import com.mivono.redgaugerise.model.ExportResistance
import com.mivono.redgaugerise.model.Gender
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Backs up the user's data row by row, as the tables hold it (names, ids and JSON columns), so no
 * game data is needed. The charm and qurious armor tables keep no creation time, so their backups
 * carry 0.
 *
 * Import runs in one transaction. Replace first deletes every kind of data the backup format holds;
 * merge keeps it: unlocks and favorites are added, a decoration count in the backup overwrites the
 * stored one, a build or search of the same name is overwritten in place (keeping its id and
 * favorite flag), and talismans, qurious gear and EFA configs with the same id are overwritten.
 */
@Singleton
class BackupService @Inject constructor(
    private val appDatabase: AppDatabase,
    private val inventoryDao: InventoryDao,
    private val favoriteDao: FavoriteDao,
    private val augmentedWeaponDao: AugmentedWeaponDao,
    private val buildDao: BuildDao,
    private val efaConfigDao: EFAConfigDao,
    private val searchDao: SearchDao,
) {

    /**
     * Each observe flow contributes only its first emission, turning a live query into a one-time
     * read. EFA uptimes and items are fetched per config id, so n configs cost 2n extra queries,
     * and a null sharpness column is written as an empty string. A qurious weapon keeps its
     * anomaly budget inside the config JSON, so it is decoded here; when decoding gives null, the
     * budget of a default AugmentedWeaponConfig is written instead. Creation times go out as epoch
     * milliseconds.
     */
    suspend fun exportBackup(): BackupEnvelope = BackupEnvelope.of(
        BackupData(
            inventory = BackupInventory(
                unlockedArmors = inventoryDao.observeUnlockedArmorNames().first(),
                unlockedWeapons = inventoryDao.observeUnlockedWeaponNames().first(),
                decorationCounts = inventoryDao.observeDecorationCounts().first()
                    .map { BackupDecorationCount(it.decorationName, it.count) },
                favoriteMaterials = favoriteDao.observeMaterials().first(),
                favoriteSkills = favoriteDao.observeSkills().first(),
                favoriteWeapons = favoriteDao.observeWeapons().first(),
                favoriteArmors = favoriteDao.observeArmors().first(),
                favoriteArmorSets = favoriteDao.observeArmorSets().first(),
                favoriteDecorations = favoriteDao.observeDecorations().first(),
            ),
            builds = exportBuilds(),
            savedSearches = exportSearches(),
            efaConfigs = efaConfigDao.getAllConfigs().map { config ->
                BackupEFAConfig(
                    id = config.id.toString(),
                    name = config.name,
                    weaponType = config.weaponType,
                    hitzoneSourceJson = config.hitzoneSourceJson,
                    isWoundedPart = config.isWoundedPart,
                    sharpnessModeJson = config.sharpnessConfigJson.orEmpty(),
                    motionValueJson = config.motionValueConfigJson,
                    weaponStateId = config.weaponStateId,
                    skillUptimes = efaConfigDao.uptimes(config.id)
                        .map { BackupEFAConfigUptime(it.skillName, it.uptime) },
                    items = efaConfigDao.items(config.id).map { BackupEFAConfigItem(it.itemName) },
                )
            },
            talismans = exportTalismans(),
            quriousArmors = exportQuriousArmors(),
            quriousWeapons = augmentedWeaponDao.getAll().map { weapon ->
                BackupQuriousWeapon(
                    id = weapon.id.toString(),
                    baseWeaponName = weapon.weaponName,
                    anomalySlotBudget = (decodeAugmentedWeaponConfig(weapon.configJson) ?: AugmentedWeaponConfig())
                        .anomalySlotBudget,
                    // The whole config column, so custom upgrades are kept too.
                    augmentsJson = weapon.configJson,
                    createTime = weapon.createTime.toEpochMilli(),
                )
            },
        ),
    )

    /**
     * Reads only the envelope, so it shows what an import would bring in without opening a
     * transaction.
     */
    suspend fun previewImport(envelope: BackupEnvelope): BackupSummary = envelope.backup.summarize()

    /**
     * Every write, including the clear in replace mode, runs in one Room transaction. An exception
     * midway, such as UUID.fromString rejecting an id string, rolls back the whole import and
     * leaves the earlier data in place.
     */
    suspend fun importBackup(envelope: BackupEnvelope, replaceExisting: Boolean) {
        val backup = envelope.backup
        appDatabase.withTransaction {
            // Replace clears everything before any insert, so the name lookups in importBuild and
            // importSearch then find nothing, and every build and search gets a fresh random id.
            if (replaceExisting) clearBackedUpData()
            // Parents before the rows that point at them: search locks need the unlocked gear,
            // talismans and qurious weapons; builds and searches need their EFA configs.
            importInventory(backup.inventory)
            // Talismans keep the id from the file, which is what searches' manual charm locks
            // refer to. Slot levels are stored with their list position as sortOrder: slots [2, 1]
            // become (level 2, order 0) and (level 1, order 1).
            backup.talismans.forEach { talisman ->
                val id = UUID.fromString(talisman.id)
                // The parent row and its skill and slot rows go in one DAO call, all keyed by the
                // same id.
                inventoryDao.upsertCharmWithChildren(
                    CharmEntity(id),
                    talisman.skills.map { CharmSkillEntity(charmId = id, skillName = it.skillName, level = it.level) },
                    talisman.slots.mapIndexed { index, level ->
                        CharmSlotEntity(charmId = id, level = level, sortOrder = index)
                    },
                )
            }
            // Qurious armors also keep their file ids, and their slot lists get sortOrder from
            // position the same way as talisman slots.
            backup.quriousArmors.forEach { armor ->
                val id = UUID.fromString(armor.id)
                inventoryDao.upsertQuriousArmorWithChildren(
                    QuriousArmorEntity(
                        id, armor.baseArmorName, armor.part, armor.defense, armor.fireResistance, armor.waterResistance,
                        armor.iceResistance, armor.thunderResistance, armor.dragonResistance,
                    ),
                    armor.skillDelta.map {
                        QuriousArmorSkillEntity(quriousArmorId = id, skillName = it.skillName, level = it.level)
                    },
                    armor.slots.mapIndexed { index, level ->
                        QuriousArmorSlotEntity(quriousArmorId = id, level = level, sortOrder = index)
                    },
                )
            }
            // createTime comes back from epoch milliseconds, so a weapon that was exported and
            // imported again keeps its creation instant to the millisecond.
            backup.quriousWeapons.forEach { weapon ->
                val entity = QuriousWeaponEntity(
                    UUID.fromString(weapon.id),
                    weapon.baseWeaponName,
                    weapon.augmentsJson,
                    Instant.ofEpochMilli(weapon.createTime),
                )
                // Updated in place when present: replacing the row would cascade away its favourite
                // and search rows.
                if (augmentedWeaponDao.findById(entity.id) != null) {
                    augmentedWeaponDao.update(entity)
                } else {
                    // insert is reached only when findById found no row, so this path never reuses
                    // an existing id.
                    augmentedWeaponDao.insert(entity)
                }
            }
            // An empty sharpness string in the file is stored as null, the reverse of export,
            // which writes a null column as an empty string.
            backup.efaConfigs.forEach { config ->
                val id = UUID.fromString(config.id)
                efaConfigDao.upsertWithChildren(
                    EFAConfigEntity(
                        id, config.name, config.weaponType, config.hitzoneSourceJson, config.isWoundedPart,
                        config.sharpnessModeJson.ifEmpty { null }, config.motionValueJson, config.weaponStateId,
                    ),
                    config.skillUptimes.map {
                        EFAConfigUptimeEntity(configId = id, skillName = it.skillName, uptime = it.uptime)
                    },
                    config.items.map { EFAConfigItemEntity(configId = id, itemName = it.itemName) },
                )
            }
            backup.builds.forEach { importBuild(it) }
            backup.savedSearches.forEach { importSearch(it) }
        }
    }

    /**
     * Removes dependents before what they point at: searches and builds first, then the EFA
     * configs and qurious weapons they may reference, then talismans and qurious armors, and only
     * then unlocks, decoration counts and favorites. Apart from the two lock-all calls, deletion
     * goes one row at a time by id or name.
     */
    private suspend fun clearBackedUpData() {
        // The flow's first emission gives a fixed list to loop over while its rows are being
        // deleted.
        searchDao.observeSearches().first().forEach { searchDao.deleteSearch(it.id) }
        buildDao.getAllBuilds().forEach { buildDao.deleteBuild(it.id) }
        efaConfigDao.getAllConfigIds().forEach { efaConfigDao.deleteConfig(it) }
        augmentedWeaponDao.getAllIds().forEach { augmentedWeaponDao.delete(it) }
        inventoryDao.observeCharms().first().forEach { inventoryDao.deleteCharm(it.id) }
        inventoryDao.observeQuriousArmors().first().forEach { inventoryDao.deleteQuriousArmor(it.id) }
        // Unlocks are reset with one call per gear kind rather than row by row.
        inventoryDao.lockAllArmors()
        inventoryDao.lockAllWeapons()
        // Only decorations that currently have a stored count are passed, so the clear covers
        // exactly the rows export would have written.
        inventoryDao.clearDecorationCounts(inventoryDao.observeDecorationCounts().first().map { it.decorationName })
        // Each favorite list is read once and then removed one name at a time.
        favoriteDao.observeMaterials().first().forEach { favoriteDao.removeMaterial(it) }
        favoriteDao.observeSkills().first().forEach { favoriteDao.removeSkill(it) }
        favoriteDao.observeWeapons().first().forEach { favoriteDao.removeWeapon(it) }
        favoriteDao.observeArmors().first().forEach { favoriteDao.removeArmor(it) }
        favoriteDao.observeArmorSets().first().forEach { favoriteDao.removeArmorSet(it) }
        favoriteDao.observeDecorations().first().forEach { favoriteDao.removeDecoration(it) }
    }

    /**
     * This method issues no deletes, so in merge mode anything already stored and absent from the
     * file remains.
     */
    private suspend fun importInventory(inventory: BackupInventory) {
        // Unlocks and decoration counts go in as whole lists, while favorites below go in one call
        // per name.
        inventoryDao.unlockArmors(inventory.unlockedArmors.map { UnlockedArmorEntity(it) })
        inventoryDao.unlockWeapons(inventory.unlockedWeapons.map { UnlockedWeaponEntity(it) })
        inventoryDao.setDecorationCounts(
            inventory.decorationCounts.map { DecorationInventoryEntity(it.decorationName, it.count) },
        )
        // favoriteMaterials may be null in a backup, unlike the other favorite lists, and null is
        // treated as none.
        inventory.favoriteMaterials.orEmpty().forEach { favoriteDao.addMaterial(FavoriteMaterialEntity(it)) }
        inventory.favoriteSkills.forEach { favoriteDao.addSkill(FavoriteSkillEntity(it)) }
        inventory.favoriteWeapons.forEach { favoriteDao.addWeapon(FavoriteWeaponEntity(it)) }
        inventory.favoriteArmors.forEach { favoriteDao.addArmor(FavoriteArmorEntity(it)) }
        inventory.favoriteArmorSets.forEach { favoriteDao.addArmorSet(FavoriteArmorSetEntity(it)) }
        inventory.favoriteDecorations.forEach { favoriteDao.addDecoration(FavoriteDecorationEntity(it)) }
    }

    /**
     * Skills and slots are each read once for all charms and grouped by charmId, so the export
     * costs three queries however many talismans there are; a charm with no child rows gets empty
     * lists.
     */
    private suspend fun exportTalismans(): List<BackupTalisman> {
        val skills = inventoryDao.observeCharmSkills().first().groupBy { it.charmId }
        val slots = inventoryDao.observeCharmSlots().first().groupBy { it.charmId }
        return inventoryDao.observeCharms().first().map { charm ->
            BackupTalisman(
                id = charm.id.toString(),
                skills = skills[charm.id].orEmpty().map { CompactSkillLevel(it.skillName, it.level) },
                slots = slots[charm.id].orEmpty().map { it.level },
                createTime = 0,
            )
        }
    }

    /**
     * The same three-query grouping as exportTalismans, keyed by quriousArmorId; createTime is
     * written as 0 here too.
     */
    private suspend fun exportQuriousArmors(): List<BackupQuriousArmor> {
        val skills = inventoryDao.observeQuriousArmorSkills().first().groupBy { it.quriousArmorId }
        val slots = inventoryDao.observeQuriousArmorSlots().first().groupBy { it.quriousArmorId }
        return inventoryDao.observeQuriousArmors().first().map { armor ->
            BackupQuriousArmor(
                id = armor.id.toString(),
                baseArmorName = armor.baseArmorName,
                part = armor.part,
                skillDelta = skills[armor.id].orEmpty().map { CompactSkillLevel(it.skillName, it.level) },
                slots = slots[armor.id].orEmpty().map { it.level },
                defense = armor.defense,
                fireResistance = armor.fireResistance,
                waterResistance = armor.waterResistance,
                iceResistance = armor.iceResistance,
                thunderResistance = armor.thunderResistance,
                dragonResistance = armor.dragonResistance,
                createTime = 0,
            )
        }
    }

    /** Oldest first, so importing in file order keeps the list order. */
    private suspend fun exportBuilds(): List<BackupBuild> = buildDao.getAllBuilds().asReversed().map { build ->
        val armorSkills = buildDao.quriousArmorSkillsForBuild(build.id)
        // Skill and slot rows for all of a build's qurious armors come back together and are split
        // per armor below by matching part.
        val armorSlots = buildDao.quriousArmorSlotsForBuild(build.id)
        // Example of the part split: a build with a qurious helm and qurious legs yields two
        // BackupBuildQuriousArmor entries, each holding only the skill and slot rows whose part
        // equals its own.
        BackupBuild(
            name = build.name,
            // The base name of an augmented weapon too; its config goes in the snapshot.
            catalogWeaponName = build.weaponName,
            quriousWeaponSnapshotJson = build.augmentedWeaponConfigJson,
            helmName = build.helmName,
            chestName = build.chestName,
            armName = build.armName,
            waistName = build.waistName,
            legName = build.legName,
            charmName = build.charmName,
            charmSnapshot = buildDao.charmForBuild(build.id)?.let {
                // The charm snapshot is null unless charmForBuild returns a row, and only then are
                // the charm's skills and slots read; slot levels keep the order the DAO returns,
                // which import turns into sortOrder.
                BackupCharmSnapshot(
                    skills = buildDao.charmSkillsForBuild(build.id).map { CompactSkillLevel(it.skillName, it.level) },
                    slots = buildDao.charmSlotsForBuild(build.id).map { it.level },
                )
            },
            decorations = buildDao.decorationsForBuild(build.id)
                .map { CompactDecoration(it.decorationName, it.equipmentType, it.slotIndex) },
            rampageDecorations = buildDao.rampageDecorationsForBuild(build.id)
                .map { CompactRampageDecoration(it.rampageDecorationName, it.slotIndex) },
            quriousArmors = buildDao.quriousArmorsForBuild(build.id).map { armor ->
                BackupBuildQuriousArmor(
                    baseArmorName = armor.baseArmorName,
                    part = armor.part,
                    skillDelta = armorSkills.filter { it.part == armor.part }
                        .map { CompactSkillLevel(it.skillName, it.level) },
                    slots = armorSlots.filter { it.part == armor.part }.map { it.level },
                    defense = armor.defense,
                    fireResistance = armor.fireResistance,
                    waterResistance = armor.waterResistance,
                    iceResistance = armor.iceResistance,
                    thunderResistance = armor.thunderResistance,
                    dragonResistance = armor.dragonResistance,
                )
            },
            efaConfigId = build.efaConfigId?.toString(),
        )
    }

    /**
     * A name match supplies the id and favorite flag; otherwise a random UUID and false are used.
     * Every child row below is keyed by that one id, so parent and children stay linked whether
     * the build is new or already stored.
     */
    private suspend fun importBuild(build: BackupBuild) {
        val existing = buildDao.findBuildByName(build.name)
        val id = existing?.id ?: UUID.randomUUID()
        val charm = build.charmSnapshot
        // Build-level qurious armor slots use their index within one armor as sortOrder: a helm
        // with slots [3, 1] and legs with [2] get orders 0, 1 and 0, and their part tells them
        // apart.
        buildDao.upsertWithChildren(
            build = BuildEntity(
                id = id,
                name = build.name,
                weaponName = build.catalogWeaponName,
                augmentedWeaponConfigJson = build.quriousWeaponSnapshotJson,
                helmName = build.helmName,
                chestName = build.chestName,
                armName = build.armName,
                waistName = build.waistName,
                legName = build.legName,
                charmName = build.charmName,
                efaConfigId = build.efaConfigId?.let(UUID::fromString),
                isFavorite = existing?.isFavorite ?: false,
            ),
            decorations = build.decorations.map {
                BuildDecorationEntity(
                    buildId = id,
                    decorationName = it.decorationName,
                    equipmentType = it.equipmentType,
                    slotIndex = it.slotIndex,
                )
            },
            rampageDecorations = build.rampageDecorations.map {
                BuildRampageDecorationEntity(
                    buildId = id,
                    rampageDecorationName = it.rampageDecorationName,
                    slotIndex = it.slotIndex,
                )
            },
            charm = charm?.let { BuildCharmEntity(id) },
            charmSkills = charm?.skills.orEmpty().map {
                // With no charm snapshot the charm row is null and these lists are empty, so no
                // charm child rows are written.
                BuildCharmSkillEntity(buildId = id, skillName = it.skillName, level = it.level)
            },
            charmSlots = charm?.slots.orEmpty().mapIndexed { index, level ->
                BuildCharmSlotEntity(buildId = id, level = level, sortOrder = index)
            },
            quriousArmors = build.quriousArmors.map { armor ->
                BuildQuriousArmorEntity(
                    id, armor.part, armor.baseArmorName, armor.defense, armor.fireResistance, armor.waterResistance,
                    armor.iceResistance, armor.thunderResistance, armor.dragonResistance,
                )
            },
            quriousArmorSkills = build.quriousArmors.flatMap { armor ->
                armor.skillDelta.map {
                    // Each skill row carries its armor's part, which is what export matches on to
                    // split the rows again.
                    BuildQuriousArmorSkillEntity(buildId = id, part = armor.part, skillName = it.skillName, level = it.level)
                }
            },
            quriousArmorSlots = build.quriousArmors.flatMap { armor ->
                armor.slots.mapIndexed { index, level ->
                    BuildQuriousArmorSlotEntity(buildId = id, part = armor.part, level = level, sortOrder = index)
                }
            },
        )
    }

    /**
     * The format keeps neither the result limit nor the exclusions, and of the locks only base
     * armor, weapons, qurious weapons and talismans (by id); game charm and qurious armor locks are
     * left out.
     */
    private suspend fun exportSearches(): List<BackupSearch> = searchDao.observeSearches().first().map { search ->
        BackupSearch(
            name = search.name,
            weaponType = search.weaponType,
            targetSkillLevels = searchDao.targetSkills(search.id).map { CompactSkillLevel(it.skillName, it.level) },
            targetRampageSkills = searchDao.targetRampageSkills(search.id)
                .map { BackupRampageSkillTarget(it.rampageSkillName) },
            resistanceRequirements = searchDao.resistances(search.id)
                .map { ExportResistance(it.resistance, it.minimumValue) },
            emptySlotRequirements = searchDao.emptySlots(search.id).map { ExportEmptySlot(it.level, it.count) },
            genderFilter = search.gender,
            manualWeapons = searchDao.manualWeapons(search.id).map { BackupManualWeapon(it.weaponName) },
            manualQuriousWeapons = searchDao.manualAugmentedWeapons(search.id)
                .map { BackupManualQuriousWeapon(it.augmentedWeaponId.toString()) },
            manualArmors = searchDao.manualArmors(search.id)
                .mapNotNull { lock -> lock.armorName?.let { BackupManualArmor(it, lock.part) } },
            manualCharms = searchDao.manualCharms(search.id)
                .mapNotNull { lock -> lock.charmId?.let { BackupManualCharm(it.toString()) } },
            efaConfigId = search.efaConfigId?.toString(),
        )
    }

    /**
     * Looks up the search by name the way importBuild does, but searches keep nothing else from
     * the stored row; a missing gender filter becomes Gender.Both's raw value.
     */
    private suspend fun importSearch(search: BackupSearch) {
        val id = searchDao.findByName(search.name)?.id ?: UUID.randomUUID()
        searchDao.upsertWithChildren(
            search = SearchEntity(
                id = id,
                name = search.name,
                weaponType = search.weaponType,
                gender = search.genderFilter ?: Gender.Both.rawValue,
                efaConfigId = search.efaConfigId?.let(UUID::fromString),
            ),
            targetSkills = search.targetSkillLevels.map {
                SearchTargetSkillEntity(searchId = id, skillName = it.skillName, level = it.level)
            },
            targetRampageSkills = search.targetRampageSkills.map {
                SearchTargetRampageSkillEntity(searchId = id, rampageSkillName = it.rampageSkillName)
            },
            resistances = search.resistanceRequirements.map {
                SearchResistanceEntity(searchId = id, resistance = it.resistance, minimumValue = it.minimumValue)
            },
            emptySlots = search.emptySlotRequirements.map {
                SearchEmptySlotEntity(searchId = id, level = it.level, count = it.count)
            },
            manualArmors = search.manualArmors.map {
                // BackupManualArmor always carries a name, so every imported armor lock is a
                // named-armor lock.
                SearchManualArmorEntity(searchId = id, part = it.part, armorName = it.armorName)
            },
            manualWeapons = search.manualWeapons.map { SearchManualWeaponEntity(searchId = id, weaponName = it.weaponName) },
            manualCharms = search.manualCharms.map {
                // Charm locks are restored by talisman id with charmName null, matching export,
                // which keeps only locks that have a charmId; the talismans themselves were
                // upserted earlier in the same transaction.
                SearchManualCharmEntity(searchId = id, charmName = null, charmId = UUID.fromString(it.charmId))
            },
            manualAugmentedWeapons = search.manualQuriousWeapons.map {
                // Qurious weapon locks point at weapon ids imported earlier in this transaction,
                // and an id string that is not a UUID throws, which rolls back the import.
                SearchManualAugmentedWeaponEntity(searchId = id, augmentedWeaponId = UUID.fromString(it.quriousWeaponId))
            },
        )
    }
}
