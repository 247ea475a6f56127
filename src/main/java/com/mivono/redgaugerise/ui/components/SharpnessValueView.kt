/*
 * Renders a sharpness value as a row of colored tier swatches, each followed by its count. When a
 * handicraft value is given, it adds a marker outline open on its left and then a second value.
 * SharpnessValueRow composes SharpnessValueView once or twice and places SharpnessSlotMarker
 * between them. The marker draws through drawOpenSlot on its Canvas. One size parameter flows to
 * both views and the marker, so swatches and outline line up.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.SharpnessTier

@Composable
fun SharpnessValueRow(
  sharpness: Sharpness,
  modifier: Modifier = Modifier,
  handicraft: Sharpness? = null,
  size: Dp = 10.dp
) {
  Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
    SharpnessValueView(sharpness, size = size)
    // The marker and second view appear only when handicraft is non-null with a positive total;
    // otherwise just the base view shows.
    if (handicraft != null && handicraft.total > 0) {
      SharpnessSlotMarker(swatchSize = size)
      SharpnessValueView(handicraft, size = size)
    }
  }
}

@Composable
fun SharpnessValueView(
  sharpness: Sharpness,
  modifier: Modifier = Modifier,
  size: Dp = 10.dp
) {
  Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
    // Tiers follow SharpnessTier.entries order, and counts of zero or less are skipped, so an
    // empty value yields an empty row.
    for (tier in SharpnessTier.entries) {
      val count = sharpness.get(tier)
      if (count <= 0) continue
      Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(size).background(tier.color()).border(1.dp, Color.Gray))
        Text(text = count.toString(), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, fontFamily = FontFamily.Monospace)
      }
    }
  }
}

@Composable
private fun SharpnessSlotMarker(
  swatchSize: Dp,
  strokeWidth: Dp = 4.dp
) {
  // With the defaults (10dp swatch, 4dp stroke) the canvas is 14dp by 18dp; minus the 4dp top,
  // bottom and right bars, the interior is 10dp by 10dp, matching a swatch.
  Canvas(
    modifier = Modifier
      .width(swatchSize + strokeWidth)
      .height(swatchSize + strokeWidth * 2f)
  ) {
    val stroke = Color.Gray
    // drawOpenSlot works in pixels, so the Dp stroke is converted; size is the whole Canvas area.
    val width = strokeWidth.toPx()
    drawOpenSlot(stroke, Offset.Zero, size, width)
  }
}

// Draws the top, right and bottom edges of a rectangle, leaving the left side open.
private fun DrawScope.drawOpenSlot(
  color: Color,
  topLeft: Offset,
  size: androidx.compose.ui.geometry.Size,
  strokeWidth: Float
) {
  drawRect(
    color = color,
    topLeft = topLeft,
    size = androidx.compose.ui.geometry.Size(size.width, strokeWidth)
  )
  // Inset by its own width to stay inside the area; it overlaps the top and bottom bars at the
  // corners.
  drawRect(
    color = color,
    topLeft = Offset(topLeft.x + size.width - strokeWidth, topLeft.y),
    size = androidx.compose.ui.geometry.Size(strokeWidth, size.height)
  )
  drawRect(
    color = color,
    topLeft = Offset(topLeft.x, topLeft.y + size.height - strokeWidth),
    size = androidx.compose.ui.geometry.Size(size.width, strokeWidth)
  )
}
