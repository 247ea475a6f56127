package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.components.SkillNameText

private fun searchProgressTitle(elapsedSeconds: Long, foundCount: Int): String {
    // Minutes are not wrapped into hours: 125 s with 3 found gives "02:05 (3)", and 3725 s gives
    // "62:05 (3)".
    return String.format("%02d:%02d (%d)", elapsedSeconds / 60, elapsedSeconds % 60, foundCount)
}

@Composable
private fun TargetSkillRow(level: SkillLevel, onLevelChange: (Int) -> Unit) {
    var showMenu by remember { mutableStateOf(false) }
    // Kept across recompositions so the clickable below keeps one interaction source; with
    // indication null the label shows no press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SkillNameText(
            skill = level.skill,
            modifier = Modifier.weight(1f)
        )
        Box(contentAlignment = Alignment.TopStart) {
            // Any level of zero or below shows the same "none" label that the first menu item
            // sends as 0.
            val label = if (level.level <= 0) stringResource(R.string.common_none)
                else stringResource(R.string.level_short, level.level)
            Text(
                text = label,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null) {
                        showMenu = true
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
            PebbleDropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.common_none)) },
                    onClick = { showMenu = false; onLevelChange(0) }
                )
                // Offers levels 1 through maxLevel; if maxLevel is below 1 the range is empty and
                // only "none" remains.
                for (candidate in 1..level.skill.maxLevel) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.level_short, candidate)) },
                        onClick = { showMenu = false; onLevelChange(candidate) }
                    )
                }
            }
        }
    }
}
