/*
 * Draws a numeric stepper: an optional value text followed by a pill-shaped track split into a
 * minus half and a plus half. Stepper lays out the value and a 48dp-tall row, paints the 32dp
 * track and centre divider behind that row in one draw lambda, then places two StepperHalf
 * children, decrement first. Each StepperHalf owns its own interaction source, so a press tints
 * only the half under the finger. Callers keep the count; the component only reports taps through
 * onDecrement and onIncrement and never changes the number itself.
 */
package com.mivono.pebble

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// region Style Tokens

private val StepperTrackHeight = 32.dp

// endregion

/**
 * Stepper — 数字步进器。
 *
 * 分段 stepper：左侧数值 + 右侧 胶囊([decrement][increment])，
 * 两半各占胶囊一半，中间竖向细分割线，整体是一个填充底色的 32dp 圆胶囊 track；按压只反馈对应半边。
 *
 * @param count 当前数值，用于决定减号是否可用（count > 0）及默认数值文本。
 * @param onIncrement 点击加号回调。
 * @param onDecrement 点击减号回调。
 * @param modifier 外部 Modifier。
 * @param decrementEnabled 减号是否可用（默认 count > 0）。
 * @param incrementEnabled 加号是否可用。
 * @param valueLabel 数值文本（默认 count.toString()）。空串时不渲染数值区。
 * @param valueColor 数值文本颜色（默认 Unspecified，继承当前内容色）。
 * @param valueWidth 数值区宽度（默认 28.dp；表单行内作为最小宽度，可随内容变宽）。
 * @param decrementLabel 减号 icon-only 的无障碍描述；传入非 null 时会为减号半边赋予该描述，
 *   保证屏幕阅读器能朗读按钮用途而非仅"按钮"。
 * @param incrementLabel 加号 icon-only 的无障碍描述，同上。
 */
@Composable
fun Stepper(
    count: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    modifier: Modifier = Modifier,
    decrementEnabled: Boolean = count > 0,
    incrementEnabled: Boolean = true,
    valueLabel: String = count.toString(),
    valueColor: Color = Color.Unspecified,
    valueWidth: Dp = 28.dp,
    decrementLabel: String? = null,
    incrementLabel: String? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty label drops the Text entirely, so the 8dp spacing before the track disappears
        // too and the row starts with the pill.
        if (valueLabel.isNotEmpty()) {
            Text(
                text = valueLabel,
                style = MaterialTheme.typography.bodyLarge,
                color = valueColor,
                textAlign = TextAlign.Center,
                modifier = if (LocalSectionItemRole.current == SectionItemRole.Form) {
                    // In Form rows the width is only a floor, so a label like 1000 can grow past
                    // 28dp instead of being squeezed.
                    Modifier.widthIn(min = valueWidth)
                } else {
                    // Elsewhere the width is fixed, which keeps the pill from shifting sideways as
                    // the count gains digits.
                    Modifier.width(valueWidth)
                },
            )
        }
        // 胶囊 track：垂直居中的圆角底色 + 中间竖分割线。
        val trackColor = com.mivono.pebble.PebbleSwitchDefaults.offTrackColor()
        val outlineVariant = MaterialTheme.colorScheme.outlineVariant
        // Keyed on both colors so the lambda handed to drawBehind is rebuilt only when these
        // colors change, not on every recomposition.
        val drawTrack = remember(trackColor, outlineVariant) {
            { scope: androidx.compose.ui.graphics.drawscope.DrawScope ->
                val h = scope.run { StepperTrackHeight.toPx() }
                // Centres the track vertically: in the 48dp row the 32dp pill starts at (48 - 32)
                // / 2 = 8dp, and its corner radius of h / 2 = 16dp makes both ends fully round.
                val top = (scope.size.height - h) / 2f
                scope.drawRoundRect(
                    color = trackColor,
                    topLeft = Offset(0f, top),
                    size = Size(scope.size.width, h),
                    cornerRadius = CornerRadius(h / 2f),
                )
                // The divider sits at half the width; with two 48dp halves the track is 96dp wide,
                // so the 18dp line runs at x = 48dp from y = 15dp to y = 33dp.
                scope.drawLine(
                    color = outlineVariant,
                    start = Offset(scope.size.width / 2f, (scope.size.height - scope.run { 18.dp.toPx() }) / 2f),
                    end = Offset(scope.size.width / 2f, (scope.size.height + scope.run { 18.dp.toPx() }) / 2f),
                    strokeWidth = scope.run { 1.dp.toPx() },
                )
            }
        }
        // The 48dp height is the touch-target height that both halves fill; the visible track
        // stays 32dp because drawBehind paints it inside this box.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.height(48.dp).drawBehind(drawTrack),
        ) {
            // The first child gets start = true, which rounds its left corners, so decrement must
            // stay first for the press shapes to match the pill.
            StepperHalf(
                icon = Icons.Filled.Remove,
                label = decrementLabel,
                enabled = decrementEnabled,
                onClick = onDecrement,
                start = true,
            )
            StepperHalf(
                icon = Icons.Filled.Add,
                label = incrementLabel,
                enabled = incrementEnabled,
                onClick = onIncrement,
                start = false,
            )
        }
    }
}

/** 胶囊内的一半：48dp 触控目标（视觉 track 高度仅 32dp 那半），按压只反馈该半边 + 置灰。 */
@Composable
private fun StepperHalf(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String?,
    enabled: Boolean,
    onClick: () -> Unit,
    start: Boolean,
) {
    // Remembered per half so each half tracks its own pressed state independently of the other.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Ripple indication is turned off; the pressed tint below replaces it. When disabled,
    // clickable ignores taps, and a non-null label becomes the content description for this half.
    Box(
        modifier = Modifier
            .width(48.dp)
            // 半边触控目标高度跟随父 Row（48dp）。
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .then(if (label != null) Modifier.semantics { contentDescription = label } else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // 只把"本半边"用 32dp 胶囊高度裁切出来，按压反馈也只裹住本半边，不是整个胶囊底板。
        val shape = if (start) {
            // Percent corners resolve against the smaller side, the 32dp height, giving 16dp radii
            // that line up with the track's rounded ends.
            RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50)
        } else {
            RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
        }
        Box(
            modifier = Modifier
                .height(StepperTrackHeight)
                .fillMaxWidth()
                .clip(shape)
                .background(
                    if (pressed) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                    else Color.Transparent,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no description of its own, so screen readers hear only the half's
            // label; disabled halves dim the icon to 30% alpha.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = if (enabled) 1f else 0.3f),
            )
        }
    }
}

// region Previews

@Preview(name = "Stepper", showBackground = true)
@Composable
private fun StepperPreview() {
    // A count of 3 leaves decrement enabled, so the preview shows both halves active.
    Stepper(count = 3, onIncrement = {}, onDecrement = {})
}

// endregion
