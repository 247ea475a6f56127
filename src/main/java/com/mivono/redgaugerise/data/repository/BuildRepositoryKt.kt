/*
 * Turns an imported ExportBuild into a BuildEntity with its child rows, and writes such a bundle
 * through the DAO. toImportedEntities stamps every child row with the given build id. It also
 * stores any qurious weapon settings in the augmentedWeaponConfigJson column via
 * encodeQuriousWeaponConfig. Each qurious armor is split into one armor row plus separate skill
 * and slot rows tagged with its part. upsertWithChildren unpacks a BuildChildren into the DAO's
 * own upsertWithChildren, so a result of toImportedEntities can be saved with one call.
 */
@file:JvmName("BuildRepositoryKt")

package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.data.local.encodeQuriousWeaponConfig
import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.QuriousWeaponConfig
import java.util.UUID

/**
 * The given id is both the build's key and the buildId on every child row, and name is stored as
 * given. weaponName takes the qurious weapon's name when there is one, else resolvedWeaponName;
 * without a qurious weapon the JSON column is null. The charm row holds only buildId, while its
 * skills and slots go into their own rows. Slot sizes become level and their list position becomes
 * sortOrder, so charm slots [3, 1] give (level 3, sortOrder 0) and (level 1, sortOrder 1). For
 * qurious armor slots sortOrder restarts at 0 for each armor, and the part field tells which armor
 * a row belongs to.
 */
fun ExportBuild.toImportedEntities(id: UUID, name: String): BuildEntityBundle =
    BuildEntityBundle(
        build = BuildEntity(
            id = id,
            name = name,
            weaponName = resolvedQuriousWeapon?.weaponName ?: resolvedWeaponName,
            augmentedWeaponConfigJson = resolvedQuriousWeapon?.let { convertedWeapon ->
                encodeQuriousWeaponConfig(
                    QuriousWeaponConfig(
                        anomalySlotBudget = convertedWeapon.anomalySlotBudget,
                        augments = convertedWeapon.augments,
                        customUpgrades = convertedWeapon.customUpgrades
                    )
                )
            },
            helmName = helmName,
            chestName = chestName,
            armName = armName,
            waistName = waistName,
            legName = legName,
            // The charm is stored by name only when no charm details were exported
            charmName = charmName.takeIf { charm == null }
        ),
        children = BuildChildren(
            decorations = decorations.map { decoration ->
                BuildDecorationEntity(
                    buildId = id,
                    decorationName = decoration.decorationName,
                    equipmentType = decoration.equipmentType,
                    slotIndex = decoration.slotIndex
                )
            },
            rampageDecorations = rampageDecorations.map { decoration ->
                BuildRampageDecorationEntity(
                    buildId = id,
                    rampageDecorationName = decoration.rampageDecorationName,
                    slotIndex = decoration.slotIndex
                )
            },
            charm = charm?.let { BuildCharmEntity(buildId = id) },
            charmSkills = charm?.skills.orEmpty().map { skill ->
                BuildCharmSkillEntity(
                    buildId = id,
                    skillName = skill.skillName,
                    level = skill.level
                )
            },
            charmSlots = charm?.slots.orEmpty().mapIndexed { index, size ->
                BuildCharmSlotEntity(buildId = id, level = size, sortOrder = index)
            },
            quriousArmors = quriousArmors.map { armor ->
                BuildQuriousArmorEntity(
                    buildId = id,
                    part = armor.part,
                    baseArmorName = armor.baseArmorName,
                    defense = armor.defense,
                    fireResistance = armor.fireResistance,
                    waterResistance = armor.waterResistance,
                    iceResistance = armor.iceResistance,
                    thunderResistance = armor.thunderResistance,
                    dragonResistance = armor.dragonResistance
                )
            },
            quriousArmorSkills = quriousArmors.flatMap { armor ->
                armor.skills.map { skill ->
                    BuildQuriousArmorSkillEntity(
                        buildId = id,
                        part = armor.part,
                        skillName = skill.skillName,
                        level = skill.level
                    )
                }
            },
            quriousArmorSlots = quriousArmors.flatMap { armor ->
                armor.slots.mapIndexed { index, size ->
                    BuildQuriousArmorSlotEntity(
                        buildId = id,
                        part = armor.part,
                        level = size,
                        sortOrder = index
                    )
                }
            }
        )
    )

/**
 * Spares callers from passing the eight child lists and the charm as separate arguments.
 */
internal suspend fun BuildDao.upsertWithChildren(build: BuildEntity, children: BuildChildren) {
    // Inside this block the bare names decorations, charm and so on refer to the properties of
    // children.
    with(children) {
        // These named arguments fit only the DAO member's parameter list, not this extension's two
        // parameters, so the call goes to the member and does not recurse.
        upsertWithChildren(
            build = build,
            decorations = decorations,
            rampageDecorations = rampageDecorations,
            charm = charm,
            charmSkills = charmSkills,
            charmSlots = charmSlots,
            quriousArmors = quriousArmors,
            quriousArmorSkills = quriousArmorSkills,
            quriousArmorSlots = quriousArmorSlots
        )
    }
}
