package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.DecorationAssignment
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SetBonusRequirement
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.resistance
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.ojalgo.optimisation.Expression
import org.ojalgo.optimisation.ExpressionsBasedModel
import org.ojalgo.optimisation.Optimisation
import org.ojalgo.optimisation.Variable

/**
 * One search branch as an integer program, solved by ojalgo's MIP solver.
 *
 * Variables: 0/1 for each weapon, armor piece and charm; an integer count for each decoration,
 * at most the owned count; 0/1 for each requirement of a relevant set bonus, on when its piece
 * count is worn; and a continuous level for each skill outside the targets, capped at the skill's
 * maximum.
 * Constraints: one weapon, at most one piece a part and one charm; every target level reached;
 * resistance minimums; decorations in slots that fit, counted by level across the chosen weapon,
 * charm and armor, with the required free slots kept aside; a target above its base maximum needs
 * its unlocking skill; no earlier weapon and armor combination again. A part or the charm that
 * the search fixes is always filled.
 * Objective (maximised): free slot levels, plus the levels of extra skills valued at their
 * decoration cost in slot levels, plus defense as a small tie-breaker.
 */
internal class LoadoutIlpModel(
    private val weaponPairs: List<Pair<WeaponItem, Weapon>>,
    private val armorByPart: Map<ArmorPart, List<Armor>>,
    private val charmCandidates: List<Charm>,
    private val relevantDecorations: List<DecorationInventoryItem>,
    private val rampageAssignmentsByWeaponItemId: Map<String, RampageDecorationAssignment>,
    private val armorSkillsCache: Map<String, List<SkillLevel>>,
    private val skillCost: Map<String, Double>,
    private val targetSkillLevels: List<SkillLevel>,
    private val resistanceRequirements: List<ResistanceRequirement>,
    private val emptySlotRequirements: List<EmptySlotRequirement>,
    private val setBonusByName: Map<String, SetBonus>,
    private val relevantSetBonusNames: Set<String>,
    private val lockedEquipment: Set<EquipmentType>,
) : AutoCloseable {
    private val model = ExpressionsBasedModel()
    private val abortTime = model.options.time_abort
    private val weaponVars = mutableListOf<Variable>()
    private val armorVars = mutableMapOf<ArmorPart, List<Variable>>()
    private val charmVars = mutableListOf<Variable>()
    private val decorationVars = mutableListOf<Variable>()
    private val bonusVars = mutableListOf<Triple<String, SetBonusRequirement, Variable>>()
    private var expressionCount = 0

    // Constraints without a variable, e.g. a resistance minimum with no armor candidates; solve
    // checks their bounds itself.
    private val emptyConstraints = mutableListOf<Expression>()
    private var lastResult: Optimisation.Result? = null

    val solver = Solver()

    inner class Solver {
        /** The objective of the last feasible solve; 0.0 before one. */
        fun objectiveValue(): Double = lastResult?.value ?: 0.0
    }

    fun addWeaponVars() {
        weaponPairs.forEachIndexed { index, (_, weapon) ->
            weaponVars += model.addVariable("weapon$index").binary()
                .weight(slotValue(weapon.slots) + DEFENSE_WEIGHT * weapon.defenseBonus)
        }
    }

    fun addArmorVars() {
        for ((part, armors) in armorByPart) {
            armorVars[part] = armors.mapIndexed { index, armor ->
                model.addVariable("${part.name}$index").binary()
                    .weight(slotValue(armor.slots) + DEFENSE_WEIGHT * armor.defense)
            }
        }
    }

    fun addCharmVars() {
        charmCandidates.forEachIndexed { index, charm ->
            charmVars += model.addVariable("charm$index").binary().weight(slotValue(charm.slots))
        }
    }

    fun addDecorationVars() {
        relevantDecorations.forEachIndexed { index, item ->
            // A placed decoration takes its slot level from the free slots.
            decorationVars += model.addVariable("decoration$index").integer(true).lower(0.0)
                .weight(-item.decoration.slotLevel.toDouble())
        }
    }

    fun addBonusVars() {
        for (name in relevantSetBonusNames) {
            val bonus = setBonusByName[name] ?: continue
            bonus.requirements.forEachIndexed { index, requirement ->
                bonusVars += Triple(name, requirement, model.addVariable("$name#$index").binary())
            }
        }
    }

    fun addWeaponConstraint() {
        // With no weapon candidates the loadouts have no weapon.
        if (weaponVars.isNotEmpty()) constraint(weaponVars.map { it to 1.0 }).level(1.0)
    }

    fun addArmorPartConstraints() {
        for ((part, vars) in armorVars) {
            if (vars.isNotEmpty()) constraint(vars.map { it to 1.0 }).upper(1.0)
                .lower(if (EquipmentType.forArmorPart(part) in lockedEquipment) 1.0 else 0.0)
        }
    }

    fun addCharmConstraint() {
        if (charmVars.isNotEmpty()) constraint(charmVars.map { it to 1.0 }).upper(1.0)
            .lower(if (EquipmentType.Charm in lockedEquipment) 1.0 else 0.0)
    }

    /**
     * Returns false when a target is out of reach even with every candidate at once. Skills
     * outside the targets get their capped extra-level variables here.
     */
    fun addSkillTargetConstraints(): Boolean {
        val targetNames = targetSkillLevels.map { it.skill.name }.toSet()
        for (target in targetSkillLevels) {
            val terms = skillTerms[target.skill.name].orEmpty()
            if (upperBound(terms) < target.level) return false
            constraint(terms).lower(target.level.toDouble())
        }
        for ((name, terms) in skillTerms) {
            if (name in targetNames) continue
            val skill = skillsByName.getValue(name)
            val extra = model.addVariable("extra:$name").lower(0.0).upper(skill.maxLevel.toDouble())
                .weight(skillCost[name] ?: 1.0)
            constraint(terms.map { (variable, level) -> variable to -level } + (extra to 1.0)).upper(0.0)
        }
        return true
    }

    fun addResistanceTargetConstraints() {
        for (requirement in resistanceRequirements) {
            val terms = armorTerms { armor -> armor.resistance(requirement.resistance).toDouble() }
            constraint(terms).lower(requirement.minimumValue.toDouble())
        }
    }

    /**
     * A level-n decoration needs a slot of level n or more, and so does a required free slot of
     * level n. Both fit when, for every level, those needing at least that level are no more than
     * the chosen slots of at least that level.
     */
    fun addSlotCapacityConstraints() {
        val allSlots = weaponPairs.flatMap { it.second.slots } + charmCandidates.flatMap { it.slots } +
            armorByPart.values.flatten().flatMap { it.slots }
        val maxLevel = (allSlots + relevantDecorations.map { it.decoration.slotLevel } +
            emptySlotRequirements.map { it.level }).maxOrNull() ?: 0
        for (level in 1..maxLevel) {
            val terms = mutableListOf<Pair<Variable, Double>>()
            relevantDecorations.forEachIndexed { index, item ->
                if (item.decoration.slotLevel >= level) terms += decorationVars[index] to 1.0
            }
            weaponPairs.forEachIndexed { index, (_, weapon) ->
                terms += weaponVars[index] to -weapon.slots.count { it >= level }.toDouble()
            }
            charmCandidates.forEachIndexed { index, charm ->
                terms += charmVars[index] to -charm.slots.count { it >= level }.toDouble()
            }
            terms += armorTerms { armor -> -armor.slots.count { it >= level }.toDouble() }
            val keptFree = emptySlotRequirements.filter { it.level >= level }.sumOf { it.count }
            constraint(terms).upper(-keptFree.toDouble())
        }
    }

    fun addDecorationInventoryConstraints() {
        relevantDecorations.forEachIndexed { index, item ->
            decorationVars[index].upper(item.count.coerceAtLeast(0).toDouble())
        }
    }

    fun addBonusLinkingConstraints() {
        // A requirement is on only when at least its piece count of the set is worn.
        for ((name, requirement, variable) in bonusVars) {
            val pieces = armorTerms { armor -> if (armor.setBonus?.name == name) -1.0 else 0.0 }
            constraint(pieces + (variable to requirement.requiredPieceCount.toDouble())).upper(0.0)
        }
    }

    /**
     * A target above its skill's base maximum needs the skill that unlocks the extra levels.
     * Returns false when no candidate can give that skill.
     */
    fun addSecretSkillConstraints(): Boolean {
        for (target in targetSkillLevels) {
            val baseMax = target.skill.baseMaxLevel ?: continue
            if (target.level <= baseMax) continue
            val unlocker = target.skill.unlockedBy ?: return false
            val terms = skillTerms[unlocker.name].orEmpty()
            if (upperBound(terms) < 1) return false
            constraint(terms).lower(1.0)
        }
        return true
    }

    fun addExclusions(loadouts: List<Loadout>) {
        loadouts.forEach { loadout ->
            addExclusion(loadout.weapon?.id, loadout.armorPieces.map { it.name }.toSet())
        }
    }

    /**
     * Forbids exactly this weapon with exactly these armor pieces. A combination that cannot occur
     * among this model's candidates needs no constraint.
     */
    fun addExclusion(weaponId: String?, armorNames: Set<String>) {
        val chosen = mutableSetOf<Variable>()
        if (weaponVars.isNotEmpty()) {
            val index = weaponPairs.indexOfFirst { it.first.id == weaponId }
            if (index < 0) return
            chosen += weaponVars[index]
        } else if (weaponId != null) {
            return
        }
        for (name in armorNames) {
            val variable = armorByPart.entries.firstNotNullOfOrNull { (part, armors) ->
                armors.indexOfFirst { it.name == name }.takeIf { it >= 0 }?.let { armorVars[part]?.get(it) }
            } ?: return
            chosen += variable
        }
        val others = (weaponVars + armorVars.values.flatten()).filter { it !in chosen }
        constraint(chosen.map { it to 1.0 } + others.map { it to -1.0 }).upper((chosen.size - 1).toDouble())
    }

    /**
     * Solves the model as it stands. shouldStop is polled while the solver runs; a stop aborts the
     * solve, which then reports no feasible solution.
     */
    fun solve(shouldStop: () -> Boolean): SolveResult {
        val unmet = emptyConstraints.any { (it.lowerLimit?.signum() ?: 0) > 0 || (it.upperLimit?.signum() ?: 0) < 0 }
        if (unmet || shouldStop()) return SolveResult(false)
        model.options.time_abort = abortTime
        val watch = stopWatcher.scheduleWithFixedDelay(
            { if (shouldStop()) model.options.time_abort = 0L },
            STOP_POLL_MILLIS,
            STOP_POLL_MILLIS,
            TimeUnit.MILLISECONDS,
        )
        val result = try {
            model.maximise()
        } finally {
            watch.cancel(false)
        }
        lastResult = result.takeIf { it.state.isFeasible }
        return SolveResult(lastResult != null)
    }

    /** Reads the last feasible solution back as equipment. */
    fun decodeLoadout(): DecodedLoadout {
        val result = checkNotNull(lastResult) { "No feasible solution to decode" }
        fun value(variable: Variable): Double = result.doubleValue(model.indexOf(variable).toLong())
        fun isChosen(variable: Variable): Boolean = roundedIntegerSolutionCount(value(variable)) > 0

        val weaponPair = weaponPairs.indices.firstOrNull { isChosen(weaponVars[it]) }?.let { weaponPairs[it] }
        val selectedArmor = buildMap {
            for ((part, armors) in armorByPart) {
                val vars = armorVars[part] ?: continue
                armors.indices.firstOrNull { isChosen(vars[it]) }?.let { put(part, armors[it]) }
            }
        }
        val charm = charmCandidates.indices.firstOrNull { isChosen(charmVars[it]) }?.let { charmCandidates[it] }
        val decorations = relevantDecorations.flatMapIndexed { index, item ->
            List(roundedIntegerSolutionCount(value(decorationVars[index]))) { SolvedDecoration(item.decoration) }
        }
        return DecodedLoadout(
            weaponItem = weaponPair?.first,
            weapon = weaponPair?.second,
            selectedArmor = selectedArmor,
            charm = charm,
            decorationAssignments = decorations,
            rampageDecorationAssignments = listOfNotNull(weaponPair?.let { rampageAssignmentsByWeaponItemId[it.first.id] }),
        )
    }

    override fun close() {
        model.dispose()
    }

    // Every variable that adds to a skill, with the levels it adds, by skill name.
    private val skillTerms: Map<String, List<Pair<Variable, Double>>> by lazy {
        val terms = LinkedHashMap<String, MutableList<Pair<Variable, Double>>>()
        fun add(skills: List<SkillLevel>, variable: Variable) = skills.forEach {
            terms.getOrPut(it.skill.name) { mutableListOf() } += variable to it.level.toDouble()
        }
        for ((part, armors) in armorByPart) {
            val vars = armorVars[part] ?: continue
            armors.forEachIndexed { index, armor -> add(armorSkillsCache[armor.name] ?: armor.skills, vars[index]) }
        }
        charmCandidates.forEachIndexed { index, charm -> add(charm.skills, charmVars[index]) }
        relevantDecorations.forEachIndexed { index, item -> add(item.decoration.skills, decorationVars[index]) }
        // Each met requirement adds its skill at level 1, as the finished loadout counts it.
        bonusVars.forEach { (_, requirement, variable) -> add(listOf(SkillLevel(requirement.skill, 1)), variable) }
        terms
    }

    private val skillsByName: Map<String, Skill> by lazy {
        (armorByPart.values.flatten().flatMap { armorSkillsCache[it.name] ?: it.skills } +
            charmCandidates.flatMap { it.skills } +
            relevantDecorations.flatMap { it.decoration.skills } +
            bonusVars.map { SkillLevel(it.second.skill, 1) })
            .associate { it.skill.name to it.skill }
    }

    private fun armorTerms(coefficient: (Armor) -> Double): List<Pair<Variable, Double>> =
        armorByPart.flatMap { (part, armors) ->
            val vars = armorVars[part].orEmpty()
            armors.indices.filter { it < vars.size }.map { vars[it] to coefficient(armors[it]) }
        }

    // The most a sum of terms can reach: every choice on and every owned decoration placed.
    private fun upperBound(terms: List<Pair<Variable, Double>>): Double = terms.sumOf { (variable, coefficient) ->
        val index = decorationVars.indexOf(variable)
        val upper = if (index >= 0) relevantDecorations[index].count.toDouble() else 1.0
        if (coefficient > 0) coefficient * upper else 0.0
    }

    private fun constraint(terms: List<Pair<Variable, Double>>): Expression {
        val expression = model.addExpression("c${expressionCount++}")
        val nonZero = terms.filter { it.second != 0.0 }
        nonZero.forEach { (variable, coefficient) -> expression.add(variable, coefficient) }
        if (nonZero.isEmpty()) emptyConstraints += expression
        return expression
    }

    private fun slotValue(slots: List<Int>): Double = slots.filter { it > 0 }.sum().toDouble()

    private companion object {
        // Defense only breaks ties: 1,000 defense is worth a tenth of a slot level.
        const val DEFENSE_WEIGHT = 0.0001
        const val STOP_POLL_MILLIS = 50L

        // One daemon thread polls the stop flags of every running solve.
        val stopWatcher = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "IlpSearchEngine-stop").apply { isDaemon = true }
        }
    }
}

/** Whether the last solve found a loadout that meets every constraint. */
internal data class SolveResult(val hasFeasibleSolution: Boolean)

/** One decoration the solver placed; slots are assigned afterwards by assignDecorations. */
internal data class SolvedDecoration(val decoration: Decoration)

internal data class DecodedLoadout(
    val weaponItem: WeaponItem?,
    val weapon: Weapon?,
    val selectedArmor: Map<ArmorPart, Armor>,
    val charm: Charm?,
    val decorationAssignments: List<SolvedDecoration>,
    val rampageDecorationAssignments: List<RampageDecorationAssignment>,
)

internal fun assignDecorations(
    decorations: List<Decoration>,
    weapon: Weapon?,
    charm: Charm?,
    selectedArmor: Map<ArmorPart, Armor>,
): List<DecorationAssignment> {
    // Slot level 0 means no slot and is skipped; the fourth SlotSpec field records insertion
    // order: weapon, then charm, then armor in ArmorPart order.
    val slots = mutableListOf<SlotSpec>()
    weapon?.slots.orEmpty().forEachIndexed { index, level ->
        if (level > 0) slots += SlotSpec(EquipmentType.Weapon, index, level, slots.size)
    }
    charm?.slots.orEmpty().forEachIndexed { index, level ->
        if (level > 0) slots += SlotSpec(EquipmentType.Charm, index, level, slots.size)
    }
    ArmorPart.entries.forEach { part ->
        selectedArmor[part]?.slots.orEmpty().forEachIndexed { index, level ->
            if (level > 0) slots += SlotSpec(EquipmentType.forArmorPart(part), index, level, slots.size)
        }
    }
    // Smallest slots come first so the first fit found below is the tightest; ties keep the
    // weapon, charm, armor order.
    slots.sortWith(compareBy<SlotSpec> { it.slotLevel }.thenBy { it.displayRank })

    val assignments = buildList {
        // Largest decorations first, each into the smallest slot that still fits it.
        decorations.sortedWith(compareByDescending<Decoration> { it.slotLevel }.thenBy { it.name }).forEach { decoration ->
            val index = slots.indexOfFirst { it.slotLevel >= decoration.slotLevel }
            // A decoration that fits no remaining slot is dropped silently, so the result can be
            // shorter than the input.
            if (index != -1) {
                // Removing the slot keeps it from taking a second decoration.
                val slot = slots.removeAt(index)
                add(DecorationAssignment(decoration, slot.equipmentType, slot.slotIndex))
            }
        }
    }
    return assignments
}

/**
 * Negative or fractional solver counts become a non-negative integer, e.g. 2.6 gives 3 and -0.4
 * gives 0.
 */
internal fun roundedIntegerSolutionCount(value: Double): Int {
    return value.roundToInt().coerceAtLeast(0)
}
