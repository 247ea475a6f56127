/*
 * Splits a loadout search into groups of candidates for one slot, which is the weapon or a single
 * armor part, and runs the resulting branches concurrently. chooseBalancedPartitionSlot and
 * makeSubdivisionPlan each build a plan per slot with makePartitionPlan. They then use candidateId
 * to count how many sampled or previous loadouts land in each group, and keep the best-scoring
 * slot or plan. makePartitionPlan fills groups greedily, placing heavily sampled candidates first.
 * runSearchBranches hands out branch indices from a shared counter to at most workerCap
 * coroutines.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.WeaponItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

fun chooseBalancedPartitionSlot(
    weaponItems: List<WeaponItem>,
    armorByPart: Map<ArmorPart, List<Armor>>,
    prefersArmor: Boolean,
    sampledLoadouts: List<Loadout>,
    maximumGroupCount: Int,
    minimumCandidateCount: Int = 4
): PartitionSlot? {
    // A minimum below 2 is raised to 2, so a slot needs at least two candidates to qualify below;
    // for example, 0 becomes 2.
    val safeMinimum = minimumCandidateCount.coerceAtLeast(2)
    val baseSlot = choosePartitionSlot(
        weaponItems.size,
        ArmorPart.entries.associateWith { armorByPart[it]?.size ?: 0 },
        prefersArmor,
        safeMinimum
    )
    // With one group or no samples there is no spread to measure, so the slot from
    // choosePartitionSlot is returned as is.
    if (maximumGroupCount <= 1 || sampledLoadouts.isEmpty()) return baseSlot

    // Compare the usual split against the preferred slots by how evenly the
    // sampled loadouts spread over each slot's partition groups.
    val preferredSlots = buildList {
        ArmorPart.entries
            .filter { (armorByPart[it]?.size ?: 0) >= safeMinimum }
            .forEach { add(PartitionSlot.Armor(it)) }
        // The weapon slot is compared only when armor is not preferred or no armor part qualified.
        if (!prefersArmor || isEmpty()) {
            if (weaponItems.size >= safeMinimum) add(PartitionSlot.Weapon)
        }
    }

    data class Balance(
        val occupiedGroupCount: Int,
        val maximumGroupLoad: Int,
        val squaredGroupLoad: Int,
        val candidateCount: Int
    ) {
        /**
         * More occupied groups wins first, then a smaller largest group, then a smaller sum of
         * squares, then more candidates. For example, loads [2,2] beat [3,1]: both occupy 2
         * groups, but 2 < 3.
         */
        fun isBetterThan(other: Balance): Boolean = when {
            occupiedGroupCount != other.occupiedGroupCount ->
                occupiedGroupCount > other.occupiedGroupCount
            maximumGroupLoad != other.maximumGroupLoad ->
                maximumGroupLoad < other.maximumGroupLoad
            squaredGroupLoad != other.squaredGroupLoad ->
                squaredGroupLoad < other.squaredGroupLoad
            else -> candidateCount > other.candidateCount
        }
    }

    // Counts the sampled loadouts per group of this slot's plan. Loadouts with an empty slot, or
    // whose id is not in the plan, are skipped. Returns null if there is no plan or no sample
    // landed anywhere.
    fun balanceOf(slot: PartitionSlot): Balance? {
        val plan = makePartitionPlan(slot, weaponItems, armorByPart, sampledLoadouts, maximumGroupCount)
            ?: return null
        val groups = plan.candidateIdGroups
        val groupByCandidate = groups.flatMapIndexed { groupIndex, ids ->
            ids.map { id -> id to groupIndex }
        }.associate { it }
        val loads = IntArray(groups.size)
        sampledLoadouts.forEach { loadout ->
            val id = candidateId(loadout, slot) ?: return@forEach
            val group = groupByCandidate[id] ?: return@forEach
            loads[group] += 1
        }
        if (loads.none { it > 0 }) return null
        return Balance(
            occupiedGroupCount = loads.count { it > 0 },
            maximumGroupLoad = loads.maxOrNull() ?: 0,
            squaredGroupLoad = loads.sumOf { it * it },
            candidateCount = groups.sumOf { it.size }
        )
    }
    var bestSlot: PartitionSlot? = baseSlot
    // The base slot starts as best and is replaced only by a strictly better balance, so ties keep
    // the earlier slot. If no slot has a balance, baseSlot is returned.
    var bestBalance: Balance? = baseSlot?.let { balanceOf(it) }
    preferredSlots.forEach { slot ->
        val candidate = balanceOf(slot)
        if (candidate != null && (bestBalance == null || candidate.isBetterThan(bestBalance!!))) {
            bestSlot = slot
            bestBalance = candidate
        }
    }
    return bestSlot
}

fun makePartitionPlan(
    slot: PartitionSlot,
    weaponItems: List<WeaponItem>,
    armorByPart: Map<ArmorPart, List<Armor>>,
    sampledLoadouts: List<Loadout>,
    maximumGroupCount: Int
): CandidatePartitionPlan? {
    // The list order of the keys matters: each key's index breaks ties below and restores order in
    // the final groups.
    val candidateIds = when (slot) {
        PartitionSlot.Weapon -> weaponItems.map { it.id }
        is PartitionSlot.Armor -> armorByPart[slot.part].orEmpty().map { it.name }
    }
    if (candidateIds.isEmpty() || maximumGroupCount <= 0) return null

    // Each key maps to the number of sampled loadouts holding it; unsampled keys are absent and
    // read as 0.
    val sampledCountById = buildMap<String, Int> {
        sampledLoadouts.forEach { loadout ->
            val id = candidateId(loadout, slot) ?: return@forEach
            merge(id, 1, Int::plus)
        }
    }
    val groupCount = minOf(candidateIds.size, maximumGroupCount)
    val groups = MutableList(groupCount) { mutableListOf<Pair<Int, String>>() }
    val sampledLoad = IntArray(groupCount)
    val candidateLoad = IntArray(groupCount)

    // Candidates are placed heaviest-sampled first, with ties in input order. For example, A=3,
    // B=2, C=1, D=0 over 2 groups gives A→0 (loads 3/0), B→1 (3/2), C→1 (3/3). D then goes by
    // candidate count, 1 versus 2, to group 0.
    candidateIds
        .withIndex()
        .sortedWith(
            compareByDescending<IndexedValue<String>> { sampledCountById[it.value] ?: 0 }
                .thenBy { it.index }
        )
        .forEach { indexed ->
            val sampledCount = sampledCountById[indexed.value] ?: 0
            var target = 0
            for (group in 1 until groupCount) {
                // A sampled candidate goes to the group with the least sampled load, then the
                // fewest candidates. An unsampled one goes to the group with the fewest
                // candidates. Full ties keep the lowest group index.
                val better = if (sampledCount > 0) {
                    sampledLoad[group] < sampledLoad[target] ||
                        (sampledLoad[group] == sampledLoad[target] &&
                            candidateLoad[group] < candidateLoad[target])
                } else {
                    candidateLoad[group] < candidateLoad[target] ||
                        (candidateLoad[group] == candidateLoad[target] &&
                            sampledLoad[group] < sampledLoad[target])
                }
                if (better) target = group
            }
            groups[target].add(indexed.index to indexed.value)
            sampledLoad[target] += sampledCount
            candidateLoad[target] += 1
        }

    // Each group is re-sorted by original index, so its members follow the input order.
    return CandidatePartitionPlan(
        slot = slot,
        candidateIdGroups = groups.map { group -> group.sortedBy { it.first }.map { it.second } }
    )
}

// Pick the subdivision that spreads the previous frontier best: lowest maximum
// group load, then lowest squared load, then most occupied groups, then most
// candidates. Only plans that cover every previous loadout and split it are kept.
fun makeSubdivisionPlan(
    weaponItems: List<WeaponItem>,
    armorByPart: Map<ArmorPart, List<Armor>>,
    previousLoadouts: List<Loadout>,
    maximumGroupCount: Int
): CandidatePartitionPlan? {
    // A subdivision needs at least two groups and a non-empty frontier to split.
    if (maximumGroupCount <= 1 || previousLoadouts.isEmpty()) return null

    // Only slots with more than one candidate can send the frontier to different groups. Armor
    // parts come in entries order, then the weapon, and ties keep the earlier slot.
    val slots = buildList {
        ArmorPart.entries
            .filter { (armorByPart[it].orEmpty()).size > 1 }
            .forEach { add(PartitionSlot.Armor(it)) }
        if (weaponItems.size > 1) add(PartitionSlot.Weapon)
    }

    data class Score(
        val maximumGroupLoad: Int,
        val squaredGroupLoad: Int,
        val occupiedGroupCount: Int,
        val candidateCount: Int
    ) {
        fun isBetterThan(other: Score): Boolean = when {
            maximumGroupLoad != other.maximumGroupLoad ->
                maximumGroupLoad < other.maximumGroupLoad
            squaredGroupLoad != other.squaredGroupLoad ->
                squaredGroupLoad < other.squaredGroupLoad
            occupiedGroupCount != other.occupiedGroupCount ->
                occupiedGroupCount > other.occupiedGroupCount
            else -> candidateCount > other.candidateCount
        }
    }

    var bestPlan: CandidatePartitionPlan? = null
    var bestScore: Score? = null
    slots.forEach { slot ->
        val plan = makePartitionPlan(slot, weaponItems, armorByPart, previousLoadouts, maximumGroupCount)
            ?: return@forEach
        val groupByCandidate = plan.candidateIdGroups.flatMapIndexed { groupIndex, ids ->
            ids.map { id -> id to groupIndex }
        }.associate { it }
        val groupLoad = IntArray(plan.candidateIdGroups.size)
        var coveredFrontier = 0
        previousLoadouts.forEach { loadout ->
            val id = candidateId(loadout, slot) ?: return@forEach
            val groupIndex = groupByCandidate[id] ?: return@forEach
            groupLoad[groupIndex] += 1
            coveredFrontier += 1
        }
        // A plan is dropped unless every previous loadout has an item in this slot that the plan
        // groups.
        if (coveredFrontier != previousLoadouts.size) return@forEach
        val maximumLoad = groupLoad.maxOrNull() ?: previousLoadouts.size
        // A plan that puts the whole frontier in one group does not split it. For example, with 5
        // loadouts, loads [5,0] are dropped and [3,2] are kept.
        if (maximumLoad >= previousLoadouts.size) return@forEach
        val score = Score(
            maximumGroupLoad = maximumLoad,
            squaredGroupLoad = groupLoad.sumOf { it * it },
            occupiedGroupCount = groupLoad.count { it > 0 },
            candidateCount = plan.candidateIdGroups.sumOf { it.size }
        )
        if (bestScore == null || score.isBetterThan(bestScore!!)) {
            bestPlan = plan
            bestScore = score
        }
    }
    return bestPlan
}

/**
 * Returns null when the loadout has nothing in that slot, so callers skip such loadouts.
 */
fun candidateId(loadout: Loadout, slot: PartitionSlot): String? = when (slot) {
    PartitionSlot.Weapon -> loadout.weapon?.id
    is PartitionSlot.Armor -> when (slot.part) {
        ArmorPart.Helm -> loadout.helm?.id
        ArmorPart.Chest -> loadout.chest?.id
        ArmorPart.Arm -> loadout.arm?.id
        ArmorPart.Waist -> loadout.waist?.id
        ArmorPart.Leg -> loadout.leg?.id
    }
}

/**
 * Round-robin split: 5 items over 2 groups gives indices [0,2,4] and [1,3]. No group is ever
 * created empty.
 */
fun <T> partitionCandidates(candidates: List<T>, maximumGroupCount: Int): List<List<T>> {
    if (candidates.isEmpty() || maximumGroupCount <= 0) return emptyList()
    val groupCount = minOf(candidates.size, maximumGroupCount)
    val groups = MutableList(groupCount) { mutableListOf<T>() }
    candidates.forEachIndexed { index, candidate ->
        groups[index % groupCount].add(candidate)
    }
    return groups
}

suspend fun <T> runSearchBranches(
    branchCount: Int,
    workerCap: Int,
    shouldStop: () -> Boolean,
    runBranch: suspend (Int) -> List<T>
): List<T> = coroutineScope {
    // A non-positive count or cap starts no workers and yields an empty result.
    if (branchCount <= 0 || workerCap <= 0) return@coroutineScope emptyList()
    // getAndIncrement gives each branch index to exactly one worker, and no index is run twice.
    val nextBranch = AtomicInteger(0)
    val workers = List(minOf(workerCap, branchCount)) {
        async {
            buildList {
                // The stop check runs before each claim, so a running branch finishes and
                // unclaimed branches are skipped. Results come back per worker in claim order, not
                // in branch index order.
                while (!shouldStop()) {
                    val branchIndex = nextBranch.getAndIncrement()
                    if (branchIndex >= branchCount) break
                    addAll(runBranch(branchIndex))
                }
            }
        }
    }
    workers.awaitAll().flatten()
}
