/*
 * Models one equipped loadout and derives what the result screens show: defense, resistances,
 * skill totals and per-piece distributions, overflow, extra skills, empty slots and active set
 * bonuses. The skill results share equippedSkills, which tags each skill level from armor, charm
 * and decorations with its equipment type. totalSkills adds setBonusSkills on top of that, and
 * overflowSkills, extraSkills and extraSkillScore build on totalSkills. The properties are
 * getters, so every value is recomputed on each access.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

/**
 * A full set of equipment with the decorations placed in its slots. Slot indexes follow each
 * item's slots list. setBonusSkills holds the set bonus skills a search found active; the id is
 * kept by copy, so results stay keyed by it while a loadout is regrouped.
 */
data class Loadout(
    val helm: ArmorItem?,
    val chest: ArmorItem?,
    val arm: ArmorItem?,
    val waist: ArmorItem?,
    val leg: ArmorItem?,
    val weapon: WeaponItem?,
    val charm: Charm?,
    val decorationAssignments: List<DecorationAssignment>,
    val rampageDecorationAssignments: List<RampageDecorationAssignment>,
    val setBonusSkills: List<SkillLevel> = emptyList(),
    val id: UUID = UUID.randomUUID(),
) {
    /** The equipped armor pieces, helm to leg; empty parts are left out. */
    val armorPieces: List<ArmorItem> get() = listOfNotNull(helm, chest, arm, waist, leg)

    /** Armor defense plus the weapon's defense bonus. */
    val totalDefense: Int
        get() = armorPieces.sumOf { it.defense } + (weapon?.weapon?.defenseBonus ?: 0)

    /** Every resistance type, summed over the armor pieces. */
    val totalResistances: Map<ResistanceType, Int>
        get() = ResistanceType.entries.associateWith { type -> armorPieces.sumOf { it.armor.resistance(type) } }

    /**
     * totalResistances has an entry for every ResistanceType, so this is the weakest element; 0
     * comes back only when the enum has no entries.
     */
    val lowestResistance: Int get() = totalResistances.values.minOrNull() ?: 0

    /**
     * Returns the decoration of the first assignment matching both equipment type and slot index;
     * null means the slot is empty.
     */
    fun decoration(equipmentType: EquipmentType, slotIndex: Int): Decoration? =
        decorationAssignments.firstOrNull { it.equipmentType == equipmentType && it.slotIndex == slotIndex }?.decoration

    /**
     * Rampage assignments carry no equipment type, so the slot index alone picks one.
     */
    fun rampageDecoration(slotIndex: Int): RampageDecoration? =
        rampageDecorationAssignments.firstOrNull { it.slotIndex == slotIndex }?.rampageDecoration

    /**
     * Skill levels summed over armor, charm, decorations and set bonuses. Levels are not capped at
     * the skill's maximum, so overflow stays visible.
     */
    fun totalSkills(): List<SkillLevel> =
        (equippedSkills().map { it.second } + setBonusSkills)
            .groupBy { it.skill.name }
            .map { (_, levels) -> SkillLevel(levels.first().skill, levels.sumOf { it.level }) }
            .sortedWith(skillLevelDisplayComparator)

    /** Each skill's levels by the equipment that gives them; set bonus skills belong to no piece. */
    fun skillDistributions(): List<SkillDistribution> =
        equippedSkills()
            .groupBy { it.second.skill.name }
            .map { (_, entries) ->
                SkillDistribution(
                    skill = entries.first().second.skill,
                    contributions = entries.groupingBy { it.first }.fold(0) { sum, entry -> sum + entry.second.level },
                )
            }
            .sortedWith(compareBy(skillDisplayComparator) { it.skill })

    /** Skills above their maximum level, as (skill, total level, levels over the maximum). */
    fun overflowSkills(): List<Triple<Skill, Int, Int>> =
        totalSkills()
            .filter { it.level > it.skill.maxLevel }
            .map { Triple(it.skill, it.level, it.level - it.skill.maxLevel) }

    /** Skills that are not among the targets, capped at their maximum level. */
    fun extraSkills(targetSkillLevels: List<SkillLevel>): List<SkillLevel> {
        // Targets are matched by name only, so their levels don't matter here. An extra skill at 9
        // with maxLevel 7 is reported as 7, and levels of 0 or less are dropped.
        val targetNames = targetSkillLevels.map { it.skill.name }.toSet()
        return totalSkills()
            .filter { it.skill.name !in targetNames }
            .map { SkillLevel(it.skill, minOf(it.level, it.skill.maxLevel)) }
            .filter { it.level > 0 }
    }

    /** The extra skills' levels, set bonus skills counted apart from the others. */
    fun extraSkillScore(targetSkillLevels: List<SkillLevel>): ExtraSkillScore {
        // Set-type skills are summed into activatedBonusLevels and all others into ordinaryLevels,
        // both after capping.
        val (bonus, ordinary) = extraSkills(targetSkillLevels).partition { it.skill.type == SkillType.Set }
        return ExtraSkillScore(
            activatedBonusLevels = bonus.sumOf { it.level },
            ordinaryLevels = ordinary.sumOf { it.level },
        )
    }

    /** Empty decoration slots as (slot level, count), largest level first. */
    fun emptySlotCounts(): List<Pair<Int, Int>> {
        val emptyLevels = buildList {
            fun addEmpty(equipmentType: EquipmentType, levels: List<Int>) {
                levels.forEachIndexed { index, level ->
                    if (level > 0 && decoration(equipmentType, index) == null) add(level)
                }
            }
            // Weapon, charm and each armor part are scanned under their own EquipmentType,
            // matching how decorationAssignments are keyed.
            weapon?.let { addEmpty(EquipmentType.Weapon, it.slots) }
            charm?.let { addEmpty(EquipmentType.Charm, it.slots) }
            armorPieces.forEach { addEmpty(EquipmentType.forArmorPart(it.part), it.slots) }
        }
        // Example: empty levels [2, 1, 2] become [(2, 2), (1, 1)].
        return emptyLevels.groupingBy { it }.eachCount().toList().sortedByDescending { it.first }
    }

    /**
     * Set bonuses with the number of pieces worn, in armor order; a bonus counts as active once
     * its smallest requirement is met.
     */
    fun activeSetBonuses(): List<Pair<SetBonus, Int>> =
        armorPieces
            .mapNotNull { it.setBonus }
            .groupBy { it.name }
            .map { (_, bonuses) -> bonuses.first() to bonuses.size }
            .filter { (bonus, count) -> bonus.requirements.any { count >= it.requiredPieceCount } }

    /**
     * Lists skill entries in armor, charm, decoration order, each tagged with its source. A
     * decoration is tagged with the equipment type its assignment names, so skillDistributions
     * credits its levels to that piece.
     */
    private fun equippedSkills(): List<Pair<EquipmentType, SkillLevel>> = buildList {
        armorPieces.forEach { piece ->
            piece.skills.forEach { add(EquipmentType.forArmorPart(piece.part) to it) }
        }
        charm?.skills?.forEach { add(EquipmentType.Charm to it) }
        decorationAssignments.forEach { assignment ->
            assignment.decoration.skills.forEach { add(assignment.equipmentType to it) }
        }
    }
}
