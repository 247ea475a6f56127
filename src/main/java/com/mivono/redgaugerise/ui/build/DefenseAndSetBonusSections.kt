/*
 * Provides two build-screen sections that read derived values from the loadout. One puts total
 * defense and the per-element resistance sums into a single DefenseResistanceRow; the other lists
 * active set bonuses with the skills their met requirements grant. Both take only the loadout and
 * recompute on each composition, and the set bonus section disappears when nothing is active.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.ui.components.DefenseResistanceRow
import com.mivono.redgaugerise.ui.components.SkillLevelView
import com.mivono.redgaugerise.ui.theme.color

/**
 * Shows the loadout's total defense and five elemental resistances together in one row.
 */
@Composable
internal fun DefenseResistanceSection(loadout: Loadout) {
    // Read once, so the five lookups below share one map; totalResistances is rebuilt on every
    // access.
    val resistances = loadout.totalResistances
    Section(header = stringResource(R.string.build_defense_resistances)) {
        item {
            // A resistance type missing from the map is shown as 0, so every element always gets a
            // value.
            DefenseResistanceRow(
                defense = loadout.totalDefense,
                fire = resistances[ResistanceType.Fire] ?: 0,
                water = resistances[ResistanceType.Water] ?: 0,
                ice = resistances[ResistanceType.Ice] ?: 0,
                thunder = resistances[ResistanceType.Thunder] ?: 0,
                dragon = resistances[ResistanceType.Dragon] ?: 0,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                20.dp,
            )
        }
    }
}

/**
 * Lists each active set bonus with the skills its equipped pieces activate.
 */
@Composable
internal fun SetBonusSection(loadout: Loadout) {
    // activeSetBonuses already drops bonuses whose smallest requirement is unmet, so every entry
    // here lists at least one skill.
    val activeBonuses = loadout.activeSetBonuses()
    // With no active set bonuses the whole section, title included, is skipped rather than drawn
    // empty.
    if (activeBonuses.isEmpty()) return
    Section(header = stringResource(R.string.skill_detail_set_bonuses)) {
        // Each active bonus comes paired with its equipped piece count and gets its own item; with
        // 3 pieces equipped, only requirements needing 3 or fewer are listed.
        activeBonuses.forEach { (bonus, count) ->
            item {
                // Each bonus is a column padded 16/12 dp, with 4 dp between the title and the
                // skill rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The piece label comes from the pieces_count string, with the equipped count
                    // as its argument.
                    BonusTitleRow(
                        name = bonus.localizedName,
                        count = stringResource(R.string.pieces_count, count),
                        color = SetBonus.color(),
                    )
                    // Only the requirements met by the equipped piece count, lowest first
                    bonus.requirements
                        .filter { count >= it.requiredPieceCount }
                        .sortedBy { it.requiredPieceCount }
                        .forEach { req ->
                            ActivatedSkillRow {
                                // Shows the level this requirement activates, not a sum; if
                                // several met requirements grant the same skill, each gets its own
                                // row.
                                SkillLevelView(skill = req.skill, level = req.activatedLevel)
                            }
                        }
                }
            }
        }
    }
}
