/*
 * Renders two optional build sections from a Loadout: the slot types left empty, each with its
 * count, and the overflowing skills, each with its level and extra value in the error color. Each
 * composable asks the loadout for its list and returns before drawing anything when the list is
 * empty. Otherwise it hands Section a content lambda, remembered against that list, that adds one
 * item per entry.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.theme.numeric

@Composable
internal fun EmptySlotsSection(loadout: Loadout) {
    val counts = loadout.emptySlotCounts()
    // With no empty slots the whole section, title included, is left out.
    if (counts.isEmpty()) return
    // remember keyed on counts hands Section the same content lambda while counts stays equal, so
    // only a changed count list builds a new one.
    Section(stringResource(R.string.build_empty_slots), content = remember(counts) {
        {
            // One row per slot type, in the order counts yields them.
            for ((slotType, count) in counts) item {
                // Padding and 8.dp spacing match the other build sections' rows, and vertical
                // centring lines the icon up with the count text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    EmptySlotIcon(slotType)
                    // times_count is filled in with count, and the style takes the current text
                    // style through the theme's numeric extension.
                    Text(
                        text = stringResource(R.string.times_count, count),
                        style = LocalTextStyle.current.numeric
                    )
                }
            }
        }
    })
}

@Composable
internal fun OverflowSkillsSection(loadout: Loadout) {
    // Each entry destructures into a skill, a level and an extra value.
    val overflow = loadout.overflowSkills()
    // Nothing overflows, so no section is shown.
    if (overflow.isEmpty()) return
    // Keyed on overflow for the same reason as the empty-slots content.
    Section(stringResource(R.string.build_overflow_skills), content = remember(overflow) {
        {
            for ((skill, lv, extra) in overflow) item {
                // SpaceBetween keeps the skill name at the start of the row and the level text at
                // the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(skill.localizedName)
                    // The text is built directly from the level and the extra value. For example,
                    // level 7 with extra 2 reads "Lv 7(2)".
                    Text(
                        "Lv $lv($extra)",
                        color = MaterialTheme.colorScheme.error,
                        style = LocalTextStyle.current.numeric
                    )
                }
            }
        }
    })
}
