/*
 * Runs one search branch and pushes its result into a channel of branch runs, through an extension
 * visible only within this file. Every input goes by name, unchanged, to runBranch, so the
 * stopFlag, counter and onProgress objects reach the branch as the same instances the caller
 * holds. The branch runs to completion before the channel sees anything, so a consumer only ever
 * receives finished runs.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.DecorationInventoryItem
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillLevel

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.Channel

/**
 * Marked inline, with noinline on shouldStop and onProgress: those two lambdas stay function
 * objects, so they can be passed to runBranch as ordinary values rather than inlined.
 */
private suspend inline fun Channel<IlpSearchEngine.SearchBranchRun>.sendPartitionedBranch(
    branch: IlpSearchEngine.SearchBranch,
    stopFlag: AtomicBoolean,
    noinline shouldStop: () -> Boolean,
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
    counter: AtomicInteger,
    noinline onProgress: ((Int) -> Unit),
    resultLimit: Int,
) {
    // send suspends while the channel cannot take the run and throws if the channel is closed; if
    // runBranch throws, nothing is sent.
    send(
        runBranch(
            stopFlag = stopFlag,
            shouldStop = shouldStop,
            engine = engine,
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
            counter = counter,
            onProgress = onProgress,
            resultLimit = resultLimit,
            branch = branch,
        ),
    )
}
