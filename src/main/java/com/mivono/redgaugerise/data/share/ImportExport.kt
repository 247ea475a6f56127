/*
 * Converts shared export JSON to and from model types and rebuilds loadouts and searches from it.
 * decodeExportFile parses with the lenient shareJson, and encodeExportFile writes with ExportJson.
 * toLoadout and toSearch look up every name in GameDatabase. Entries whose names do not resolve
 * are dropped instead of failing, and unknown enum strings fall back to fixed defaults.
 */
package com.mivono.redgaugerise.data.share

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationAssignment
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.UUID

/**
 * With this config, decoding skips unknown keys, so files with extra fields still parse. Encoding
 * with it would leave out properties that hold their default values.
 */
val shareJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
    prettyPrint = true
}

/**
 * Encoding writes default-valued properties so the file is complete. explicitNulls = false leaves
 * null properties out, and that setting is why the opt-in is needed.
 */
@OptIn(ExperimentalSerializationApi::class)
private val ExportJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
    prettyPrint = true
}

/**
 * Malformed JSON or a missing required field throws a kotlinx.serialization
 * SerializationException.
 */
fun decodeExportFile(json: String): ExportFile = shareJson.decodeFromString(json)

fun encodeExportFile(file: ExportFile): String = ExportJson.encodeToString(file)

fun ExportBuild.toLoadout(gameDb: GameDatabase): Loadout {
    // Built once and shared by the charm and qurious-armor lookups. Skill names missing from the
    // map are silently dropped from those skill lists.
    val skillsByName = gameDb.allSkillsByName()

    // An inline charm gets a fresh random id, the custom-charm name "charm:<id>" and an empty
    // display name; only without it is the charm looked up by name, and an empty name counts as none.
    val charm = charm?.let { export ->
        val id = UUID.randomUUID()
        Charm(
            "charm:$id",
            "",
            0,
            skills = export.skills.mapNotNull { skill ->
                skillsByName[skill.skillName]?.let { SkillLevel(it, skill.level) }
            },
            id = id,
            slots = export.slots
        )
    } ?: charmName?.takeIf { it.isNotEmpty() }?.let { gameDb.charm(it) }

    // Keyed by "<base armor name>:<lowercased part>"
    val qurioseByPart = quriousArmors.mapNotNull { export ->
        val part = ArmorPart.entries.firstOrNull { it.name.equals(export.part, ignoreCase = true) }
            ?: return@mapNotNull null
        // An unknown part string or base armor name drops this entry. The matching slot then falls
        // back to the plain base armor in item().
        val base = gameDb.armor(export.baseArmorName) ?: return@mapNotNull null
        // The base armor's own skills and the resolved imported skills are combined by
        // QuriousArmor.mergeSkills.
        val qurious = QuriousArmor(
            baseArmor = base,
            part = part,
            skills = QuriousArmor.mergeSkills(
                base.skills,
                export.skills.mapNotNull { skill ->
                    skillsByName[skill.skillName]?.let { SkillLevel(it, skill.level) }
                }
            ),
            slots = export.slots,
            fireResistance = export.fireResistance,
            waterResistance = export.waterResistance,
            iceResistance = export.iceResistance,
            thunderResistance = export.thunderResistance,
            dragonResistance = export.dragonResistance,
            defense = export.defense
        )
        "${export.baseArmorName}:${export.part.lowercase()}" to qurious
    }.toMap()

    // Returns null for a null or unknown name. The key uses the database armor's own part, so an
    // imported qurious entry applies only if its part matches. For example, base "X" with part
    // "HELM" gives "X:helm", and item("X") finds it only when X is a Helm piece.
    fun item(name: String?): ArmorItem? {
        val base = gameDb.armor(name ?: return null) ?: return null
        val key = "$name:${base.part.name.lowercase()}"
        return qurioseByPart[key]?.let { ArmorItem.Qurious(it) } ?: ArmorItem.Base(base)
    }

    // A local copy lets the null check smart-cast the value for the branch below.
    val resolvedQurious = resolvedQuriousWeapon
    val weaponItem = if (resolvedQurious != null) {
        // If the base weapon is unknown, or resolvedWeapon returns null, the weapon stays null.
        // resolvedWeaponName is not used as a fallback in that case.
        val quriousWeapon = if (gameDb.weapon(resolvedQurious.weaponName) != null) {
            QuriousWeapon(
                baseWeaponName = resolvedQurious.weaponName,
                anomalySlotBudget = resolvedQurious.anomalySlotBudget,
                augments = resolvedQurious.augments,
                customUpgrades = resolvedQurious.customUpgrades
            )
        } else {
            null
        }
        quriousWeapon?.let { weapon ->
            weapon.resolvedWeapon(gameDb)?.let { resolved ->
                WeaponItem.Augmented(weapon, resolved)
            }
        }
    } else {
        // Used only when there is no qurious weapon. A null or unknown name leaves the weapon
        // empty.
        resolvedWeaponName?.let { gameDb.weapon(it) }?.let { WeaponItem.Base(it) }
    }

    // Unknown decoration names are dropped. The slot index is passed through as-is without being
    // checked against the equipment's slots.
    val decorations = decorations.mapNotNull { decoration ->
        val resolved = gameDb.decoration(decoration.decorationName) ?: return@mapNotNull null
        DecorationAssignment(
            decoration = resolved,
            equipmentType = decoration.equipmentType.toEquipmentType(),
            slotIndex = decoration.slotIndex
        )
    }

    // Rampage decorations with unknown names are dropped, in the same way as regular decorations.
    val rampageDecorations = rampageDecorations.mapNotNull { decoration ->
        val resolved = gameDb.rampageDecoration(decoration.rampageDecorationName) ?: return@mapNotNull null
        RampageDecorationAssignment(resolved, decoration.slotIndex)
    }

    // Any piece that did not resolve is passed as null.
    return Loadout(
        helm = item(helmName),
        chest = item(chestName),
        arm = item(armName),
        waist = item(waistName),
        leg = item(legName),
        weapon = weaponItem,
        charm = charm,
        decorationAssignments = decorations,
        rampageDecorationAssignments = rampageDecorations
    )
}

/**
 * The three unnamed emptyList() arguments supply no entries for those parameters. Empty-slot
 * requirements with a count of zero or less are removed, and the rest are sorted by level
 * ascending. For example, (3,1),(1,0),(2,2) becomes (2,2),(3,1). An unknown gender becomes Both.
 */
fun ExportSearch.toSearch(gameDb: GameDatabase): Search = Search(
    weaponType = WeaponType.fromRaw(weaponType) ?: WeaponType.GreatSword,
    targetSkillLevels = targetSkillLevels.mapNotNull { skill ->
        gameDb.skill(skill.skillName)?.let { SkillLevel(it, skill.level) }
    },
    targetRampageSkills = targetRampageSkillNames.mapNotNull { gameDb.rampageSkill(it) },
    resistanceRequirements = resistanceRequirements.mapNotNull { resistance ->
        val type = ResistanceType.entries.firstOrNull { it.name.equals(resistance.resistance, ignoreCase = true) }
            ?: return@mapNotNull null
        // Only resistance names that match a ResistanceType entry, ignoring case, reach this
        // point. Unknown names are dropped.
        ResistanceRequirement(type, resistance.minimumValue)
    },
    emptyList(),
    emptyList(),
    emptyList(),
    emptySlotRequirements = emptySlotRequirements
        .filter { it.count > 0 }
        .map { EmptySlotRequirement(it.level, it.count) }
        .sortedBy { it.level },
    gender = Gender.fromRaw(gender) ?: Gender.Both
)

/**
 * Matching ignores case, so "WAIST" gives Waist. Any other string, including an empty one, maps to
 * Helm.
 */
private fun String.toEquipmentType(): EquipmentType = when (lowercase()) {
    "helm" -> EquipmentType.Helm
    "chest" -> EquipmentType.Chest
    "arm" -> EquipmentType.Arm
    "waist" -> EquipmentType.Waist
    "leg" -> EquipmentType.Leg
    "weapon" -> EquipmentType.Weapon
    "charm" -> EquipmentType.Charm
    else -> EquipmentType.Helm
}
