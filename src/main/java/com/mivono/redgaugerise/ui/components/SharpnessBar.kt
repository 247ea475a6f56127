/*
 * Draws a sharpness gauge as a Compose composable: a gray handle and connector, then a
 * gray-bordered bar whose width scales with the shown cell total against maxTotal, filled on a
 * Canvas with one colored rectangle per SharpnessTier in enum order. When the handicraft slot is
 * enabled and handicraft is non-null, the segments come from sharpness.extendedBy(handicraft). A
 * gray outline, open on its left, is also laid over the right end of the bar area, sized by the
 * handicraft cell count and built from the private shape helper.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.SharpnessTier
import kotlin.math.roundToInt

/**
 * 锐度条。左侧灰色手柄 + 内容条，各锐度段按 SharpnessTier 顺序从左到右绘制，外围灰框。
 * 工艺槽为 U 形边框（顶、右、底三边），宽度随工艺格数变化；工艺格数为 0 时不画。
 * `maxTotal` 是满槽基准：锐度总数等于 `maxTotal` 时内容条宽 130dp。
 */
@Composable
fun SharpnessBar(
    sharpness: Sharpness,
    maxTotal: Int,
    modifier: Modifier = Modifier,
    // null 或 showHandicraftSlot=false 时都不画槽
    handicraft: Sharpness? = null,
    showHandicraftSlot: Boolean = false
) {
    val barHeight = 18.dp
    val barMaxWidth = 130.dp
    val gridStroke = 2.dp

    val handleHeight = barHeight * 0.8f

    // Clamped so the width ratios never divide by zero; a maxTotal of 0 or below behaves as 1.
    val total = maxTotal.coerceAtLeast(1)
    // 显示工艺槽且有工艺锐度时叠加工艺格，否则直接用自身。
    val shown = if (showHandicraftSlot && handicraft != null) sharpness.extendedBy(handicraft) else sharpness
    // Used only as the divisor for segment edges; barWidth below uses the unclamped shown.total,
    // so an empty sharpness gives a zero-width bar.
    val shownTotal = shown.total.coerceAtLeast(1)
    // Not capped, so totals above maxTotal make the bar wider than 130dp; for example, 300 shown
    // cells with maxTotal 400 give 130 × 0.75 = 97.5dp.
    val barWidth = barMaxWidth * (shown.total / total.toFloat())
    // Stays 0 whenever the slot is hidden, which skips the slot box further down.
    val handicraftTotal = if (showHandicraftSlot && handicraft != null) handicraft.total else 0

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The handle is 4dp wide and 14.4dp tall (80% of the bar height).
        Box(
            modifier = Modifier
                .width(gridStroke + 2.dp)
                .height(handleHeight)
                .background(color = Color.Gray)
        )
        // The gray connector is 16dp wide and 7.2dp tall (40% of the bar height), centered
        // vertically with the handle.
        Box(
            modifier = Modifier
                .size(16.dp, barHeight * 0.4f)
                .background(color = Color.Gray)
        )
        // 外框比内容高 gridStroke*6，给工艺槽边框留出空间
        Box(
            modifier = Modifier.height(gridStroke*6f + barHeight),
            contentAlignment = Alignment.TopStart
        ){
            // Centered in the 30dp-tall outer box (12dp of stroke allowance plus the 18dp bar).
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 外层灰色边框
                Row(
                    modifier = Modifier
                        .border(
                            width = gridStroke,
                            color = Color.Gray
                        )
                        .padding(gridStroke) // 边框内留出同宽内边距
                        .size(barWidth, barHeight),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Canvas(
                        modifier = Modifier.size(barWidth, barHeight)
                    ) {
                        // Counts the cells already drawn; each segment's start is taken from it
                        // before the segment's own cells are added.
                        var cumulative = 0

                        SharpnessTier.entries.forEach { tier ->
                            val cellValue = shown.get(tier)
                            // Empty tiers draw nothing and leave cumulative unchanged, so the next
                            // tier starts where the previous one ended.
                            if (cellValue <= 0) return@forEach

                            // Rounding to whole pixels lets adjacent segments share the same edge;
                            // for example, a width of 300px, shownTotal 7 and cumulative 3 give
                            // 128.57, which rounds to 129.
                            val startXFloat = (size.width * cumulative.toFloat() / shownTotal).roundToInt().toFloat()
                            cumulative += cellValue
                            // 最后一段强制右边界到 size.width
                            val endXFloat = if (cumulative >= shownTotal) {
                                size.width
                            } else {
                                (size.width * cumulative.toFloat() / shownTotal).roundToInt().toFloat()
                            }

                            val color = tier.color()

                            drawRect(
                                color = color,
                                topLeft = Offset(startXFloat, 0f),
                                size = Size((endXFloat - startXFloat).coerceAtLeast(0f), size.height)
                            )
                        }
                    }
                }
                // Adds a 4dp spacer after the bordered bar, inside the row that sets the outer
                // box's width.
                Box(
                    modifier = Modifier
                        .size(gridStroke * 2f, barHeight)
                )
            }

            // 工艺锐度槽：靠右对齐，宽度按工艺格数占 maxTotal 的比例换算，再加 gridStroke*3。
            if (handicraftTotal > 0) {
                // Width example: 50 handicraft cells with maxTotal 400 give 130 × 0.125 = 16.25dp,
                // plus 6dp, for 22.25dp, right-aligned over the bar's end.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .height(barHeight + gridStroke*6f)
                        .width(barMaxWidth * (handicraftTotal / total.toFloat()) + gridStroke * 3f)
                        .border(
                            width = gridStroke*2f,
                            color = Color.Gray,
                            // 自定义形状：顶横 + 右竖 + 底横，左侧开口
                            shape = sharpnessSlotShape()
                        )
                )
            }
        }
    }
}

/**
 * 工艺槽形状：顶 + 右 + 底三边，左侧不闭合。
 */
private fun sharpnessSlotShape(): Shape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    // The path runs along the top edge, down the right edge, and back along the bottom, so only
    // those three sides are stroked.
    lineTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    // 不 close()：左侧保持开口
    moveTo(-1f, -1f)
}
