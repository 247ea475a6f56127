/*
 * Converts between stored database rows and the app's models for qurious weapons, charms, qurious
 * armor, builds, EFA configs and saved searches, in both directions. Reading turns stored names
 * into live objects through GameDatabase and quietly drops any row whose name no longer resolves.
 * Writing flattens a model into a parent entity plus lists of child rows that carry the parent's
 * id and, for ordered lists, a sortOrder taken from the list index. Nested settings such as weapon
 * augments, hitzone source, sharpness and motion value travel as JSON through the encode and
 * decode helpers. Each read function expects the child rows that its matching write function
 * produced.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.decodeAugmentedWeaponConfig
import com.mivono.redgaugerise.data.local.decodeHitzoneSource
import com.mivono.redgaugerise.data.local.decodeMotionValueSelection
import com.mivono.redgaugerise.data.local.decodeQuriousWeaponConfig
import com.mivono.redgaugerise.data.local.decodeSharpnessMode
import com.mivono.redgaugerise.data.local.encodeAugmentedWeaponConfig
import com.mivono.redgaugerise.data.local.encodeHitzoneSource
import com.mivono.redgaugerise.data.local.encodeMotionValueSelection
import com.mivono.redgaugerise.data.local.encodeQuriousWeaponConfig
import com.mivono.redgaugerise.data.local.encodeSharpnessMode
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
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity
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
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.AugmentedWeaponConfig
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationAssignment
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.HitzoneSource
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Hitzones
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.QuriousWeaponConfig
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.SkillUptime
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType

import java.util.UUID

/**
 * Returns null when the stored weapon name is unknown to gameDb or the config JSON does not
 * decode, so callers must skip such rows. The gameDb lookup only checks that the weapon exists;
 * only the name is kept in the model.
 */
internal fun QuriousWeaponEntity.toModel(gameDb: GameDatabase): QuriousWeapon? {
    if (gameDb.weapon(weaponName) == null) return null
    val config = decodeAugmentedWeaponConfig(configJson) ?: return null
    return QuriousWeapon(
        id = id,
        baseWeaponName = weaponName,
        anomalySlotBudget = config.anomalySlotBudget,
        augments = config.augments,
        customUpgrades = config.customUpgrades,
        createTime = createTime
    )
}

/**
 * Inverse of the toModel above: anomalySlotBudget, augments and customUpgrades are packed into one
 * AugmentedWeaponConfig and stored as JSON, while id, name and createTime stay in their own
 * columns.
 */
internal fun QuriousWeapon.toEntity(): QuriousWeaponEntity {
    return QuriousWeaponEntity(
        id = id,
        weaponName = baseWeaponName,
        configJson = encodeAugmentedWeaponConfig(
            config = AugmentedWeaponConfig(
                anomalySlotBudget = anomalySlotBudget,
                augments = augments,
                customUpgrades = customUpgrades
            )
        ),
        createTime = createTime
    )
}

/**
 * The first argument builds the name as "charm:" plus the row id, the prefix that
 * savedSearchToEntities checks to store a charm by id. Skill rows whose names gameDb no longer
 * knows are dropped. Slots end up in descending level order whatever their sortOrder was, e.g.
 * stored levels [1, 3, 2] come out as [3, 2, 1].
 */
internal fun CharmEntity.toModel(children: CharmChildren, gameDb: GameDatabase): Charm {
    return Charm(
        "charm:$id",
        "",
        0,
        children.skills.mapNotNull { entity ->
            gameDb.skill(entity.skillName)?.let { SkillLevel(skill = it, level = entity.level) }
        },
        0,
        id,
        children.slots
            .sortedBy { it.sortOrder }
            .map { it.level }
            .sortedDescending()
    )
}

/**
 * Only the id goes into CharmEntity; skills become one row each, and each slot's list index
 * becomes its sortOrder. The name and the other positional values given to Charm on read are not
 * stored.
 */
internal fun Charm.toEntity(): Pair<CharmEntity, CharmChildren> {
    return CharmEntity(
        id = id
    ) to CharmChildren(
        skills = skills.map { entry ->
            CharmSkillEntity(charmId = id, skillName = entry.skill.name, level = entry.level)
        },
        slots = slots.mapIndexed { index, slotLevel ->
            CharmSlotEntity(charmId = id, level = slotLevel, sortOrder = index)
        }
    )
}

/**
 * Returns null when the base armor is unknown. The part column is matched case-insensitively
 * against ArmorPart names and falls back to the base armor's own part when it matches none. The
 * skill rows hold only the change from the base armor, so mergeSkills combines them with
 * baseArmor.skills to rebuild the full list.
 */
internal fun QuriousArmorEntity.toModel(children: QuriousArmorChildren, gameDb: GameDatabase): QuriousArmor? {
    val baseArmor = gameDb.armor(baseArmorName) ?: return null
    val armorPart = ArmorPart.entries.firstOrNull { it.name.equals(part, ignoreCase = true) } ?: baseArmor.part
    return QuriousArmor(
        id = id,
        baseArmor = baseArmor,
        part = armorPart,
        skills = QuriousArmor.mergeSkills(
            base = baseArmor.skills,
            delta = children.skills.mapNotNull { entity ->
                gameDb.skill(entity.skillName)?.let { SkillLevel(skill = it, level = entity.level) }
            }
        ),
        slots = children.slots.sortedBy { it.sortOrder }.map { it.level }.sortedDescending(),
        defense = defense,
        fireResistance = fireResistance,
        waterResistance = waterResistance,
        iceResistance = iceResistance,
        thunderResistance = thunderResistance,
        dragonResistance = dragonResistance
    )
}

/**
 * Part is stored lowercase, which the case-insensitive match on read accepts. Skills are reduced
 * with extractDelta to the difference from the base armor, the inverse of the mergeSkills step in
 * toModel, so only custom changes are stored.
 */
internal fun QuriousArmor.toEntity(): Pair<QuriousArmorEntity, QuriousArmorChildren> {
    return QuriousArmorEntity(
        id = id,
        baseArmorName = baseArmor.name,
        part = part.name.lowercase(),
        defense = defense,
        fireResistance = fireResistance,
        waterResistance = waterResistance,
        iceResistance = iceResistance,
        thunderResistance = thunderResistance,
        dragonResistance = dragonResistance
    ) to QuriousArmorChildren(
        skills = QuriousArmor.extractDelta(skills, baseArmor.skills).map { skill ->
            QuriousArmorSkillEntity(
                quriousArmorId = id,
                skillName = skill.skill.name,
                level = skill.level
            )
        },
        slots = slots.mapIndexed { index, slotLevel ->
            QuriousArmorSlotEntity(
                quriousArmorId = id,
                level = slotLevel,
                sortOrder = index
            )
        }
    )
}

/**
 * Wraps just the decoration rows in a BuildChildren so both overloads share toLoadout. The other
 * child lists take BuildChildren's default values, so qurious armor, charm rows and rampage
 * decorations come only from those defaults.
 */
internal fun BuildEntity.toBuild(decorations: List<BuildDecorationEntity>, gameDb: GameDatabase): Build {
    return Build(
        id = id,
        name = name,
        loadout = this.toLoadout(
            children = BuildChildren(decorations = decorations),
            gameDb = gameDb
        ),
        efaConfigId = efaConfigId,
        isFavorite = isFavorite
    )
}

/**
 * Full overload: every child list loaded with the build goes to toLoadout, so qurious armor, the
 * build's own charm and rampage decorations are restored too.
 */
internal fun BuildEntity.toBuild(children: BuildChildren, gameDb: GameDatabase): Build {
    return Build(
        id = id,
        name = name,
        loadout = this.toLoadout(children = children, gameDb = gameDb),
        efaConfigId = efaConfigId,
        isFavorite = isFavorite
    )
}

/**
 * Resolves every stored name against gameDb and assembles the Loadout. Skills are looked up once
 * through allSkillsByName instead of one gameDb call per row.
 */
private fun BuildEntity.toLoadout(children: BuildChildren, gameDb: GameDatabase): Loadout {
    val skillsByName = gameDb.allSkillsByName()
    // Builds a part-to-qurious-armor map. Child skill and slot rows are tied to their armor only
    // by a case-insensitive part string, so each part can hold one qurious armor. If two rows
    // share a part, toMap keeps the later one.
    val quriousArmors = children.quriousArmors.mapNotNull { armorEntity ->
        val armorPart = ArmorPart.entries.firstOrNull { it.name.equals(armorEntity.part, ignoreCase = true) } ?: return@mapNotNull null
        // A row whose part or base armor cannot be resolved is skipped, and its part then falls
        // back to the plain armor name in toLoadoutArmor.
        val baseArmor = gameDb.armor(armorEntity.baseArmorName) ?: return@mapNotNull null
        // Unlike QuriousArmorEntity.toModel, slots here stay in sortOrder order and are not
        // re-sorted by level.
        armorPart to QuriousArmor(
            baseArmor = baseArmor,
            part = armorPart,
            skills = QuriousArmor.mergeSkills(
                base = baseArmor.skills,
                delta = children.quriousArmorSkills
                    .filter { it.part.equals(armorEntity.part, ignoreCase = true) }
                    .mapNotNull { skill ->
                        skillsByName[skill.skillName]?.let { SkillLevel(skill = it, level = skill.level) }
                    }
            ),
            slots = children.quriousArmorSlots
                .filter { it.part.equals(armorEntity.part, ignoreCase = true) }
                .sortedBy { it.sortOrder }
                .map { it.level },
            defense = armorEntity.defense,
            fireResistance = armorEntity.fireResistance,
            waterResistance = armorEntity.waterResistance,
            iceResistance = armorEntity.iceResistance,
            thunderResistance = armorEntity.thunderResistance,
            dragonResistance = armorEntity.dragonResistance
        )
    }.toMap()

    // No weapon name means no weapon. A decodable config column marks the weapon as augmented;
    // without one the name is read as a base weapon.
    val weapon = weaponName?.let { persistedWeaponName ->
        val config = decodeQuriousWeaponConfig(augmentedWeaponConfigJson)
        if (config != null) {
            // No id is passed, so this QuriousWeapon takes the constructor's default id, not the
            // id of any saved qurious weapon.
            val augmentedWeapon = QuriousWeapon(
                baseWeaponName = persistedWeaponName,
                anomalySlotBudget = config.anomalySlotBudget,
                augments = config.augments,
                customUpgrades = config.customUpgrades
            )
            // If resolvedWeapon returns null, the whole weapon becomes null; there is no fallback
            // to the plain base weapon in this branch.
            augmentedWeapon.resolvedWeapon(gameDb)?.let { resolvedWeapon ->
                WeaponItem.Augmented(
                    augmentedWeapon = augmentedWeapon,
                    resolved = resolvedWeapon
                )
            }
        } else {
            // Only reached when the config column is absent or does not decode.
            gameDb.weapon(persistedWeaponName)?.let { persistedWeapon ->
                WeaponItem.Base(persistedWeapon)
            }
        }
    }

    // The build's own charm rows take priority and produce a charm whose id is the build id and
    // whose name is "charm:" plus that id. charmName is used only when no such row exists. Slots
    // keep their sortOrder order.
    val charm = children.charm?.let { charmEntity ->
        Charm(
            "charm:${charmEntity.buildId}",
            "",
            0,
            children.charmSkills.mapNotNull { entity ->
                skillsByName[entity.skillName]?.let { SkillLevel(skill = it, level = entity.level) }
            },
            id = charmEntity.buildId,
            slots = children.charmSlots
                .sortedBy { it.sortOrder }
                .map { it.level }
        )
    } ?: charmName?.let { gameDb.charm(it) }

    // Each armor part is resolved by toLoadoutArmor from its stored name and the qurious map.
    // Decorations or rampage decorations gameDb no longer knows are dropped, and decoration
    // equipment types go through parseEquipmentType.
    return Loadout(
        helm = quriousArmors.toLoadoutArmor(gameDb = gameDb, armorName = helmName, part = ArmorPart.Helm),
        chest = quriousArmors.toLoadoutArmor(gameDb = gameDb, armorName = chestName, part = ArmorPart.Chest),
        arm = quriousArmors.toLoadoutArmor(gameDb = gameDb, armorName = armName, part = ArmorPart.Arm),
        waist = quriousArmors.toLoadoutArmor(gameDb = gameDb, armorName = waistName, part = ArmorPart.Waist),
        leg = quriousArmors.toLoadoutArmor(gameDb = gameDb, armorName = legName, part = ArmorPart.Leg),
        weapon = weapon,
        charm = charm,
        decorationAssignments = children.decorations.mapNotNull { entity ->
            gameDb.decoration(entity.decorationName)?.let { decoration ->
                DecorationAssignment(
                    decoration = decoration,
                    equipmentType = parseEquipmentType(entity.equipmentType),
                    slotIndex = entity.slotIndex
                )
            }
        },
        rampageDecorationAssignments = children.rampageDecorations.mapNotNull { entity ->
            gameDb.rampageDecoration(entity.rampageDecorationName)?.let { decoration ->
                RampageDecorationAssignment(
                    rampageDecoration = decoration,
                    slotIndex = entity.slotIndex
                )
            }
        }
    )
}

/**
 * Uses the qurious armor for a part only when the map has one for that part and its base armor
 * name equals the stored name; otherwise the name is resolved as a plain armor through gameDb.
 */
private fun Map<ArmorPart, QuriousArmor>.toLoadoutArmor(
    gameDb: GameDatabase,
    armorName: String?,
    part: ArmorPart
): ArmorItem? {
    // A null name yields no armor even if a qurious row exists for the part. For example, helmName
    // "X" with a qurious helm based on "X" gives Qurious, while helmName "Y" gives a plain lookup
    // of "Y".
    val resolvedArmorName = armorName ?: return null
    get(part)?.takeIf { it.baseArmor.name == resolvedArmorName }?.let { quriousArmor ->
        return ArmorItem.Qurious(quriousArmor)
    }
    return gameDb.armor(resolvedArmorName)?.let(ArmorItem::Base)
}

/**
 * Flattens a Loadout into a BuildEntity and its child rows, all keyed by the given id. The weapon
 * column always holds the base weapon name; the config JSON is written only for augmented weapons,
 * and toLoadout uses its presence to tell the two apart.
 */
internal fun loadoutToBuildEntity(id: UUID, name: String, loadout: Loadout, efaConfigId: UUID? = null): BuildEntityBundle {
    val entity = BuildEntity(
        id = id,
        name = name,
        weaponName = when (val persistedWeapon = loadout.weapon) {
            // No weapon means both weapon columns stay null.
            null -> null
            is WeaponItem.Base -> persistedWeapon.weapon.name
            is WeaponItem.Augmented -> persistedWeapon.augmentedWeapon.baseWeaponName
        },
        augmentedWeaponConfigJson = when (val persistedWeapon = loadout.weapon) {
            // Base weapons leave the config column null so that toLoadout reads them back as
            // WeaponItem.Base.
            null, is WeaponItem.Base -> null
            is WeaponItem.Augmented -> encodeQuriousWeaponConfig(
                QuriousWeaponConfig(
                    anomalySlotBudget = persistedWeapon.augmentedWeapon.anomalySlotBudget,
                    augments = persistedWeapon.augmentedWeapon.augments,
                    customUpgrades = persistedWeapon.augmentedWeapon.customUpgrades
                )
            )
        },
        helmName = loadout.helm?.persistedArmorName(),
        chestName = loadout.chest?.persistedArmorName(),
        armName = loadout.arm?.persistedArmorName(),
        waistName = loadout.waist?.persistedArmorName(),
        legName = loadout.leg?.persistedArmorName(),
        charmName = null,
        efaConfigId = efaConfigId
    )
    // Any charm, including one taken from gameDb, is written as build charm rows while charmName
    // stays null. On load those rows win, so the charm returns with the build's id and a "charm:"
    // name.
    val children = BuildChildren(
        decorations = loadout.decorationAssignments.map { assignment ->
            BuildDecorationEntity(
                buildId = id,
                decorationName = assignment.decoration.name,
                equipmentType = assignment.equipmentType.persistedValue(),
                slotIndex = assignment.slotIndex
            )
        },
        rampageDecorations = loadout.rampageDecorationAssignments.map { assignment ->
            BuildRampageDecorationEntity(
                buildId = id,
                rampageDecorationName = assignment.rampageDecoration.name,
                slotIndex = assignment.slotIndex
            )
        },
        charm = loadout.charm?.let { BuildCharmEntity(buildId = id) },
        charmSkills = loadout.charm?.skills.orEmpty().map { skill ->
            BuildCharmSkillEntity(
                buildId = id,
                skillName = skill.skill.name,
                level = skill.level
            )
        },
        charmSlots = loadout.charm?.slots.orEmpty().mapIndexed { index, slotLevel ->
            BuildCharmSlotEntity(
                buildId = id,
                level = slotLevel,
                sortOrder = index
            )
        },
        quriousArmors = loadout.armorPieces.mapNotNull { armorItem ->
            when (armorItem) {
                is ArmorItem.Base -> null
                is ArmorItem.Qurious -> armorItem.quriousArmor.let { quriousArmor ->
                    BuildQuriousArmorEntity(
                        buildId = id,
                        part = quriousArmor.part.name.lowercase(),
                        baseArmorName = quriousArmor.baseArmor.name,
                        defense = quriousArmor.defense,
                        fireResistance = quriousArmor.fireResistance,
                        waterResistance = quriousArmor.waterResistance,
                        iceResistance = quriousArmor.iceResistance,
                        thunderResistance = quriousArmor.thunderResistance,
                        dragonResistance = quriousArmor.dragonResistance
                    )
                }
            }
        },
        quriousArmorSkills = loadout.armorPieces.flatMap { armorItem ->
            when (armorItem) {
                is ArmorItem.Base -> emptyList()
                is ArmorItem.Qurious -> QuriousArmor.extractDelta(
                    final = armorItem.quriousArmor.skills,
                    base = armorItem.quriousArmor.baseArmor.skills
                ).map { skill ->
                    BuildQuriousArmorSkillEntity(
                        buildId = id,
                        part = armorItem.quriousArmor.part.name.lowercase(),
                        skillName = skill.skill.name,
                        level = skill.level
                    )
                }
            }
        },
        quriousArmorSlots = loadout.armorPieces.flatMap { armorItem ->
            when (armorItem) {
                is ArmorItem.Base -> emptyList()
                is ArmorItem.Qurious -> armorItem.quriousArmor.slots.filter { it > 0 }.mapIndexed { index, slotLevel ->
                    BuildQuriousArmorSlotEntity(
                        buildId = id,
                        part = armorItem.quriousArmor.part.name.lowercase(),
                        level = slotLevel,
                        sortOrder = index
                    )
                }
            }
        }
    )
    // Returns the parent row and all child rows together; the caller is left to store both under
    // the same id.
    return BuildEntityBundle(build = entity, children = children)
}

/**
 * Both kinds of armor store the base armor's name in the part column. Whether a piece is qurious
 * is recovered on load from a child row with the same part.
 */
private fun ArmorItem.persistedArmorName(): String {
    return when (this) {
        is ArmorItem.Base -> armor.name
        is ArmorItem.Qurious -> quriousArmor.baseArmor.name
    }
}

/**
 * Matches case-insensitively. "helm" and any unknown value both map to Helm, so a bad value never
 * fails the load.
 */
private fun parseEquipmentType(raw: String): EquipmentType {
    return when (raw.lowercase()) {
        "weapon" -> EquipmentType.Weapon
        "chest" -> EquipmentType.Chest
        "arm" -> EquipmentType.Arm
        "waist" -> EquipmentType.Waist
        "leg" -> EquipmentType.Leg
        "charm" -> EquipmentType.Charm
        else -> EquipmentType.Helm
    }
}

/**
 * Lowercased enum name, which parseEquipmentType reads back for all seven types it knows.
 */
private fun EquipmentType.persistedValue(): String = name.lowercase()

/**
 * Returns null when the hitzone JSON does not decode, the weapon type is unknown, or a monster
 * hitzone cannot be found for the stored monster and part. In any of these cases the whole config
 * is skipped.
 */
internal fun EFAConfigEntity.toModel(
    uptimes: List<EFAConfigUptimeEntity>,
    items: List<EFAConfigItemEntity>,
    gameDb: GameDatabase
): EFAConfig? {
    val hitzoneSource = decodeHitzoneSource(hitzoneSourceJson) ?: return null
    val weaponType = WeaponType.fromRaw(this.weaponType) ?: return null
    // A monster source stores only the monster and part names, so the hitzone values are read
    // fresh from gameDb on every load. A custom source carries its own values in the JSON.
    val hitzoneTarget = when (hitzoneSource) {
        is HitzoneSource.Monster -> gameDb.monsterHitzones(hitzoneSource.monsterName)
            .firstOrNull { it.partName == hitzoneSource.partName }
            ?.let { monsterHitzone ->
                HitzoneTarget(
                    monsterName = hitzoneSource.monsterName,
                    partName = hitzoneSource.partName,
                    hitzones = Hitzones(
                        sever = monsterHitzone.sever,
                        blunt = monsterHitzone.blunt,
                        shot = monsterHitzone.shot,
                        water = monsterHitzone.water,
                        fire = monsterHitzone.fire,
                        thunder = monsterHitzone.thunder,
                        ice = monsterHitzone.ice,
                        dragon = monsterHitzone.dragon,
                        stun = monsterHitzone.stun
                    ),
                    isWoundedPart = isWoundedPart
                )
            }
            ?: return null
        is HitzoneSource.Custom -> HitzoneTarget(
            hitzones = hitzoneSource.toHitzones(),
            isWoundedPart = isWoundedPart
        )
    }
    // The selection may be null, and then no motion value is set on the config.
    val motionValueSelection = decodeMotionValueSelection(motionValueConfigJson)
    // The stored weaponStateId wins. Otherwise a Move selection is looked up by name among this
    // weapon type's motion values and its requiredWeaponStateId is used. If both fail, "none" is
    // used.
    val stateId = this.weaponStateId
        ?: (motionValueSelection as? MotionValueSelection.Move)?.name?.let { storedName ->
            gameDb.motionValues(weaponType).firstOrNull { it.name == storedName }?.requiredWeaponStateId
        }
        ?: "none"
    // Sharpness falls back to Peak(null) when its JSON is absent or does not decode. Skills and
    // items that gameDb no longer knows are dropped from uptimes and bonuses.
    return EFAConfig(
        id = id,
        name = name,
        weaponType = weaponType,
        weaponStateId = stateId,
        target = hitzoneTarget,
        sharpnessMode = decodeSharpnessMode(sharpnessConfigJson) ?: SharpnessMode.Peak(null),
        motionValue = motionValueSelection,
        skillUptimes = uptimes.mapNotNull { uptime ->
            gameDb.skill(uptime.skillName)?.let { skill -> SkillUptime(skill = skill, uptime = uptime.uptime) }
        },
        itemBonuses = items.mapNotNull { item -> gameDb.item(item.itemName) }
    )
}

/**
 * Splits the config into the parent row, one uptime row per skill and one row per item bonus, all
 * keyed by the config id.
 */
internal fun EFAConfig.toEntity(): Triple<EFAConfigEntity, List<EFAConfigUptimeEntity>, List<EFAConfigItemEntity>> {
    // A monster source is written only when both monster and part names are set; otherwise the
    // current hitzone values are saved as a custom source, so toModel won't re-read them from
    // gameDb.
    val hitzoneSource = if (target.monsterName != null && target.partName != null) {
        HitzoneSource.Monster(monsterName = target.monsterName, partName = target.partName)
    } else {
        HitzoneSource.Custom(
            sever = target.hitzones.sever,
            blunt = target.hitzones.blunt,
            shot = target.hitzones.shot,
            fire = target.hitzones.fire,
            water = target.hitzones.water,
            ice = target.hitzones.ice,
            thunder = target.hitzones.thunder,
            dragon = target.hitzones.dragon,
            stun = target.hitzones.stun
        )
    }
    // weaponStateId is written as it is, so on read it takes priority over deriving a state from
    // the motion value.
    val entity = EFAConfigEntity(
        id = id,
        name = name,
        weaponType = weaponType.rawValue,
        hitzoneSourceJson = encodeHitzoneSource(hitzoneSource),
        isWoundedPart = target.isWoundedPart,
        sharpnessConfigJson = encodeSharpnessMode(sharpnessMode),
        motionValueConfigJson = motionValue?.let(::encodeMotionValueSelection),
        weaponStateId = weaponStateId
    )
    // Items are stored by name only and resolved again through gameDb.item on load.
    return Triple(
        entity,
        skillUptimes.map { uptime ->
            EFAConfigUptimeEntity(
                configId = id,
                skillName = uptime.skill.name,
                uptime = uptime.uptime
            )
        },
        itemBonuses.map { item ->
            EFAConfigItemEntity(
                configId = id,
                itemName = item.name
            )
        }
    )
}

/**
 * Returns null only when the weapon type is unknown. Both resolvers default to returning null, so
 * without them augmented weapon locks and charms stored only by id are dropped.
 */
internal fun SearchEntity.toSavedSearch(
    children: SearchChildren,
    augmentedResolver: (UUID) -> WeaponItem? = { null },
    charmResolver: (UUID) -> Charm? = { null },
    gameDb: GameDatabase
): SavedSearch? {
    val parsedWeaponType = WeaponType.fromRaw(weaponType) ?: return null
    // Base weapon locks come first, then augmented ones. Base names unknown to gameDb and
    // augmented ids the resolver can't find are dropped.
    val manualWeaponLocks = buildList<WeaponItem> {
        addAll(children.manualWeapons.mapNotNull { weapon ->
            gameDb.weapon(weapon.weaponName)?.let(WeaponItem::Base)
        })
        addAll(children.manualAugmentedWeapons.mapNotNull { weapon ->
            augmentedResolver(weapon.augmentedWeaponId)
        })
    }
    // Armor locks stay as names or ids and are not checked against gameDb here. A row with an
    // unknown part is dropped.
    val manualArmorLocks = children.manualArmors.mapNotNull { manualArmor ->
        val part = ArmorPart.entries.firstOrNull {
            it.name.equals(manualArmor.part, ignoreCase = true)
        } ?: return@mapNotNull null
        val armor = when {
            // A lock counts as qurious only when the type is "qurious" and an id is present;
            // otherwise it falls back to a base armor name, and with neither the row is dropped.
            manualArmor.armorType == "qurious" && manualArmor.quriousArmorId != null -> {
                LockedArmor.Qurious(manualArmor.quriousArmorId)
            }
            manualArmor.armorName != null -> {
                LockedArmor.Base(manualArmor.armorName)
            }
            else -> return@mapNotNull null
        }
        ManualArmorLock(
            part = part,
            armor = armor
        )
    }
    // A stored name is resolved through gameDb first; only when that fails or is absent is the id
    // passed to charmResolver.
    val manualCharmLocks = children.manualCharms.mapNotNull { charm ->
        charm.charmName?.let(gameDb::charm)
            ?: charm.charmId?.let(charmResolver)
    }
    // Each exclusion set has the matching locks subtracted, so an item both locked and excluded
    // stays locked. For example, excluded weapons {A, B} with base weapon A locked leave {B}.
    val search = Search(
        weaponType = parsedWeaponType,
        targetSkillLevels = children.targetSkills.mapNotNull { skill ->
            gameDb.skill(skill.skillName)?.let { gameSkill ->
                SkillLevel(
                    skill = gameSkill,
                    level = skill.level
                )
            }
        },
        targetRampageSkills = children.targetRampageSkills.mapNotNull { skill ->
            gameDb.rampageSkill(skill.rampageSkillName)
        },
        resistanceRequirements = children.resistances.mapNotNull { resistance ->
            val parsedResistance = ResistanceType.entries.firstOrNull {
                it.name.equals(resistance.resistance, ignoreCase = true)
            } ?: return@mapNotNull null
            ResistanceRequirement(
                resistance = parsedResistance,
                minimumValue = resistance.minimumValue
            )
        },
        manualWeaponLocks = manualWeaponLocks,
        manualArmorLocks = manualArmorLocks,
        manualCharmLocks = manualCharmLocks,
        excludedWeaponNames = (children.excludedWeapons.map { it.weaponName }.toSet()
            - manualWeaponLocks.filterIsInstance<WeaponItem.Base>().map { it.weapon.name }.toSet()),
        excludedAugmentedWeaponIds = (
            children.excludedAugmentedWeapons.map { it.augmentedWeaponId }.toSet()
                - manualWeaponLocks.filterIsInstance<WeaponItem.Augmented>().map { it.augmentedWeapon.id }.toSet()
        ),
        excludedArmor = (children.excludedArmors.mapNotNull { excludedArmor ->
            when {
                // Same qurious-or-base rule as the manual armor locks, so the two sets compare
                // equal when the lock is subtracted below.
                excludedArmor.armorType == "qurious" && excludedArmor.quriousArmorId != null -> {
                    LockedArmor.Qurious(excludedArmor.quriousArmorId)
                }
                excludedArmor.armorName != null -> {
                    LockedArmor.Base(excludedArmor.armorName)
                }
                else -> null
            }
        }.toSet() - manualArmorLocks.map { it.armor }.toSet()),
        excludedCharmIds = (
            children.excludedCharms.mapNotNull { charm -> charm.charmId ?: charm.charmName?.let(gameDb::charm)?.id }.toSet()
                - manualCharmLocks.map { it.id }.toSet()
        ),
        emptySlotRequirements = children.emptySlots
            .filter { it.count > 0 }
            .map { requirement ->
            EmptySlotRequirement(level = requirement.level, count = requirement.count)
        }.sortedBy { it.level },
        resultLimit = resultLimit,
        gender = Gender.fromRaw(gender) ?: Gender.Both
    )
    return SavedSearch(id = id, name = name, search = search)
}

/**
 * Inverse of toSavedSearch: every child row is keyed by the search id. Excluded charms are held
 * only as ids, so excludedCharmResolver must return the charm to decide whether to store it by
 * name or by id. Ids it cannot resolve are dropped, and with the default resolver no excluded
 * charms are written.
 */
internal fun savedSearchToEntities(
    saved: SavedSearch,
    efaConfigId: UUID? = null,
    excludedCharmResolver: (UUID) -> Charm? = { null }
): Pair<SearchEntity, SearchChildren> {
    val search = saved.search
    return SearchEntity(
        id = saved.id,
        name = saved.name,
        weaponType = search.weaponType.rawValue,
        resultLimit = search.resultLimit,
        gender = search.gender.rawValue,
        efaConfigId = efaConfigId
    ) to SearchChildren(
        targetSkills = search.targetSkillLevels.map { skill ->
            SearchTargetSkillEntity(
                searchId = saved.id,
                skillName = skill.skill.name,
                level = skill.level
            )
        },
        targetRampageSkills = search.targetRampageSkills.map { skill ->
            SearchTargetRampageSkillEntity(
                searchId = saved.id,
                rampageSkillName = skill.name
            )
        },
        resistances = search.resistanceRequirements.map { resistance ->
            SearchResistanceEntity(
                searchId = saved.id,
                resistance = resistance.resistance.name.lowercase(),
                minimumValue = resistance.minimumValue
            )
        },
        emptySlots = search.emptySlotRequirements.filter { it.count > 0 }.map { requirement ->
            SearchEmptySlotEntity(
                searchId = saved.id,
                level = requirement.level,
                count = requirement.count
            )
        },
        manualArmors = search.manualArmorLocks.map { manualArmorLock ->
            val use = manualArmorLock.armor
            // A base lock writes only the name and takes the entity's default armorType; a qurious
            // lock writes "qurious" and the uuid, the pair toSavedSearch checks to restore
            // LockedArmor.Qurious.
            when (use) {
                is LockedArmor.Base -> SearchManualArmorEntity(
                    searchId = saved.id,
                    part = manualArmorLock.part.name.lowercase(),
                    armorName = use.name
                )
                is LockedArmor.Qurious -> SearchManualArmorEntity(
                    searchId = saved.id,
                    part = manualArmorLock.part.name.lowercase(),
                    armorName = null,
                    armorType = "qurious",
                    quriousArmorId = use.uuid
                )
            }
        },
        manualWeapons = search.manualWeaponLocks.filterIsInstance<WeaponItem.Base>().map {
            // Only base weapons are stored by name; augmented locks go to their own rows by id
            // further down.
            SearchManualWeaponEntity(
                searchId = saved.id,
                weaponName = it.weapon.name
            )
        },
        // Custom charms carry a "charm:" name prefix and are stored by id.
        manualCharms = search.manualCharmLocks.map { locked ->
            if (locked.name.startsWith("charm:")) {
                // On read the missing name skips the gameDb lookup, so this id is resolved only
                // through charmResolver.
                SearchManualCharmEntity(
                    searchId = saved.id,
                    charmName = null,
                    charmId = locked.id
                )
            } else {
                // On read this name is resolved again through gameDb.charm.
                SearchManualCharmEntity(
                    searchId = saved.id,
                    charmName = locked.name
                )
            }
        },
        manualAugmentedWeapons = search.manualWeaponLocks.filterIsInstance<WeaponItem.Augmented>().map { locked ->
            SearchManualAugmentedWeaponEntity(
                searchId = saved.id,
                augmentedWeaponId = locked.augmentedWeapon.id
            )
        },
        excludedWeapons = search.excludedWeaponNames.map { excluded ->
            SearchExcludedWeaponEntity(
                searchId = saved.id,
                weaponName = excluded
            )
        },
        excludedAugmentedWeapons = search.excludedAugmentedWeaponIds.map { excluded ->
            SearchExcludedAugmentedWeaponEntity(
                searchId = saved.id,
                augmentedWeaponId = excluded
            )
        },
        excludedArmors = search.excludedArmor.map { excluded ->
            when (excluded) {
                is LockedArmor.Base -> SearchExcludedArmorEntity(
                    searchId = saved.id,
                    armorName = excluded.name
                )
                is LockedArmor.Qurious -> SearchExcludedArmorEntity(
                    searchId = saved.id,
                    armorName = null,
                    armorType = "qurious",
                    quriousArmorId = excluded.uuid
                )
            }
        },
        excludedCharms = search.excludedCharmIds.mapNotNull { excluded ->
            val charm = excludedCharmResolver(excluded) ?: return@mapNotNull null
            // Uses the same prefix rule as the manual charm locks.
            if (charm.name.startsWith("charm:")) {
                // Stored by id; on read toSavedSearch takes this id directly into
                // excludedCharmIds.
                SearchExcludedCharmEntity(
                    searchId = saved.id,
                    charmName = null,
                    charmId = charm.id
                )
            } else {
                // On read the name is turned back into an id through gameDb.charm, and the charm
                // is dropped if gameDb no longer knows it.
                SearchExcludedCharmEntity(
                    searchId = saved.id,
                    charmName = charm.name
                )
            }
        }
    )
}
