package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.EmptySlotRequirement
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

class IlpSearchEngine(private val gameDb: GameDatabase) : SearchEngine {

    override suspend fun search(
        search: Search,
        inventory: Inventory,
        hasEFAConfig: Boolean,
        onProgress: (Int) -> Unit,
        shouldStop: () -> Boolean
    ): List<Loadout> = withContext(Dispatchers.Default) {
        // With no limit set on the search method, 10 builds are requested.
        val requestedBuildCount = search.method.resultLimit ?: 10
        val preparation = prepareSearchInputs(
            search = search,
            gameDb = gameDb,
            inventory = inventory,
            hasEfaConfig = hasEFAConfig,
            requestedBuildCount = requestedBuildCount
        )

        val filteredWeaponPairs = preparation.weaponPairs
        val armorByPart = preparation.armorByPart

        // The partition slot is chosen with a preference for armor and must offer at least as many
        // candidates as builds requested.
        solvePartitioned(
            partitionSlot = pickPartitionSlot(
                weaponCount = filteredWeaponPairs.size,
                armorByPart = armorByPart,
                prefersArmor = true,
                minimumCandidateCount = requestedBuildCount
            ),
            weaponPairs = filteredWeaponPairs,
            armorByPart = armorByPart,
            charmCandidates = preparation.charmCandidates,
            relevantDecorations = preparation.relevantDecorations,
            rampageAssignmentsByWeaponItemId = preparation.rampageAssignmentsByWeaponItemId,
            quriousArmorBySyntheticName = preparation.quriousArmorBySyntheticName,
            armorSkillsCache = preparation.armorSkillsCache,
            skillCost = preparation.skillCost,
            targetSkillLevels = preparation.targetSkillLevels,
            resistanceRequirements = preparation.resistanceRequirements,
            emptySlotRequirements = preparation.emptySlotRequirements,
            setBonusByName = preparation.setBonusByName,
            relevantSetBonusNames = preparation.relevantSetBonusNames,
            resultLimit = requestedBuildCount,
            initialResults = emptyList(),
            onProgress = onProgress,
            shouldStop = shouldStop
        ).map { it.loadout }
    }

    private fun pickPartitionSlot(
        weaponCount: Int,
        armorByPart: Map<ArmorPart, List<Armor>>,
        prefersArmor: Boolean,
        minimumCandidateCount: Int
    ): PartitionSlot = choosePartitionSlot(
        weaponCount,
        ArmorPart.entries.associateWith { armorByPart[it]?.size ?: 0 },
        prefersArmor,
        minimumCandidateCount
    )

    private suspend fun solvePartitioned(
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
        resultLimit: Int,
        initialResults: List<ScoredLoadout>,
        onProgress: (Int) -> Unit,
        shouldStop: () -> Boolean
    ): List<ScoredLoadout> = coroutineScope {
        val candidateIds = when (partitionSlot) {
            // Weapons are identified by item id and armor by name, and candidateId in
            // makeChildBranches must use the same keys.
            PartitionSlot.Weapon -> weaponPairs.map { it.first.id }
            is PartitionSlot.Armor -> armorByPart[partitionSlot.part].orEmpty().map { it.name }
        }
        // Small candidate spaces are solved as one branch; larger ones are split into parallel groups.
        val groupCount = if (candidateIds.size >= PARTITION_SAMPLE_THRESHOLD) PARTITION_SAMPLE_COUNT else 1
        // Ceiling division spreads ids evenly, e.g. 53 ids over 8 groups gives size 7 and 8 chunks
        // of at most 7 (the last holds 4). With fewer than 50 ids, groupCount is 1 and a single
        // chunk holds every id. The floor of 1 keeps chunked() from failing when there are no
        // candidates.
        val groupSize = ((candidateIds.size + groupCount - 1) / groupCount).coerceAtLeast(1)
        val plan = CandidatePartitionPlan(partitionSlot, candidateIds.chunked(groupSize))
        // Only the first 24 prior results are carried as exclusions, which bounds the number of
        // exclusion constraints each branch model receives.
        val exclusions = initialResults.take(BRANCH_EXCLUSION_LIMIT)
        // If every group filters down to nothing, one unpartitioned branch at depth 0 still runs,
        // so the search never ends with zero branches.
        val branches = makeChildBranches(plan, weaponPairs, armorByPart, exclusions, 1)
            .ifEmpty { listOf(SearchBranch(weaponPairs, armorByPart, exclusions, 0)) }

        val completed = AtomicInteger()
        val runs = branches.map { branch ->
            async {
                val results = solveSingleBranch(
                    weaponPairs = branch.weaponPairs,
                    armorByPart = branch.armorByPart,
                    charmCandidates = charmCandidates,
                    relevantDecorations = relevantDecorations,
                    rampageAssignmentsByWeaponItemId = rampageAssignmentsByWeaponItemId,
                    quriousArmorBySyntheticName = quriousArmorBySyntheticName,
                    armorSkillsCache = armorSkillsCache,
                    skillCost = skillCost,
                    targetSkillLevels = targetSkillLevels,
                    resistanceRequirements = resistanceRequirements,
                    emptySlotRequirements = emptySlotRequirements,
                    setBonusByName = setBonusByName,
                    relevantSetBonusNames = relevantSetBonusNames,
                    remaining = resultLimit,
                    previousResults = branch.exclusions.map { it.loadout },
                    shouldStop = shouldStop
                )
                // Progress counts finished branches and not found results, e.g. 3 of 8 branches
                // done reports 37. Any coroutine may call this when its branch completes.
                onProgress(completed.incrementAndGet() * 100 / branches.size)
                // A branch that returns fewer than resultLimit results has run out of feasible
                // combinations before reaching the limit.
                SearchBranchRun(branch, results, isExhausted = results.size < resultLimit)
            }
        }.awaitAll()

        (initialResults + runs.flatMap { it.results })
            .distinctBy { it.loadout }
            .sortedByDescending { it.score }
            .take(resultLimit.coerceAtLeast(0))
    }

    private fun makeChildBranches(
        plan: CandidatePartitionPlan,
        weaponPairs: List<Pair<WeaponItem, Weapon>>,
        armorByPart: Map<ArmorPart, List<Armor>>,
        exclusions: List<ScoredLoadout>,
        depth: Int
    ): List<SearchBranch> = plan.candidateIdGroups.mapNotNull { group ->
        val ids = group.toHashSet()
        val branchWeaponPairs: List<Pair<WeaponItem, Weapon>>
        val branchArmorByPart: Map<ArmorPart, List<Armor>>
        when (val slot = plan.slot) {
            PartitionSlot.Weapon -> {
                val filtered = weaponPairs.filter { ids.contains(it.first.id) }
                // Groups left empty after filtering yield no branch.
                if (filtered.isEmpty()) return@mapNotNull null
                branchWeaponPairs = filtered
                branchArmorByPart = armorByPart
            }
            is PartitionSlot.Armor -> {
                val filtered = armorByPart[slot.part].orEmpty().filter { ids.contains(it.name) }
                if (filtered.isEmpty()) return@mapNotNull null
                // The map is copied before one part's list is replaced, so sibling branches and
                // the caller keep the full armor lists.
                branchArmorByPart = armorByPart.toMutableMap().apply { put(slot.part, filtered) }
                branchWeaponPairs = weaponPairs
            }
        }
        // A branch receives only the prior results whose partitioned candidate falls in its own
        // group, since any other loadout already lies outside that branch's search space.
        val branchExclusions = exclusions.filter { candidateId(it.loadout, plan.slot) in ids }
        SearchBranch(branchWeaponPairs, branchArmorByPart, branchExclusions, depth)
    }

    // Solves the model repeatedly, excluding each found combination, until `remaining` results or infeasibility.
    private fun solveSingleBranch(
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
        remaining: Int,
        previousResults: List<Loadout> = emptyList(),
        shouldStop: () -> Boolean,
        onResult: (ScoredLoadout) -> Unit = {}
    ): List<ScoredLoadout> {
        val results = mutableListOf<ScoredLoadout>()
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
            relevantSetBonusNames
        ).use { model ->
            model.addWeaponVars()
            model.addArmorVars()
            model.addCharmVars()
            model.addDecorationVars()
            model.addBonusVars()
            model.addWeaponConstraint()
            model.addArmorPartConstraints()
            model.addCharmConstraint()
            // An empty result here means the skill targets cannot be met with these candidates, so
            // no solve is attempted.
            if (!model.addSkillTargetConstraints()) return emptyList()
            model.addResistanceTargetConstraints()
            model.addSlotCapacityConstraints()
            model.addDecorationInventoryConstraints()
            model.addBonusLinkingConstraints()
            // Same early exit as above, for the secret skill constraints.
            if (!model.addSecretSkillConstraints()) return emptyList()
            model.addExclusions(previousResults)

            // A synthetic armor name that maps to a qurious entry is returned as that qurious
            // item. Every other armor is returned as its base item.
            fun armorItem(armor: Armor?): ArmorItem? {
                if (armor == null) return null
                val qurious = quriousArmorBySyntheticName[armor.name]
                return if (qurious != null) ArmorItem.Qurious(qurious) else ArmorItem.Base(armor)
            }

            for (i in 0 until remaining) {
                if (shouldStop()) break
                val result = model.solve(shouldStop)
                // The stop flag is checked again after solving, so a solution found while a stop
                // was requested is discarded.
                if (shouldStop() || !result.hasFeasibleSolution) break

                // The solver may place decorations that are not needed to reach the targets.
                // Pruning runs against the skills already supplied by the armor and charm, and
                // only then are the remaining decorations assigned to slots.
                val solution = model.decodeLoadout()
                val armorSkills = solution.selectedArmor.values.flatMap { armorSkillsCache[it.name] ?: emptyList() }
                val charmSkills = solution.charm?.skills ?: emptyList()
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
                    decorations = decorationAssignments,
                    rampageDecorations = solution.rampageDecorationAssignments
                )

                // Set bonus skills are counted from the finished loadout's pieces. Each
                // requirement whose piece count is met adds its skill at level 1, e.g. 3 pieces of
                // a set satisfy requirements of 2 and 3 but not 4.
                val setPieceCounts = HashMap<String, Int>()
                for (item in loadout.armorPieces) {
                    item.setBonus?.name?.let { setPieceCounts.merge(it, 1, Int::plus) }
                }
                val setBonusSkills = mutableListOf<SkillLevel>()
                for ((setName, count) in setPieceCounts) {
                    // A set name with no matching entry in setBonusByName contributes no skills.
                    val bonus = setBonusByName[setName] ?: continue
                    for (requirement in bonus.requirements) {
                        if (count >= requirement.requiredPieceCount) {
                            setBonusSkills.add(SkillLevel(requirement.skill, 1))
                        }
                    }
                }

                val scored = ScoredLoadout(
                    loadout.copy(setBonusSkills = setBonusSkills),
                    model.solver.objectiveValue()
                )
                results.add(scored)
                onResult(scored)

                // Exclusion works on the weapon id plus the armor names only, so the next solve
                // must differ in weapon or armor. A loadout that only changes charm or decorations
                // is not offered as a new result.
                val armorNames = solution.selectedArmor.values.map { it.name }.toSet()
                // With neither a weapon nor armor there is nothing to exclude, so the same
                // solution would repeat on every pass; the loop stops here.
                if (solution.weapon == null && armorNames.isEmpty()) break
                model.addExclusion(solution.weaponItem?.id, armorNames)
            }
        }
        return results
    }

    /**
     * depth is 1 for a partition child and 0 for the single fallback branch.
     */
    private data class SearchBranch(
        val weaponPairs: List<Pair<WeaponItem, Weapon>>,
        val armorByPart: Map<ArmorPart, List<Armor>>,
        val exclusions: List<ScoredLoadout>,
        val depth: Int
    )

    private data class SearchBranchRun(
        val branch: SearchBranch,
        val results: List<ScoredLoadout>,
        val isExhausted: Boolean
    )

    private companion object {
        const val BRANCH_EXCLUSION_LIMIT = 24
        const val PARTITION_SAMPLE_COUNT = 8
        const val PARTITION_SAMPLE_THRESHOLD = 50
        const val TAG = "IlpSearchEngine"
    }
}
