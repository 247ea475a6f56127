/*
 * Lays out eight hitzone values as one horizontally scrolling row of columns, each with an icon
 * above its number. The three physical values (sever, blunt, shot) are paired with
 * physicalThreshold, and the five element values are paired with elementThreshold. Each value and
 * its threshold go to HitzoneValueText, which decides how the number is emphasised. The order of
 * the cells list is the left-to-right display order.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

@Composable
fun HitzoneGridView(
    sever: Int,
    blunt: Int,
    shot: Int,
    fire: Int,
    water: Int,
    ice: Int,
    thunder: Int,
    dragon: Int,
    physicalThreshold: Int,
    elementThreshold: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = 20.dp
) {
    // Each entry carries the icon, the value and the threshold used to judge that value, read back
    // below as iconRes, value and threshold.
    val cells = listOf(
        HitzoneCell.Icon(R.drawable.ic_great_sword, sever, physicalThreshold),
        HitzoneCell.Icon(R.drawable.ic_hammer, blunt, physicalThreshold),
        HitzoneCell.Icon(R.drawable.ic_bow, shot, physicalThreshold),
        HitzoneCell.Icon(R.drawable.ic_fire, fire, elementThreshold),
        HitzoneCell.Icon(R.drawable.ic_water, water, elementThreshold),
        HitzoneCell.Icon(R.drawable.ic_ice, ice, elementThreshold),
        HitzoneCell.Icon(R.drawable.ic_thunder, thunder, elementThreshold),
        HitzoneCell.Icon(R.drawable.ic_dragon, dragon, elementThreshold)
    )
    // fillMaxWidth comes before horizontalScroll, so the row spans the available width and scrolls
    // only when the eight columns plus their 8dp gaps are wider than that, for example on a narrow
    // screen or with a larger iconSize.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        cells.forEach { cell ->
            Column(
                modifier = Modifier.widthIn(min = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppAssetIcon(
                    iconRes = cell.iconRes,
                    size = iconSize
                )
                // The text gets the same 32dp minimum, so its centered alignment is measured
                // against at least the column's minimum width.
                HitzoneValueText(
                    value = cell.value,
                    weaknessThreshold = cell.threshold,
                    modifier = Modifier.widthIn(min = 32.dp)
                )
            }
        }
    }
}
