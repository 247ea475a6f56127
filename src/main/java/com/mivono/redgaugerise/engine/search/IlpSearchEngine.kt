/*
 * Finds the best-scoring loadouts for a search by solving an integer linear program repeatedly and
 * ruling out each weapon and armor combination once it has been found. The search entry point
 * moves onto the Default dispatcher and hands the work to SearchRun. That run can split the
 * candidates for one equipment slot into groups. Each group becomes a branch with its own weapon
 * pairs, armor lists and exclusions. The branches' results are then merged, deduplicated and
 * ranked. A single branch builds the model, adds all variables before any constraints, and loops
 * through solving, decoding, pruning decorations and scoring set bonuses until it has enough
 * results, the model becomes infeasible, or a stop is requested.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements SearchEngine and keeps gameDb internal, so other code in this module can reach the
 * game data through the engine.
 */
class IlpSearchEngine(internal val gameDb: GameDatabase) : SearchEngine {

    override suspend fun search(
        search: Search,
        inventory: Inventory,
        hasEFAConfig: Boolean,
        onProgress: (Int) -> Unit,
        shouldStop: () -> Boolean
    ): List<Loadout> = withContext(Dispatchers.Default) {
        // SearchRun prepares the candidates, then runs the warm-up, single-branch or partitioned
        // solve; onProgress gets the number of loadouts found.
        SearchRun(search, this@IlpSearchEngine, inventory, hasEFAConfig, onProgress, shouldStop).run()
    }

    /**
     * Turns each part's armor list into a count, giving 0 to a part that is missing from the map
     * so that every ArmorPart entry has a value, and leaves the choice of slot, which may be null,
     * to choosePartitionSlot.
     */
    internal fun pickPartitionSlot(
        weaponCount: Int,
        armorByPart: Map<ArmorPart, List<Armor>>,
        prefersArmor: Boolean,
        minimumCandidateCount: Int
    ): PartitionSlot? = choosePartitionSlot(
        weaponCount,
        ArmorPart.entries.associateWith { armorByPart[it]?.size ?: 0 },
        prefersArmor,
        minimumCandidateCount
    )

    /**
     * Runs the branches and then ranks their output: distinctBy keeps the first loadout seen for
     * each key, the objective is sorted in descending order so the best result comes first, and
     * coerceAtLeast(0) turns a negative resultLimit into an empty list, because take would throw
     * on a negative count.
     */
    internal suspend fun solvePartitioned(
        partitionSlot: PartitionSlot,
        weaponPairs: List<Pair<WeaponItem, Weapon>>,
        armorByPart: Map<ArmorPart, List<Armor>>,
        charmCandidates: List<Charm>,
        relevantDecorations: List<DecorationInventoryItem>,
        rampageAssignmentsByWeaponItemId: Map<String, RampageDecorationAssignment>,
        quriousArmorBySyntheticName: Map<String, QuriousArmor>,
        armorSkillsCache: Map<String, List<SkillLevel>>,
        skillCost: Map<String, Double>,
        targetSkillLevels: List<SkillLevel>,
        resistanceRequirements: List<ResistanceRequirement>,
        emptySlotRequirements: List<EmptySlotRequirement>,
        setBonusByName: Map<String, SetBonus>,
        relevantSetBonusNames: Set<String>,
        lockedEquipment: Set<EquipmentType>,
        resultLimit: Int,
        initialResults: List<ScoredLoadout>,
        onProgress: (Int) -> Unit,
        shouldStop: () -> Boolean
    ): List<ScoredLoadout> = coroutineScope {
        // Branches run from a work queue; a branch that fills its share is split or run again with
        // its results as exclusions, and progress counts the loadouts found.
        val merged = with(
            SolvePartitionedSearch(
                partitionSlot, weaponPairs, armorByPart, initialResults, resultLimit, this@IlpSearchEngine,
                onProgress, shouldStop, charmCandidates, relevantDecorations, rampageAssignmentsByWeaponItemId,
                quriousArmorBySyntheticName, armorSkillsCache, skillCost, targetSkillLevels, resistanceRequirements,
                emptySlotRequirements, setBonusByName, relevantSetBonusNames, lockedEquipment,
            )
        ) { solve() }

        // A loadout that leaves the partitioned part empty fits every group; repeats are told apart
        // by what the exclusions compare, not by the loadout's own id.
        merged
            .distinctBy { exclusionKey(it.loadout) }
            .sortedByDescending { it.objective }
            .take(resultLimit.coerceAtLeast(0))
    }

    /**
     * Makes one branch per candidate group of the plan. Weapons are matched by the WeaponItem id
     * and armor by the piece's name, so groups [[a, b], [c]] over weapons a and c give two
     * branches, one holding weapon a and one holding weapon c.
     */
    internal fun makeChildBranches(
        plan: CandidatePartitionPlan,
        weaponPairs: List<Pair<WeaponItem, Weapon>>,
        armorByPart: Map<ArmorPart, List<Armor>>,
        exclusions: List<ScoredLoadout>,
        depth: Int
    ): List<SearchBranch> = plan.candidateIdGroups.mapNotNull { group ->
        val ids = group.toHashSet()
        // Both values are declared without an initializer, and every arm of the when below assigns
        // each of them exactly once.
        val branchWeaponPairs: List<Pair<WeaponItem, Weapon>>
        val branchArmorByPart: Map<ArmorPart, List<Armor>>
        when (val slot = plan.slot) {
            PartitionSlot.Weapon -> {
                val filtered = weaponPairs.filter { ids.contains(it.first.id) }
                // A group that matches none of this branch's candidates is dropped, so no branch
                // is built with an empty candidate set for its slot.
                if (filtered.isEmpty()) return@mapNotNull null
                branchWeaponPairs = filtered
                branchArmorByPart = armorByPart
            }
            is PartitionSlot.Armor -> {
                val filtered = armorByPart[slot.part].orEmpty().filter { ids.contains(it.name) }
                if (filtered.isEmpty()) return@mapNotNull null
                // Copies the map before replacing the single part, so the caller's map and the
                // sibling branches keep every piece for that part.
                branchArmorByPart = armorByPart.toMutableMap().apply { put(slot.part, filtered) }
                branchWeaponPairs = weaponPairs
            }
        }
        // Each branch keeps only the exclusions whose candidate for the split slot lies in its own
        // group.
        val branchExclusions = exclusions.filter { candidateId(it.loadout, plan.slot) in ids }
        SearchBranch(branchWeaponPairs, branchArmorByPart, branchExclusions, depth)
    }

    // Solves the model repeatedly, excluding each found combination, until `remaining` results or infeasibility.
    internal fun solveSingleBranch(
        weaponPairs: List<Pair<WeaponItem, Weapon>>,
        armorByPart: Map<ArmorPart, List<Armor>>,
        charmCandidates: List<Charm>,
        relevantDecorations: List<DecorationInventoryItem>,
        rampageAssignmentsByWeaponItemId: Map<String, RampageDecorationAssignment>,
        quriousArmorBySyntheticName: Map<String, QuriousArmor>,
        armorSkillsCache: Map<String, List<SkillLevel>>,
        skillCost: Map<String, Double>,
        targetSkillLevels: List<SkillLevel>,
        resistanceRequirements: List<ResistanceRequirement>,
        emptySlotRequirements: List<EmptySlotRequirement>,
        setBonusByName: Map<String, SetBonus>,
        relevantSetBonusNames: Set<String>,
        lockedEquipment: Set<EquipmentType>,
        remaining: Int,
        previousResults: List<Loadout> = emptyList(),
        shouldStop: () -> Boolean,
        onResult: (ScoredLoadout) -> Unit = {}
    ): List<ScoredLoadout> {
        val results = mutableListOf<ScoredLoadout>()
        // The use block closes the model on every exit, including the early returns below.
        LoadoutIlpModel(
            weaponPairs,
            armorByPart,
            charmCandidates,
            relevantDecorations,
            rampageAssignmentsByWeaponItemId,
            armorSkillsCache,
            skillCost,
            targetSkillLevels,
            resistanceRequirements,
            emptySlotRequirements,
            setBonusByName,
            relevantSetBonusNames,
            lockedEquipment
        ).use { model ->
            model.addWeaponVars()
            model.addArmorVars()
            model.addCharmVars()
            model.addDecorationVars()
            model.addBonusVars()
            // Constraints are added only after all the variable groups exist.
            model.addWeaponConstraint()
            model.addArmorPartConstraints()
            model.addCharmConstraint()
            // When the skill targets cannot be expressed, the method returns no results at all
            // rather than trying to solve.
            if (!model.addSkillTargetConstraints()) return emptyList()
            model.addResistanceTargetConstraints()
            model.addSlotCapacityConstraints()
            model.addDecorationInventoryConstraints()
            model.addBonusLinkingConstraints()
            // The secret-skill check ends the search in the same way when it fails.
            if (!model.addSecretSkillConstraints()) return emptyList()
            // Results from earlier runs are excluded before the first solve, so the loop does not
            // return them again.
            model.addExclusions(previousResults)

            // Armor whose name is a synthetic qurious name is wrapped as Qurious; all other armor
            // is wrapped as Base.
            fun armorItem(armor: Armor?): ArmorItem? {
                if (armor == null) return null
                val qurious = quriousArmorBySyntheticName[armor.name]
                return if (qurious != null) ArmorItem.Qurious(qurious) else ArmorItem.Base(armor)
            }

            // The loop makes at most `remaining` solves, and a value of zero or less runs none.
            for (i in 0 until remaining) {
                if (shouldStop()) break
                val result = model.solve(shouldStop)
                // The stop flag is checked again after solving, so a solution found while stopping
                // is thrown away.
                if (shouldStop() || !result.hasFeasibleSolution) break

                val solution = model.decodeLoadout()
                // Armor skills come from the cache by piece name, and a name that is not in the
                // cache adds no skills.
                val armorSkills = solution.selectedArmor.values.flatMap { armorSkillsCache[it.name] ?: emptyList() }
                val charmSkills = solution.charm?.skills ?: emptyList()
                // Decorations that the armor and charm skills make unnecessary for the targets are
                // pruned. The ones left are then placed again across the weapon, charm and armor
                // slots.
                val prunedDecorations = pruneUnnecessaryDecorations(
                    solution.decorationAssignments,
                    armorSkills,
                    charmSkills,
                    targetSkillLevels
                ).map { it.decoration }
                val decorationAssignments = assignDecorations(
                    prunedDecorations,
                    solution.weapon,
                    solution.charm,
                    solution.selectedArmor
                )

                val loadout = Loadout(
                    helm = armorItem(solution.selectedArmor[ArmorPart.Helm]),
                    chest = armorItem(solution.selectedArmor[ArmorPart.Chest]),
                    arm = armorItem(solution.selectedArmor[ArmorPart.Arm]),
                    waist = armorItem(solution.selectedArmor[ArmorPart.Waist]),
                    leg = armorItem(solution.selectedArmor[ArmorPart.Leg]),
                    weapon = solution.weaponItem,
                    charm = solution.charm,
                    decorationAssignments = decorationAssignments,
                    rampageDecorationAssignments = solution.rampageDecorationAssignments
                )

                // Counts the chosen pieces for each set. With three pieces of one set and
                // requirements for 2 and 4 pieces, only the 2-piece skill is added, at level 1.
                val setPieceCounts = HashMap<String, Int>()
                for (item in loadout.armorPieces) {
                    item.setBonus?.name?.let { setPieceCounts.merge(it, 1, Int::plus) }
                }
                val setBonusSkills = mutableListOf<SkillLevel>()
                for ((setName, count) in setPieceCounts) {
                    // A set name that has no entry in setBonusByName adds no bonus.
                    val bonus = setBonusByName[setName] ?: continue
                    for (requirement in bonus.requirements) {
                        if (count >= requirement.requiredPieceCount) {
                            setBonusSkills.add(SkillLevel(requirement.skill, 1))
                        }
                    }
                }

                // The score is the solver's objective value for the solution that was just
                // decoded.
                val scored = ScoredLoadout(
                    loadout.copy(setBonusSkills = setBonusSkills),
                    model.solver.objectiveValue()
                )
                results.add(scored)
                // Each result is reported as soon as it is found, before the next solve begins.
                onResult(scored)

                val armorNames = solution.selectedArmor.values.map { it.name }.toSet()
                // When nothing was selected there is no weapon or armor to exclude, so the loop
                // stops.
                if (solution.weapon == null && armorNames.isEmpty()) break
                // The exclusion is given only the weapon id and the armor names, not the charm or
                // the decorations.
                model.addExclusion(solution.weaponItem?.id, armorNames)
            }
        }
        return results
    }

    /**
     * One unit of branch work: the candidate weapons and armor, the exclusions that apply to them,
     * and how deep the split is.
     */
    internal data class SearchBranch(
        val weaponPairs: List<Pair<WeaponItem, Weapon>>,
        val armorByPart: Map<ArmorPart, List<Armor>>,
        val exclusions: List<ScoredLoadout>,
        val depth: Int
    )

    /**
     * Pairs a branch with the results it produced and whether it reported that it was exhausted.
     */
    internal data class SearchBranchRun(
        val branch: SearchBranch,
        val results: List<ScoredLoadout>,
        val isExhausted: Boolean
    )

    /**
     * These constants are internal, so other code in this module can read them.
     */
    internal companion object {
        const val BRANCH_EXCLUSION_LIMIT = 24
        const val PARTITION_SAMPLE_COUNT = 8
        const val PARTITION_SAMPLE_THRESHOLD = 50
        const val TAG = "IlpSearchEngine"
    }
}

/** What an exclusion compares: the weapon id and the armor pieces' ids. */
internal fun exclusionKey(loadout: Loadout): Pair<String?, List<String>> =
    loadout.weapon?.id to loadout.armorPieces.map { it.id }
