/*
 * Shrinks the candidate lists a loadout search works through by removing weapons, armor pieces,
 * charms and decorations that another candidate matches or beats on everything the search
 * compares. It also trims decorations from a solved set when armor and charm skills already cover
 * them. Each dominance rule is a predicate handed to keepUndominated, which compares every
 * candidate with every other, so cost grows with the square of the list size.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.resistance
import kotlin.math.ceil

/**
 * Without an EFA config only a weapon's slots, free rampage slots and defense bonus reach the
 * results, so a weapon that another matches or beats on all three is dropped. With an EFA config
 * the results are ranked by the weapons' own stats afterwards, so every weapon stays.
 * rampageDecorationsByWeaponItemId holds the slot level the target rampage decoration takes.
 */
internal fun selectWeaponPairsForSearch(
    weaponPairs: List<Pair<WeaponItem, Weapon>>,
    hasEfaConfig: Boolean,
    rampageDecorationsByWeaponItemId: Map<String, Int>,
): List<Pair<WeaponItem, Weapon>> {
    if (hasEfaConfig) return weaponPairs
    // Returns the weapon's rampage slots without the one the target rampage decoration would use;
    // a weapon with no entry in the map keeps all its slots.
    fun freeRampageSlots(pair: Pair<WeaponItem, Weapon>): List<Int> {
        val slots = pair.second.rampageSlots.toMutableList()
        val occupied = rampageDecorationsByWeaponItemId[pair.first.id] ?: return slots
        // The resolver places the decoration in the first slot that holds it.
        val index = slots.indexOfFirst { it >= occupied }
        if (index >= 0) slots.removeAt(index)
        return slots
    }
    return keepUndominated(weaponPairs) { better, worse ->
        slotsCover(better.second.slots, worse.second.slots) &&
            slotsCover(freeRampageSlots(better), freeRampageSlots(worse)) &&
            better.second.defenseBonus >= worse.second.defenseBonus
    }
}

/**
 * A piece is dropped when another piece of the part has at least its target skill levels, slots,
 * required resistances and defense, and the same set bonus when its own bonus qualifies.
 */
internal fun pruneDominatedArmor(
    armors: List<Armor>,
    solverArmorNameToSkills: Map<String, List<SkillLevel>>,
    targetSkillNames: Set<String>,
    resistanceNames: Set<ResistanceType>,
    qualifyingSetBonusNames: Set<String>,
): List<Armor> {
    // A skill list from the solver map replaces the armor's own skills when the map has the
    // armor's name.
    fun skills(armor: Armor) = solverArmorNameToSkills[armor.name] ?: armor.skills
    return keepUndominated(armors) { better, worse ->
        val worseBonus = worse.setBonus?.name?.takeIf { it in qualifyingSetBonusNames }
        (worseBonus == null || better.setBonus?.name == worseBonus) &&
            skillsCover(skills(better), skills(worse), targetSkillNames) &&
            slotsCover(better.slots, worse.slots) &&
            resistanceNames.all { better.resistance(it) >= worse.resistance(it) } &&
            better.defense >= worse.defense
    }
}

/**
 * A charm is dropped when another has at least its target skill levels and slots, and its other
 * skills are worth no more, valued at what their decorations cost in slot levels.
 */
internal fun pruneDominatedCharms(
    candidates: List<Charm>,
    targetSkillNames: Set<String>,
    decorationSlotRatios: Map<String, Double>,
): List<Charm> = keepUndominated(candidates) { better, worse ->
    skillsCover(better.skills, worse.skills, targetSkillNames) &&
        slotsCover(better.slots, worse.slots) &&
        extraSkillValue(better.skills, targetSkillNames, decorationSlotRatios) >=
        extraSkillValue(worse.skills, targetSkillNames, decorationSlotRatios)
}

/**
 * A decoration is dropped when another fits the same or a smaller slot, gives at least its target
 * skill levels and other skill value, and is owned in enough copies to reach every target it
 * adds to on its own.
 */
internal fun pruneDominatedDecorations(
    candidates: List<DecorationInventoryItem>,
    targetSkillLevels: List<SkillLevel>,
    decorationSlotRatios: Map<String, Double>,
): List<DecorationInventoryItem> {
    val targetSkillNames = targetSkillLevels.map { it.skill.name }.toSet()
    // The copies needed to reach the hardest target on its own. For a target of level 5 and a
    // decoration giving 2, ceil(5/2) is 3. Targets the decoration doesn't give count 0, and no
    // targets at all give 0.
    fun neededCount(item: DecorationInventoryItem): Int = targetSkillLevels.maxOfOrNull { target ->
        val level = item.decoration.skills.filter { it.skill.name == target.skill.name }.sumOf { it.level }
        if (level > 0) ceil(target.level.toDouble() / level).toInt() else 0
    } ?: 0
    return keepUndominated(candidates) { better, worse ->
        better.decoration.slotLevel <= worse.decoration.slotLevel &&
            better.count >= neededCount(better) &&
            skillsCover(better.decoration.skills, worse.decoration.skills, targetSkillNames) &&
            extraSkillValue(better.decoration.skills, targetSkillNames, decorationSlotRatios) >=
            extraSkillValue(worse.decoration.skills, targetSkillNames, decorationSlotRatios)
    }
}

/**
 * Drops decorations the armor and charm skills make unneeded, largest first, as long as every
 * target stays reached. Set bonus skills are not counted, so a decoration they would replace is
 * kept.
 */
internal fun pruneUnnecessaryDecorations(
    assignments: List<SolvedDecoration>,
    armorSkills: List<SkillLevel>,
    charmSkills: List<SkillLevel>,
    targets: List<SkillLevel>,
): List<SolvedDecoration> {
    // Running skill totals over armor, charm and every assigned decoration; each removal lowers
    // them, so later checks see the reduced sums.
    val totals = HashMap<String, Int>()
    (armorSkills + charmSkills + assignments.flatMap { it.decoration.skills }).forEach {
        totals.merge(it.skill.name, it.level, Int::plus)
    }
    val kept = assignments.toMutableList()
    // Larger slot levels are tried first, so when either of two decorations could go, the larger
    // one is dropped. The sort is stable, so equal levels keep their assignment order.
    assignments.sortedByDescending { it.decoration.slotLevel }.forEach { assignment ->
        val skills = assignment.decoration.skills
        // Example: a target of 3 with a total of 5 lets a decoration giving 2 go (5 - 2 = 3). The
        // total then drops to 3, so a second such decoration must stay.
        val stillReached = targets.all { target ->
            val removed = skills.filter { it.skill.name == target.skill.name }.sumOf { it.level }
            (totals[target.skill.name] ?: 0) - removed >= target.level
        }
        if (stillReached) {
            kept.remove(assignment)
            skills.forEach { totals.merge(it.skill.name, -it.level, Int::plus) }
        }
    }
    return kept
}

/**
 * Keeps the candidates no other candidate dominates; of candidates that dominate each other (equal
 * on everything compared) the first is kept.
 */
private fun <T> keepUndominated(candidates: List<T>, dominates: (T, T) -> Boolean): List<T> =
    candidates.filterIndexed { index, candidate ->
        candidates.indices.none { other ->
            other != index && dominates(candidates[other], candidate) &&
                (other < index || !dominates(candidate, candidates[other]))
        }
    }

// Each slot of worse is matched by a slot of better at least as large (both largest first).
private fun slotsCover(better: List<Int>, worse: List<Int>): Boolean {
    // Slots of level 0 or below are ignored. Example: better [3, 1] covers worse [2, 1, 0] since 3
    // >= 2 and 1 >= 1, but it doesn't cover [1, 1, 1], which needs three slots.
    val betterSlots = better.filter { it > 0 }.sortedDescending()
    val worseSlots = worse.filter { it > 0 }.sortedDescending()
    return worseSlots.size <= betterSlots.size && worseSlots.indices.all { betterSlots[it] >= worseSlots[it] }
}

/**
 * Only names in skillNames are compared. Levels of one skill spread over several entries are
 * summed, and a skill absent from both sides compares 0 with 0.
 */
private fun skillsCover(better: List<SkillLevel>, worse: List<SkillLevel>, skillNames: Set<String>): Boolean =
    skillNames.all { name ->
        better.filter { it.skill.name == name }.sumOf { it.level } >= worse.filter { it.skill.name == name }.sumOf { it.level }
    }

// Levels of skills outside skillNames, each valued at its cheapest decoration's slot level per level.
private fun extraSkillValue(skills: List<SkillLevel>, skillNames: Set<String>, decorationSlotRatios: Map<String, Double>): Double =
    skills.filter { it.skill.name !in skillNames }.sumOf { it.level * (decorationSlotRatios[it.skill.name] ?: 1.0) }
