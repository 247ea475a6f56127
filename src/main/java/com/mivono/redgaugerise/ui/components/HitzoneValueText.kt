/*
 * Shows a single hitzone number as centered, single-line text whose colour and weight depend on
 * the isWeak flag that hitzoneDisplayValue derives from the value and its threshold.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.mivono.redgaugerise.model.hitzoneDisplayValue
import com.mivono.redgaugerise.ui.theme.numeric

@Composable
fun HitzoneValueText(
    value: Int,
    weaknessThreshold: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // The number shown is display.value, not the raw value argument, so whatever
    // hitzoneDisplayValue returns is what appears on screen.
    val display = hitzoneDisplayValue(value, weaknessThreshold)
    val colorScheme = MaterialTheme.colorScheme
    // When isWeak is true the text is bold in onSurface, otherwise normal weight in
    // onSurfaceVariant; softWrap false and maxLines 1 keep it on one line.
    Text(
        text = display.value.toString(),
        modifier = modifier,
        color = if (display.isWeak) colorScheme.onSurface else colorScheme.onSurfaceVariant,
        fontWeight = if (display.isWeak) FontWeight.Bold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        softWrap = false,
        maxLines = 1,
        style = style.numeric
    )
}
