/*
 * Renders an EFAResult as a wrapping row of icon-and-number stats, 8dp apart horizontally and 4dp
 * between wrapped lines. EFASummaryView picks which stats appear and formats each value. It passes
 * an icon lambda and the text to the private EFAStat, which lays them out side by side in the
 * themed numeric body style.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.ui.theme.numeric

import java.text.NumberFormat

@Composable
fun EFASummaryView(result: EFAResult, modifier: Modifier = Modifier, iconSize: Dp = 20.dp) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // "%.0f" rounds to a whole number in the default locale, so an efa of 312.6 shows as 313.
        EFAStat({ EFAIcon(size = iconSize) }, "%.0f".format(result.efa))
        // The raw and element pair is skipped entirely unless efe is positive, so a zero efe adds
        // no stats.
        if (result.efe > 0.0) {
            // These show products rather than stored fields: efr times motionValue here, and efe
            // times moveElementMultiplier below.
            EFAStat({ EFRIcon(size = iconSize) }, "%.0f".format(result.efr * result.motionValue))
            EFAStat({ EFEIcon(size = iconSize) }, "%.0f".format(result.efe * result.moveElementMultiplier))
        }
        // Affinity above 100% is highlighted in the error color
        EFAStat(
            {
                // The value after this icon is divided by 100 because the percent formatter
                // multiplies by 100, so 120.0 prints as 120%.
                AppAssetIcon(
                    iconRes = R.drawable.ic_affinity,
                    size = iconSize,
                )
            },
            NumberFormat.getPercentInstance().format(result.unclampedAffinity / 100.0),
            color = if (result.unclampedAffinity > 100.0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
    }
}

@Composable
private fun EFAStat(icon: @Composable () -> Unit, value: String, color: Color = MaterialTheme.colorScheme.onSurface) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(0.dp)) {
        icon()
        Text(value, color = color, style = MaterialTheme.typography.bodyMedium.numeric)
    }
}
