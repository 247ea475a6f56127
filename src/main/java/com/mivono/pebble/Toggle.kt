/*
 * Draws a labelled on/off row and the custom-painted switch it holds, with the checked state owned
 * by the caller and passed in. Toggle and CompactSwitch each read LocalSectionItemRole; in a Form
 * section the row takes the section's item padding, gives the label the free width and gives the
 * switch a 48 dp minimum touch area. CompactSwitch animates a 0-to-1 progress value that sets both
 * the track colour and the thumb position. In right-to-left layouts the thumb position is
 * mirrored.
 */
package com.mivono.pebble

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun Toggle(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues =
        if (LocalSectionItemRole.current == SectionItemRole.Form) {
            // This default is worked out at the call site, so a Form row without explicit padding
            // follows its section's item padding.
            LocalItemContentPadding.current
        } else {
            PaddingValues(horizontal = 16.dp, vertical = 6.dp)
        },
) {
    // Same role check as the padding default, so the spacing and the label weight match the
    // padding choice.
    val isForm = LocalSectionItemRole.current == SectionItemRole.Form
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (isForm) {
            Arrangement.spacedBy(8.dp)
        } else {
            Arrangement.SpaceBetween
        },
    ) {
        Text(
            text = label,
            modifier = if (isForm) Modifier.weight(1f) else Modifier,
            style = MaterialTheme.typography.bodyLarge,
        )
        CompactSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.semantics { contentDescription = label },
        )
    }
}

@Composable
fun CompactSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val isForm = LocalSectionItemRole.current == SectionItemRole.Form
    val onTrackColor = PebbleSwitchDefaults.onTrackColor()
    val offTrackColor = PebbleSwitchDefaults.offTrackColor()
    // A single animated value drives both the track colour and the thumb travel, so they move
    // together over 180 ms.
    val progress by animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = tween(durationMillis = 180),
    )
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    Box(
        modifier = modifier
            .then(
                if (isForm) {
                    // Only Form rows get the 48 dp minimum touch target; elsewhere the tappable
                    // box is just the canvas size.
                    Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                } else {
                    Modifier
                }
            )
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                interactionSource = null,
                indication = null,
                onValueChange = onCheckedChange,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier
                .size(PebbleSwitchDefaults.trackWidth, PebbleSwitchDefaults.trackHeight)
                .alpha(if (enabled) 1f else 0.5f)
        ) {
            val trackColor = lerp(offTrackColor, onTrackColor, progress)
            drawRoundRect(
                color = trackColor,
                cornerRadius = CornerRadius(size.height / 2),
            )

            // For a 40 by 24 px track with a 2 px inset, the radius is 10, the start x is 12 and
            // the end x is 28.
            val thumbRadius = size.height / 2 - PebbleSwitchDefaults.thumbInset.toPx()
            val thumbStartX = thumbRadius + PebbleSwitchDefaults.thumbInset.toPx()
            val thumbEndX = size.width - thumbRadius - PebbleSwitchDefaults.thumbInset.toPx()
            // Linear travel between the two ends, so with the numbers above a progress of 0.5
            // gives x = 12 + 16 × 0.5 = 20.
            val progressThumbX = thumbStartX + ((thumbEndX - thumbStartX) * progress)
            // Mirroring across the width puts the off position at the right edge: x = 12 becomes
            // 40 − 12 = 28.
            val drawnThumbX = if (isRtl) {
                size.width - progressThumbX
            } else {
                progressThumbX
            }
            val thumbCenter = Offset(
                x = drawnThumbX,
                y = size.height / 2,
            )
            // Both shadows are drawn before the thumb so it covers them, leaving only a soft edge
            // that shows below it.
            drawCircle(
                color = PebbleSwitchDefaults.thumbShadowFar,
                radius = thumbRadius + 1.dp.toPx(),
                center = thumbCenter + Offset(0f, 2.dp.toPx()),
            )
            // This radius grows by 0.5 raw pixels, not dp, unlike the far shadow's 1 dp.
            drawCircle(
                color = PebbleSwitchDefaults.thumbShadowNear,
                radius = thumbRadius + 0.5f,
                center = thumbCenter + Offset(0f, 1.dp.toPx()),
            )
            drawCircle(
                color = PebbleSwitchDefaults.thumbColor,
                radius = thumbRadius,
                center = thumbCenter,
            )
        }
    }
}

// MARK: - Preview

@Preview
@Composable
private fun TogglePreview() {
    // Shows one row checked and one unchecked; the empty callbacks mean neither preview row can
    // change state.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Toggle("Dark Mode", checked = true, onCheckedChange = {})
        Toggle("Notifications", checked = false, onCheckedChange = {})
    }
}
