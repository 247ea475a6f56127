/*
 * Renders a charm as a header row with slot indicators at the start and action toggles at the end,
 * then one line per skill, then an extra slot row when a slot group is given. The header title
 * joins each skill's localized name with its short level label and is passed as the name for the
 * action buttons. The selection, favorite and exclusion states and their callbacks are forwarded
 * unchanged, and no craft handler is passed.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.InlineActionRow
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.SlotGroup

@Composable
fun CharmView(
    charm: Charm,
    modifier: Modifier = Modifier,
    slotGroup: SlotGroup? = null,
    isSelected: Boolean? = null,
    onToggleSelected: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    isExcluded: Boolean = false,
    onToggleExcluded: (() -> Unit)? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Slots
            SlotRow(slotGroup?.slots?.map { it.level } ?: charm.slots)

            // The weighted spacer takes all leftover width, which pushes the action row to the far
            // end of the header.
            Spacer(modifier = Modifier.weight(1f))

            val displayList = rememberDisplayList()
            // There is one entry per skill, in the charm's own skill order; how the entries are
            // joined is left to the display list.
            val title = displayList.join(
                items = charm.skills.map { skillLevel ->
                    "${skillLevel.skill.localizedName} ${stringResource(R.string.level_short, skillLevel.level)}"
                }
            )

            InlineActionRow {
                EquipmentActions(
                    name = title,
                    selectionLabel = stringResource(R.string.common_selected),
                    isSelected = isSelected,
                    onToggleSelected = onToggleSelected,
                    isFavorite = isFavorite,
                    onToggleFavorite = onToggleFavorite,
                    isExcluded = isExcluded,
                    onToggleExcluded = onToggleExcluded,
                    onCraftClick = null
                )
            }
        }

        // Skills
        for (skillLevel in charm.skills) {
            SkillLevelView(skillLevel)
        }

        // When a slot group is given, the header shows the group's slot levels instead of the
        // charm's own slots, and this extra row renders the group itself.
        if (slotGroup != null) {
            SlotRow(slotGroup)
        }
    }
}
