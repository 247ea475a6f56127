/*
 * Runs one equipment search from start to finish. It reads the Search and the Inventory, builds
 * the set-bonus, decoration-cost and candidate tables, and prunes dominated armor, charms and
 * decorations. It then passes everything to IlpSearchEngine, either as a single branch or split on
 * a partition slot across threads. Two tables are filled while armor is collected and are shared
 * with the solver: quriousArmorsByName and solverArmorNameToSkills. Results come back as
 * ScoredLoadouts, which are sorted by scoredLoadoutOrdering and capped at resultLimit. Stopping is
 * decided by the coroutine's state together with the shouldStop callback.
 */
package com.mivono.redgaugerise.engine.search

import android.util.Log

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem

import java.util.Locale

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

import kotlin.coroutines.CoroutineContext

/**
 * Holds the inputs for one search. onProgress receives a running count of results found so far,
 * and shouldStop is polled by the solver through SearchStopCheck.
 */
internal class SearchRun(
    private val search: Search,
    private val engine: IlpSearchEngine,
    private val inventory: Inventory,
    private val hasEfaConfig: Boolean,
    private val onProgress: (Int) -> Unit,
    private val shouldStop: () -> Boolean
) {

    /**
     * Returns an empty list at once when resolveRampageTarget yields null, without calling
     * onProgress or writing the log lines.
     */
    suspend fun run(): List<Loadout> {
        // Captured here so that every SearchStopCheck sees the caller's job and stops when that
        // job is cancelled.
        val coroutineContext = currentCoroutineContext()
        val startNanos = System.nanoTime()
        val effectiveTargetSkillLevels = search.effectiveTargetSkillLevels
        val effectiveEmptySlotRequirements = search.effectiveEmptySlotRequirements
        val targetSkillNames = effectiveTargetSkillLevels.map { it.skill.name }.toSet()
        val quriousArmorsByName = HashMap<String, QuriousArmor>()

        // Indexes every armor set's bonus by bonus name; sets without a bonus are skipped, and a
        // later set whose bonus has the same name overwrites the earlier one.
        val setBonuses = mutableMapOf<String, SetBonus>()
        for (set in engine.gameDb.armorSets()) {
            set.setBonus?.let { bonus ->
                setBonuses[bonus.name] = bonus
            }
        }

        // A set bonus counts if it requires a target skill or a skill that unlocks a target's extra levels.
        val qualifyingSetBonuses = mutableMapOf<String, SetBonus>()
        for ((name, bonus) in setBonuses) {
            // A bonus with no requirements never qualifies.
            if (bonus.requirements.isEmpty()) continue
            val qualifies = bonus.requirements.any { requirement ->
                val requiredSkillName = requirement.skill.name
                if (targetSkillNames.contains(requiredSkillName)) {
                    true
                } else {
                    // Example: a target at level 5 whose skill has baseMaxLevel 3 and is
                    // unlockedBy skill X makes any bonus requiring X qualify; a target with a null
                    // baseMaxLevel, or one not above its base max, never does.
                    val hasUnlockedTarget = effectiveTargetSkillLevels.any { target ->
                        val baseMax = target.skill.baseMaxLevel
                        baseMax != null && target.level > baseMax &&
                            target.skill.unlockedBy?.name == requiredSkillName
                    }
                    hasUnlockedTarget
                }
            }
            if (qualifies) {
                qualifyingSetBonuses[name] = bonus
            }
        }

        // Passed to armor pruning and to the solver as the set bonuses worth keeping.
        val qualifyingSetBonusNames = qualifyingSetBonuses.keys
        // Fixed armor and charms are in every result ("Results always use the equipment fixed here").
        val lockedEquipment = search.manualArmorLocks.map { EquipmentType.forArmorPart(it.part) }.toSet() +
            listOfNotNull(EquipmentType.Charm.takeIf { search.manualCharmLocks.isNotEmpty() })

        // Cheapest slot level per skill level, over all decorations.
        val decorationSlotRatios = mutableMapOf<String, Double>()
        for (decoration in engine.gameDb.allDecorations()) {
            for (contribution in decoration.skills) {
                // Example: a slot-3 decoration giving 2 levels yields 1.5, and a slot-1 decoration
                // giving 1 level yields 1.0, so the map keeps 1.0 for that skill.
                val ratio = decoration.slotLevel.toDouble() / contribution.level.toDouble()
                val skillName = contribution.skill.name
                val existing = decorationSlotRatios[skillName]
                decorationSlotRatios[skillName] = if (existing != null) {
                    minOf(existing, ratio)
                } else {
                    ratio
                }
            }
        }

        // Manual weapon locks replace the inventory entirely, so the exclusion lists are not
        // applied to them.
        val manualWeapons = if (search.manualWeaponLocks.isNotEmpty()) {
            search.manualWeaponLocks
        } else {
            inventory.weapons.filter { weapon ->
                when (weapon) {
                    is WeaponItem.Base -> !search.excludedWeaponNames.contains(weapon.weapon.name)
                    is WeaponItem.Augmented -> !search.excludedAugmentedWeaponIds.contains(weapon.augmentedWeapon.id)
                }
            }
        }
        // The weapon-type filter applies to locked weapons as well; a lock of another type drops
        // out here.
        val typedWeapons = manualWeapons.filter { it.type == search.weaponType }
        val weaponPairs = typedWeapons.map { item -> item to item.weapon }
        // Swaps in weapon pairs adjusted for the target rampage skills and records the slot levels
        // and assignments they use; these records are passed to the selection step and to every
        // solver call.
        val rampageResolution = resolveRampageTarget(
            pairs = weaponPairs,
            targetRampageSkills = search.targetRampageSkills,
            inventory = inventory.rampageDecorations
        ) ?: return emptyList()
        val selectedWeaponPairs = selectWeaponPairsForSearch(
            weaponPairs = rampageResolution.weaponPairs,
            hasEfaConfig = hasEfaConfig,
            rampageDecorationsByWeaponItemId = rampageResolution.occupiedSlotLevelsByWeaponItemId
        )
        // When no weapon survives selection, the solver is given an empty weapon list and
        // weaponCount becomes 0.
        val skipWeapons = selectedWeaponPairs.isEmpty()

        val armorsByPart = mutableMapOf<ArmorPart, List<Armor>>()
        val solverArmorNameToSkills = mutableMapOf<String, List<SkillLevel>>()
        val resistanceNames = search.resistanceRequirements.map { it.resistance }.toSet()
        // For each part, manual locks override the inventory. Base locks are looked up in the game
        // database and qurious locks by uuid in the inventory; locks that resolve to nothing are
        // dropped by mapNotNull. Locked armor skips the gender and exclusion filters.
        for (part in ArmorPart.entries) {
            val manualArmors = search.manualArmorLocks.filter { it.part == part }
            val allowed = if (manualArmors.isNotEmpty()) {
                manualArmors.mapNotNull { lock ->
                    when (val armor = lock.armor) {
                        is LockedArmor.Base -> engine.gameDb.armor(armor.name)
                        is LockedArmor.Qurious -> inventory.quriousArmors
                            .firstOrNull { it.id == armor.uuid }
                            ?.let { quriousArmor -> quriousArmor.solverArmor(quriousArmorsByName) }
                    }
                }
            } else {
                // Gender passes when either the search or the armor is Both. For example, a Male
                // search accepts Male and Both armor but rejects Female.
                val baseCandidates = inventory.armors.filter { armor ->
                    armor.part == part &&
                        (search.gender == Gender.Both || armor.gender == Gender.Both || armor.gender == search.gender) &&
                        !search.excludedArmor.contains(LockedArmor.Base(armor.name))
                }
                // Qurious armor is filtered only by part and exclusion, not by gender.
                val quriousCandidates = inventory.quriousArmors
                    .filter { armor ->
                        armor.part == part &&
                            !search.excludedArmor.contains(LockedArmor.Qurious(armor.id))
                    }
                    .map { quriousArmor -> quriousArmor.solverArmor(quriousArmorsByName) }

                baseCandidates + quriousCandidates
            }
            for (armor in allowed) {
                // Filled before pruning, so the cache also covers pruned armor. It is shared
                // across parts, and the first armor seen with a given name keeps its skill list.
                solverArmorNameToSkills.putIfAbsent(armor.name, armor.skills)
            }
            armorsByPart[part] = pruneDominatedArmor(
                armors = allowed,
                solverArmorNameToSkills = solverArmorNameToSkills,
                targetSkillNames = targetSkillNames,
                resistanceNames = resistanceNames,
                qualifyingSetBonusNames = qualifyingSetBonusNames
            )
        }

        // Charm locks replace the inventory, so excludedCharmIds does not apply to them.
        val charmCandidates = if (search.manualCharmLocks.isNotEmpty()) {
            search.manualCharmLocks
        } else {
            inventory.charms.filter { charm -> !search.excludedCharmIds.contains(charm.id) }
        }
        val prunedCharmCandidates = pruneDominatedCharms(
            candidates = charmCandidates,
            targetSkillNames = targetSkillNames,
            decorationSlotRatios = decorationSlotRatios
        )

        // Drops decorations with no copies in stock or with no target skill before dominance
        // pruning.
        val decoCandidates = inventory.decorations.filter { item ->
            item.count > 0 && item.decoration.skills.any { targetSkillNames.contains(it.skill.name) }
        }
        val prunedDecoCandidates = pruneDominatedDecorations(
            candidates = decoCandidates,
            targetSkillLevels = effectiveTargetSkillLevels,
            decorationSlotRatios = decorationSlotRatios
        )

        // False only when there are no target skills, no resistance requirements and no empty-slot
        // requirements. The value is used both for choosing the partition slot and as prefersArmor
        // when rebalancing it.
        val hasConstraints = effectiveTargetSkillLevels.isNotEmpty() ||
            search.resistanceRequirements.isNotEmpty() ||
            effectiveEmptySlotRequirements.isNotEmpty()
        val weaponCount = if (skipWeapons) 0 else selectedWeaponPairs.size
        val resultLimit = search.resultLimit
        // Example: a resultLimit of 100 gives branchDepth 2 and warmupTarget 50, while a
        // resultLimit of 10 gives depth 4 and no warm-up.
        val branchDepth = if (resultLimit >= 50) 2 else 4
        val partitionSlot = engine.pickPartitionSlot(weaponCount, armorsByPart, hasConstraints, branchDepth)
        val cores = Runtime.getRuntime().availableProcessors()
        // Leaves two cores free, clamped to the range 1 to 8. For example, 4 cores give 2 threads,
        // 12 give 8, and 2 give 1, which disables the warm-up.
        val threads = maxOf(1, minOf(cores - 2, 8))
        val warmupTarget = if (resultLimit >= 50) 50 else 0

        // Holds the warm-up results, which the partitioned solve receives as initialResults.
        var scored = emptyList<ScoredLoadout>()
        var effectivePartitionSlot = partitionSlot

        // A small single-branch warm-up seeds the partition choice; if it finds fewer than asked, it found everything.
        if (partitionSlot != null && warmupTarget > 0 && threads > 1) {
            // Because warmupTarget is either 0 or 50 and must be positive to reach here, this is
            // always 8.
            val seedTarget = minOf(8, warmupTarget)
            scored = engine.solveSingleBranch(
                weaponPairs = if (skipWeapons) emptyList() else selectedWeaponPairs,
                armorByPart = armorsByPart,
                charmCandidates = prunedCharmCandidates,
                relevantDecorations = prunedDecoCandidates,
                rampageAssignmentsByWeaponItemId = rampageResolution.assignmentsByWeaponItemId,
                quriousArmorBySyntheticName = quriousArmorsByName,
                armorSkillsCache = solverArmorNameToSkills,
                skillCost = decorationSlotRatios,
                targetSkillLevels = effectiveTargetSkillLevels,
                resistanceRequirements = search.resistanceRequirements,
                emptySlotRequirements = effectiveEmptySlotRequirements,
                setBonusByName = setBonuses,
                relevantSetBonusNames = qualifyingSetBonusNames,
                lockedEquipment = lockedEquipment,
                remaining = seedTarget,
                shouldStop = SearchStopCheck(coroutineContext, shouldStop)
            )
            // With a full sample, the found loadouts guide the choice of a slot that splits work
            // into at most `threads` groups; a null answer keeps the engine's original slot.
            if (scored.size >= seedTarget) {
                effectivePartitionSlot = chooseBalancedPartitionSlot(
                    weaponItems = selectedWeaponPairs.map { pair -> pair.first },
                    armorByPart = armorsByPart,
                    prefersArmor = hasConstraints,
                    sampledLoadouts = scored.map { solution -> solution.loadout },
                    maximumGroupCount = threads,
                    minimumCandidateCount = branchDepth
                ) ?: partitionSlot
            } else {
                // This early return skips both log lines. The list is not trimmed, which is
                // harmless because fewer than 8 results is always below a resultLimit of 50 or
                // more.
                onProgress(scored.size)
                return scored.sortedWith(scoredLoadoutOrdering).map { it.loadout }
            }
        }

        // Logs the candidate counts after pruning and the partition slot actually used, which may
        // come from the warm-up.
        Log.i(
            "IlpSearchEngine",
            "[Search] start cores=$cores partition=$effectivePartitionSlot " +
                "weapons=${if (skipWeapons) 0 else selectedWeaponPairs.size} " +
                ArmorPart.entries.joinToString(" ") { part ->
                    "${part.name.lowercase(Locale.ROOT)}=${armorsByPart[part]?.size ?: 0}"
                } +
                " charms=${prunedCharmCandidates.size} decorations=${prunedDecoCandidates.size} resultLimit=${search.resultLimit}"
        )

        // A null slot means a single branch asked for the full resultLimit, with progress reported
        // by counting each onResult call.
        val monitorLoadouts = if (effectivePartitionSlot == null) {
            var foundCount = 0
            engine.solveSingleBranch(
                weaponPairs = if (skipWeapons) emptyList() else selectedWeaponPairs,
                armorByPart = armorsByPart,
                charmCandidates = prunedCharmCandidates,
                relevantDecorations = prunedDecoCandidates,
                rampageAssignmentsByWeaponItemId = rampageResolution.assignmentsByWeaponItemId,
                quriousArmorBySyntheticName = quriousArmorsByName,
                armorSkillsCache = solverArmorNameToSkills,
                skillCost = decorationSlotRatios,
                targetSkillLevels = effectiveTargetSkillLevels,
                resistanceRequirements = search.resistanceRequirements,
                emptySlotRequirements = effectiveEmptySlotRequirements,
                setBonusByName = setBonuses,
                relevantSetBonusNames = qualifyingSetBonusNames,
                lockedEquipment = lockedEquipment,
                remaining = search.resultLimit,
                shouldStop = SearchStopCheck(coroutineContext, shouldStop),
                onResult = {
                    foundCount++
                    onProgress(foundCount)
                }
            )
        } else {
            // The partitioned solve receives the warm-up results so they are kept, and onProgress
            // is forwarded unchanged.
            engine.solvePartitioned(
                partitionSlot = effectivePartitionSlot,
                weaponPairs = if (skipWeapons) emptyList() else selectedWeaponPairs,
                armorByPart = armorsByPart,
                charmCandidates = prunedCharmCandidates,
                relevantDecorations = prunedDecoCandidates,
                rampageAssignmentsByWeaponItemId = rampageResolution.assignmentsByWeaponItemId,
                quriousArmorBySyntheticName = quriousArmorsByName,
                armorSkillsCache = solverArmorNameToSkills,
                skillCost = decorationSlotRatios,
                targetSkillLevels = effectiveTargetSkillLevels,
                resistanceRequirements = search.resistanceRequirements,
                emptySlotRequirements = effectiveEmptySlotRequirements,
                setBonusByName = setBonuses,
                relevantSetBonusNames = qualifyingSetBonusNames,
                lockedEquipment = lockedEquipment,
                resultLimit = search.resultLimit,
                initialResults = scored,
                onProgress = onProgress,
                shouldStop = SearchStopCheck(coroutineContext, shouldStop)
            )
        }

        scored = monitorLoadouts
        // The final sort and take cap the output at resultLimit, whatever count the engine
        // returned.
        val finalLoadouts = scored
            .sortedWith(scoredLoadoutOrdering)
            .take(search.resultLimit)
            .map { it.loadout }
        // Elapsed time is converted to whole milliseconds by integer division.
        val endNanos = System.nanoTime()
        Log.i(
            "IlpSearchEngine",
            "[Search] end results=${finalLoadouts.size} elapsedMs=${(endNanos - startNanos) / 1_000_000}"
        )
        return finalLoadouts
    }

    // Converts to a solver armor and remembers which qurious armor it came from.
    private fun QuriousArmor.solverArmor(quriousArmorsByName: MutableMap<String, QuriousArmor>): Armor {
        val solverArmor = asArmor()
        quriousArmorsByName[solverArmor.name] = this
        return solverArmor
    }
}

/**
 * Returns true when the coroutine is no longer active or the callback asks to stop. Because ||
 * short-circuits, shouldStop is not called once the context is inactive.
 */
internal fun isSearchStopped(coroutineContext: CoroutineContext, shouldStop: () -> Boolean): Boolean {
    return !coroutineContext.isActive || shouldStop()
}
