/*
 * Holds an armor piece whose skills, slots, defense and resistances replace those of a base armor,
 * and turns it into a plain Armor whose name carries this piece's UUID. That name can later be
 * parsed back to the id with idFromSyntheticName. Companion helpers add skill deltas onto base
 * skills, derive the deltas back from final skills, and compare two pieces by stats alone.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

data class QuriousArmor(
    val id: UUID = UUID.randomUUID(),
    val baseArmor: Armor,
    val part: ArmorPart = baseArmor.part,
    val skills: List<SkillLevel>,
    val slots: List<Int>,
    val defense: Int,
    val fireResistance: Int,
    val waterResistance: Int,
    val iceResistance: Int,
    val thunderResistance: Int,
    val dragonResistance: Int,
) {
    /**
     * Fields not set here keep the base armor's values, and the name is replaced by the synthetic
     * id name.
     */
    fun asArmor(): Armor = baseArmor.copy(
        name = syntheticArmorName(id),
        localizedName = baseArmor.localizedName,
        part = part,
        skills = skills,
        slots = slots,
        defense = defense,
        fireResistance = fireResistance,
        waterResistance = waterResistance,
        iceResistance = iceResistance,
        thunderResistance = thunderResistance,
        dragonResistance = dragonResistance,
    )

    companion object {
        fun syntheticArmorName(id: UUID): String = "qurious:$id"

        fun idFromSyntheticName(name: String): UUID? {
            if (!name.startsWith("qurious:")) return null
            // A name with the prefix but a malformed UUID yields null instead of throwing.
            return runCatching { UUID.fromString(name.removePrefix("qurious:")) }.getOrNull()
        }

        // Adds delta levels onto base levels; skills ending at level 0 or below are dropped.
        fun mergeSkills(base: List<SkillLevel>, delta: List<SkillLevel>): List<SkillLevel> {
            // Insertion order keeps base skills first, followed by skills that appear only in the
            // delta.
            val byName = LinkedHashMap<String, Int>()
            val skillMap = LinkedHashMap<String, Skill>()
            base.forEach {
                byName[it.skill.name] = it.level
                skillMap[it.skill.name] = it.skill
            }
            delta.forEach {
                // Example: base Attack 3 plus delta Attack -3 sums to 0, so Attack is left out of
                // the result.
                byName.merge(it.skill.name, it.level) { a, b -> a + b }
                // A delta entry's Skill object replaces any base Skill of the same name.
                skillMap[it.skill.name] = it.skill
            }
            return byName.entries.mapNotNull { (name, level) ->
                skillMap[name]?.let { skill ->
                    if (level > 0) SkillLevel(skill, level) else null
                }
            }
        }

        // Level differences from base to final; skills missing from final get a negative delta.
        fun extractDelta(final: List<SkillLevel>, base: List<SkillLevel>): List<SkillLevel> {
            val baseMap = base.associate { it.skill.name to it.level }
            val finalSet = final.map { it.skill.name }.toSet()
            val result = mutableListOf<SkillLevel>()
            for (fs in final) {
                // Example: base Attack 2 and final Attack 5 give a delta of 3, and equal levels
                // add nothing.
                val delta = fs.level - (baseMap[fs.skill.name] ?: 0)
                if (delta != 0) result += SkillLevel(fs.skill, delta)
            }
            for (bs in base) {
                // Negating the full level means merging this delta onto the base brings the skill
                // to 0, which drops it.
                if (bs.skill.name !in finalSet) result += SkillLevel(bs.skill, -bs.level)
            }
            return result
        }

        fun statsEqual(a: QuriousArmor, b: QuriousArmor): Boolean {
            // The id is never compared, so pieces with different UUIDs but matching stats count as
            // equal.
            if (a.baseArmor.name != b.baseArmor.name) return false
            if (a.part != b.part) return false
            if (a.defense != b.defense) return false
            if (a.fireResistance != b.fireResistance) return false
            if (a.waterResistance != b.waterResistance) return false
            if (a.iceResistance != b.iceResistance) return false
            if (a.thunderResistance != b.thunderResistance) return false
            if (a.dragonResistance != b.dragonResistance) return false
            // Slots are compared regardless of order, so [1, 3] equals [3, 1].
            if (a.slots.sortedDescending() != b.slots.sortedDescending()) return false
            // Skills are compared as name and level pairs sorted by name, so list order does not
            // matter.
            val aSkills = a.skills.map { it.skill.name to it.level }.sortedBy { it.first }
            val bSkills = b.skills.map { it.skill.name to it.level }.sortedBy { it.first }
            return aSkills == bSkills
        }
    }
}
