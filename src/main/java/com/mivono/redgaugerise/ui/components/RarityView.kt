/*
 * Shows an integer rarity as bold small text centred in a circle with a one-dp outline, with the
 * text and outline both in the theme's onSurfaceVariant colour.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RarityView(
    rarity: Int,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
) {
    // The box is square at the given size (20 dp by default), so CircleShape draws a true circle;
    // the caller's modifier is chained before size and border.
    Box(
        modifier =
            modifier
                .size(size)
                .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = rarity.toString(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
