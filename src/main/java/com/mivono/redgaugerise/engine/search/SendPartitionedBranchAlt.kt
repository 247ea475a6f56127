/*
 * Executes a single search branch through runBranch and delivers the resulting run to the
 * receiving channel, as a file-private extension. Arguments pass straight through by name, so
 * runBranch works on the caller's own AtomicBoolean stop flag and AtomicInteger counter, and
 * changes it makes to them stay visible to the caller. Sending happens only after runBranch
 * returns, so the channel never carries a partial run.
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
 * The function is inline, but shouldStop and onProgress are noinline, so they remain callable
 * objects that runBranch can receive and keep as values.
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
    // Argument evaluation completes runBranch first; send may then suspend until the channel
    // accepts, and throws on a closed channel. A runBranch exception skips the send.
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
