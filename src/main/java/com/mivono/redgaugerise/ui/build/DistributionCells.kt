/*
 * Supplies the fixed-width header and value cells for the per-equipment contribution columns of
 * the skill distribution table, both centred in one shared column width. DistributionRows builds
 * its header and rows from these cells, so changing the width moves every contribution column
 * together.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Header and value cells share this width so each contribution column lines up.
 */
private val DistributionContributionColumnWidth = 28.dp

/**
 * Any composable fits here, from an icon to nothing; an empty lambda still reserves the column.
 */
@Composable
internal fun DistributionHeaderCell(content: @Composable () -> Unit) {
    // Centred like the cell text so any header content sits over its numbers.
    Box(
        modifier = Modifier.width(DistributionContributionColumnWidth),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Negative values also render blank, because only values above zero are printed.
 */
@Composable
internal fun DistributionCell(value: Int) {
    // A zero contribution is shown as an empty cell.
    Text(
        text = if (value > 0) value.toString() else "",
        modifier = Modifier.width(DistributionContributionColumnWidth),
        style = LocalTextStyle.current.numeric,
        textAlign = TextAlign.Center,
    )
}
