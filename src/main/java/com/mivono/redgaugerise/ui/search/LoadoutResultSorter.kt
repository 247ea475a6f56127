/*
 * Orders loadout search result rows for display. Each row's values are read into an Entry once,
 * along with its input index, before sorting, so comparisons never query the loadout again.
 * compareEntries then ranks the entries, and the rows are returned in that order.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.ExtraSkillScore
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillLevel
import java.util.UUID

internal object LoadoutResultSorter {
    fun sorted(
        rows: List<LoadoutResultRow>,
        sortOrder: LoadoutSortOrder,
        targetSkillLevels: List<SkillLevel>,
        efaResults: Map<UUID, EFAResult>
    ): List<LoadoutResultRow> {
        return rows.mapIndexed { index, row ->
            val loadout: Loadout = row.loadout
            // Slots weights each empty slot by its size: two size-3 slots and one size-1 slot give
            // 3*2 + 1*1 = 7. A loadout missing from efaResults gets EFA 0.0.
            Entry(
                sourceIndex = index,
                row = row,
                values = Values(
                    slots = loadout.emptySlotCounts().sumOf { (size, count) -> size * count },
                    efa = efaResults[loadout.id]?.efa ?: 0.0,
                    defense = loadout.totalDefense,
                    extraSkills = loadout.extraSkillScore(targetSkillLevels),
                    resistances = loadout.totalResistances,
                    lowestResistance = loadout.lowestResistance
                )
            )
        }.sortedWith { given, existing ->
            compareEntries(sortOrder, given, existing)
        }.map(Entry::row)
    }

    // Higher values first: the chosen order, then slots, EFA and defense; ties keep the source order.
    private fun compareEntries(sortOrder: LoadoutSortOrder, given: Entry, existing: Entry): Int {
        // ExtraSkillLevels ranks by ExtraSkillScore's own ordering, while every other order
        // compares a single Double. Calling compareTo on existing first puts larger values ahead.
        val primary = if (sortOrder == LoadoutSortOrder.ExtraSkillLevels) {
            existing.values.extraSkills.compareTo(given.values.extraSkills)
        } else {
            existing.values.scalarValue(sortOrder).compareTo(given.values.scalarValue(sortOrder))
        }
        if (primary != 0) return primary
        val slots = existing.values.slots.compareTo(given.values.slots)
        if (slots != 0) return slots
        val efa = existing.values.efa.compareTo(given.values.efa)
        if (efa != 0) return efa
        val defense = existing.values.defense.compareTo(given.values.defense)
        if (defense != 0) return defense
        // This is the only comparison in natural order, so lower input indexes come first; two
        // distinct entries never tie here.
        return given.sourceIndex.compareTo(existing.sourceIndex)
    }

    /**
     * sourceIndex is the row's position in the list passed to sorted.
     */
    private data class Entry(
        val sourceIndex: Int,
        val row: LoadoutResultRow,
        val values: Values
    )

    private data class Values(
        val slots: Int,
        val efa: Double,
        val defense: Int,
        val extraSkills: ExtraSkillScore,
        val resistances: Map<ResistanceType, Int>,
        val lowestResistance: Int
    ) {
        /**
         * ExtraSkillLevels yields 0.0 because compareEntries never asks for it. The remaining
         * resistance orders read their resistanceType from resistances and use 0 when the type is
         * absent.
         */
        fun scalarValue(sortOrder: LoadoutSortOrder): Double {
            return when (sortOrder) {
                LoadoutSortOrder.Slots -> slots.toDouble()
                LoadoutSortOrder.EFA -> efa
                LoadoutSortOrder.Defense -> defense.toDouble()
                LoadoutSortOrder.ExtraSkillLevels -> 0.0
                LoadoutSortOrder.LowestResistance -> lowestResistance.toDouble()
                else -> (sortOrder.resistanceType?.let(resistances::get) ?: 0).toDouble()
            }
        }
    }
}
