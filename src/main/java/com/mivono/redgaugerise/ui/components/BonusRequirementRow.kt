/*
 * Draws one full-width row with the skill and its activated level at the start and a localized
 * piece-count label at the end. The label's text and colour come from the string resources and the
 * Material theme. Both children are centred vertically.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Skill

@Composable
fun BonusRequirementRow(
    skill: Skill,
    activatedLevel: Int,
    requiredPieceCount: Int,
) {
    // Padding comes from the surrounding LocalItemContentPadding, so rows line up with other items
    // in the same container.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkillLevelView(skill, activatedLevel)
        // The weighted spacer takes all leftover width, which pushes the count label to the far
        // end. spacedBy(12.dp) also puts 12 dp on each side of the spacer, so the two visible
        // items stay at least 24 dp apart even when the spacer shrinks to zero.
        Spacer(Modifier.weight(1f))
        // requiredPieceCount goes in unchanged as the format argument of R.string.pieces_count, so
        // the resource controls how the number is worded.
        Text(
            text = stringResource(R.string.pieces_count, requiredPieceCount),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
