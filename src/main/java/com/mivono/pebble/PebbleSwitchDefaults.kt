package com.mivono.pebble

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Switch colors a screen can provide through [LocalPebbleSwitchColors]. */
class PebbleSwitchColors(val checkedTrackColor: Color)

/** Null unless provided; the switch then uses its defaults. */
val LocalPebbleSwitchColors = staticCompositionLocalOf<PebbleSwitchColors?> { null }

/**
 * Default sizes and colors for the Pebble switch.
 */
object PebbleSwitchDefaults {
    val trackWidth: Dp = 51.dp
    val trackHeight: Dp = 31.dp

    val thumbInset: Dp = 2.dp

    val thumbColor: Color = Color.White

    /**
     * A provided LocalPebbleSwitchColors with a checked track color takes precedence, otherwise
     * the theme primary is used.
     */
    @Composable
    fun onTrackColor(): Color =
        LocalPebbleSwitchColors.current?.checkedTrackColor ?: MaterialTheme.colorScheme.primary

    @Composable
    fun offTrackColor(): Color {
        val scheme = MaterialTheme.colorScheme
        // Surface luminance above 0.5 is treated as light and gets 0x29 alpha. Darker surfaces get
        // 0x52, twice as opaque.
        return if (scheme.surface.luminance() > 0.5f) {
            Color(0x29787880)
        } else {
            Color(0x52787880)
        }
    }

    internal val thumbShadowNear = Color(0x0F000000)
    internal val thumbShadowFar = Color(0x26000000)
}
