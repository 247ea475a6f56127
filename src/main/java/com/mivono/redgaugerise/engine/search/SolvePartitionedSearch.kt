/*
 * Runs a loadout search in parallel coroutines by splitting the candidates of one equipment slot
 * into groups, turning each group into a search branch and running a bounded number of branches at
 * once. Each finished branch sends its run through a channel back to the single solve loop. That
 * loop merges the results and, when the branch was not exhausted and no stop was requested, either
 * splits it into child branches or queues it again. All branches share an atomic completed count,
 * a concurrent set of seen loadout keys and a stop flag, so the result limit holds across them.
 * The pilot results seed the count and the seen set before any branch starts.
 */
package com.mivono.redgaugerise.engine.search

import android.util.Log
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SolvePartitionedSearch(
    private val partitionSlot: PartitionSlot,
    private val weaponPairs: List<Pair<WeaponItem, Weapon>>,
    private val armorByPart: Map<ArmorPart, List<Armor>>,
    private val initialResults: List<ScoredLoadout>,
    private val resultLimit: Int,
    private val engine: IlpSearchEngine,
    private val onProgress: (Int) -> Unit,
    private val shouldStop: () -> Boolean,
    private val charmCandidates: List<Charm>,
    private val relevantDecorations: List<DecorationInventoryItem>,
    private val rampageAssignmentsByWeaponItemId: Map<String, RampageDecorationAssignment>,
    private val quriousArmorBySyntheticName: Map<String, QuriousArmor>,
    private val armorSkillsCache: Map<String, List<SkillLevel>>,
    private val skillCost: Map<String, Double>,
    private val targetSkillLevels: List<SkillLevel>,
    private val resistanceRequirements: List<ResistanceRequirement>,
    private val emptySlotRequirements: List<EmptySlotRequirement>,
    private val setBonusByName: Map<String, SetBonus>,
    private val relevantSetBonusNames: Set<String>,
    private val lockedEquipment: Set<EquipmentType>,
) {

    /**
     * An extension on CoroutineScope so that branch coroutines launch as children of the caller's
     * scope, which lets cancelling that scope reach every branch.
     */
    suspend fun CoroutineScope.solve(): List<ScoredLoadout> {
        // An armor part that is missing from the map counts as zero candidates.
        val candidateCount = when (val slot = partitionSlot) {
            PartitionSlot.Weapon -> weaponPairs.size
            is PartitionSlot.Armor -> armorByPart[slot.part].orEmpty().size
        }
        // With nothing to partition, an empty list comes back at once.
        if (candidateCount == 0) return emptyList()

        // Leaves two processors free and clamps the result to 1..8: 4 cores give 2, 2 cores give 0
        // and so 1, and 16 cores give 14, capped at 8. The same number also caps the group count
        // and the number of concurrent branches.
        val parallelism = (Runtime.getRuntime().availableProcessors() - 2).coerceIn(1, 8)
        val pilot = initialResults.take(resultLimit)
        // When no plan can be made, the pilot results are the whole answer.
        val plan = makePartitionPlan(
            slot = partitionSlot,
            weaponItems = weaponPairs.map { it.first },
            armorByPart = armorByPart,
            sampledLoadouts = pilot.map { it.loadout },
            maximumGroupCount = parallelism,
        ) ?: return pilot
        // Root branches start at depth 0 and carry the pilot loadouts as exclusions, so they look
        // past what the pilot already found.
        val seed = engine.makeChildBranches(plan, weaponPairs, armorByPart, pilot, 0)
        Log.i("IlpSearchEngine", "[Search] candidates=$candidateCount groups=${seed.size} pilot=${pilot.size}")

        // Starts at the pilot size so that progress continues from the pilot instead of restarting
        // at zero.
        val completed = AtomicInteger(pilot.size)
        // A loadout that leaves the partitioned part empty fits sibling groups too, so the count
        // only takes loadouts not seen before.
        val seen = ConcurrentHashMap.newKeySet<Pair<String?, List<String>>>()
        pilot.forEach { seen += exclusionKey(it.loadout) }
        val stop = AtomicBoolean(false)
        if (pilot.isNotEmpty()) onProgress(pilot.size)
        // A pilot that already fills the limit sets stop before any launch, so the launch loop
        // starts nothing and the pilot is returned.
        if (pilot.size >= resultLimit) stop.set(true)

        val pending = ArrayDeque(seed)
        // The channel is unlimited, so send never suspends a branch, and each launched coroutine
        // sends exactly one run.
        val completedRuns = Channel<IlpSearchEngine.SearchBranchRun>(Channel.UNLIMITED)
        // merged, active and pending are only touched by this solve loop, never inside branch
        // coroutines.
        val merged = pilot.toMutableList()
        var active = 0

        fun launchOne(branch: IlpSearchEngine.SearchBranch) = launch {
            val run = branch.runBranch(
                stop,
                shouldStop,
                engine,
                charmCandidates,
                relevantDecorations,
                rampageAssignmentsByWeaponItemId,
                quriousArmorBySyntheticName,
                armorSkillsCache,
                skillCost,
                targetSkillLevels,
                resistanceRequirements,
                emptySlotRequirements,
                setBonusByName,
                relevantSetBonusNames,
                lockedEquipment,
                completed,
                seen,
                onProgress,
                resultLimit,
            )
            completedRuns.send(run)
        }

        // Fills the free worker slots from the front of the queue, up to parallelism.
        while (active < parallelism && pending.isNotEmpty() && !stop.get() && !shouldStop()) {
            launchOne(pending.removeFirst())
            active++
        }
        // Nothing was launched because the queue was empty or a stop was already in effect, so no
        // run will ever arrive.
        if (active <= 0) {
            completedRuns.close()
            return merged
        }
        while (true) {
            // Suspends until some branch finishes; each receive matches one launch, which keeps
            // active equal to the number of outstanding coroutines. All of the run's results are
            // appended; the seen set only gates the progress count.
            val run = completedRuns.receive()
            active--
            merged += run.results
            if (shouldStop()) stop.set(true)
            // An exhausted branch, or any branch once a stop is set, is dropped instead of being
            // revisited.
            if (!stop.get() && !run.isExhausted) {
                // The branch's exclusions already include the results of this run, because
                // runBranch appended them before returning.
                val history = run.branch.exclusions.map { it.loadout }
                val subPlan = makeSubdivisionPlan(
                    weaponItems = run.branch.weaponPairs.map { it.first },
                    armorByPart = run.branch.armorByPart,
                    previousLoadouts = history,
                    maximumGroupCount = parallelism,
                )
                // When the branch cannot be subdivided, it goes back on the queue with its longer
                // exclusion list and continues past the loadouts already found.
                if (subPlan != null) {
                    val children = engine.makeChildBranches(
                        plan = subPlan,
                        weaponPairs = run.branch.weaponPairs,
                        armorByPart = run.branch.armorByPart,
                        exclusions = run.branch.exclusions,
                        depth = run.branch.depth + 1,
                    )
                    Log.i(
                        "IlpSearchEngine",
                        "[Search] subdivide depth=${run.branch.depth} slot=${subPlan.slot} history=${history.size} " +
                            "children=${children.size} loads=${children.map { it.exclusions.size }}",
                    )
                    // Children join the end of the queue, so older pending branches run first.
                    pending += children
                } else {
                    pending += run.branch
                }
            }
            while (active < parallelism && pending.isNotEmpty() && !stop.get() && !shouldStop()) {
                launchOne(pending.removeFirst())
                active++
            }
            // The loop ends only once no coroutine is outstanding, so after a stop it drains the
            // running branches, launches nothing new and keeps their results.
            if (active <= 0) break
        }
        completedRuns.close()
        return merged
    }

    private companion object {
        /**
         * Runs one solve for a branch and reports whether the branch has anything more to give.
         */
        suspend fun IlpSearchEngine.SearchBranch.runBranch(
            stop: AtomicBoolean,
            shouldStop: () -> Boolean,
            engine: IlpSearchEngine,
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
            completed: AtomicInteger,
            seen: MutableSet<Pair<String?, List<String>>>,
            onProgress: (Int) -> Unit,
            resultLimit: Int,
        ): IlpSearchEngine.SearchBranchRun {
            val context = coroutineContext
            // Skips the solve when cancelled or stopped; the run counts as not exhausted, and the
            // caller's stop check then drops it.
            if (!context.isActive || stop.get() || shouldStop()) {
                return IlpSearchEngine.SearchBranchRun(this, emptyList(), false)
            }
            // Asks for at most the branch exclusion limit minus the exclusions already held, and
            // never fewer than one. If the constant were 10, 4 exclusions would allow 6 results,
            // and 12 exclusions would still allow 1.
            val branchLimit = maxOf(1, IlpSearchEngine.BRANCH_EXCLUSION_LIMIT - exclusions.size)
            val searchStart = System.nanoTime()
            // The solve polls coroutine cancellation, the shared stop flag and the external stop.
            // Only a loadout whose key is new to the shared seen set advances the count, so a
            // loadout found by two sibling branches counts once.
            val branchResults = engine.solveSingleBranch(
                weaponPairs = weaponPairs,
                armorByPart = armorByPart,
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
                lockedEquipment = lockedEquipment,
                remaining = branchLimit,
                previousResults = exclusions.map { it.loadout },
                shouldStop = { !context.isActive || stop.get() || shouldStop() },
                onResult = { result ->
                    if (seen.add(exclusionKey(result.loadout))) {
                        val current = completed.incrementAndGet()
                        // Progress is clamped to resultLimit because concurrent branches can push
                        // the counter past it.
                        onProgress(minOf(current, resultLimit))
                        // Reaching the limit sets the shared flag, which every other branch sees
                        // through its own shouldStop check.
                        if (current >= resultLimit) stop.set(true)
                    }
                },
            )
            val searchElapsedMs = (System.nanoTime() - searchStart) / 1_000_000
            Log.i(
                "IlpSearchEngine",
                "[Search] depth=$depth history=${exclusions.size} results=${branchResults.size} ms=$searchElapsedMs",
            )
            // Appending this run's results to the exclusions means a requeued or subdivided branch
            // will not return the same loadouts again.
            val nextBranch = copy(exclusions = exclusions + branchResults)
            // Exhausted only when the search ran uninterrupted and found fewer than the branch limit.
            val exhausted = context.isActive && !stop.get() && !shouldStop() && branchResults.size < branchLimit
            return IlpSearchEngine.SearchBranchRun(nextBranch, branchResults, exhausted)
        }
    }
}
