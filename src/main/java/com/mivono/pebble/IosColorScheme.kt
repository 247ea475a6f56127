/*
 * Builds Material 3 color schemes from grouped-list colour constants, one for light and one for
 * dark themes. iosGroupedColorScheme takes the light or dark base from the private builders, then
 * overrides only primary, onPrimary and surfaceTint.
 */
package com.mivono.pebble

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// background and surface = system grouped background; surfaceVariant = tertiary grouped;
// surface containers = secondary grouped (low end) and tertiary grouped (high end)
val IosSystemBlue = Color(0xFF007AFF)
/**
 * The dark variants feed darkIosGrouped, and IosSystemBlueDark is also the default primary when
 * dark is true.
 */
val IosSystemBlueDark = Color(0xFF0A84FF)
val IosSystemRed = Color(0xFFFF3B30)
val IosSystemRedDark = Color(0xFFFF453A)

/**
 * Light tertiary grouped holds the same value, so light surfaceVariant and surfaceContainerHigh
 * match the background.
 */
private val GroupedBackgroundLight = Color(0xFFF2F2F7)
private val GroupedBackgroundDark = Color(0xFF000000)
private val SecondaryGroupedLight = Color(0xFFFFFFFF)
private val SecondaryGroupedDark = Color(0xFF1C1C1E)
private val TertiaryGroupedLight = Color(0xFFF2F2F7)
private val TertiaryGroupedDark = Color(0xFF2C2C2E)
/**
 * The alpha byte is below full, so secondary label text blends with what lies behind it.
 */
private val SecondaryLabelLight = Color(0x993C3C43)
private val SecondaryLabelDark = Color(0x99EBEBF5)
private val OpaqueSeparatorLight = Color(0xFFC6C6C8)
private val OpaqueSeparatorDark = Color(0xFF38383A)

/**
 * A custom primary leaves onPrimary at white unless the caller also passes a contrasting
 * onPrimary.
 */
fun iosGroupedColorScheme(dark: Boolean, primary: Color = if (dark) IosSystemBlueDark else IosSystemBlue, onPrimary: Color = Color.White): ColorScheme {
    val base = if (dark) darkIosGrouped() else lightIosGrouped()
    // copy keeps every other role of the base, so the primary and onPrimary set in the builders
    // are always replaced here.
    return base.copy(
        primary = primary,
        onPrimary = onPrimary,
        // no tonal tint on elevated surfaces
        surfaceTint = Color.Transparent,
    )
}

/**
 * Roles not passed, such as secondary and tertiary, keep lightColorScheme's Material defaults.
 */
private fun lightIosGrouped() = lightColorScheme(
    primary = IosSystemBlue,
    onPrimary = Color.White,
    background = GroupedBackgroundLight,
    onBackground = Color.Black,
    surface = GroupedBackgroundLight,
    onSurface = Color.Black,
    surfaceVariant = TertiaryGroupedLight,
    onSurfaceVariant = SecondaryLabelLight,
    error = IosSystemRed,
    onError = Color.White,
    outline = OpaqueSeparatorLight,
    outlineVariant = OpaqueSeparatorLight,
    surfaceContainer = SecondaryGroupedLight,
    surfaceContainerHigh = TertiaryGroupedLight,
    surfaceContainerHighest = TertiaryGroupedLight,
    surfaceContainerLow = SecondaryGroupedLight,
    surfaceContainerLowest = SecondaryGroupedLight,
)

/**
 * Sets the same roles as lightIosGrouped, using the dark constants.
 */
private fun darkIosGrouped() = darkColorScheme(
    primary = IosSystemBlueDark,
    onPrimary = Color.White,
    background = GroupedBackgroundDark,
    onBackground = Color.White,
    surface = GroupedBackgroundDark,
    onSurface = Color.White,
    surfaceVariant = TertiaryGroupedDark,
    onSurfaceVariant = SecondaryLabelDark,
    error = IosSystemRedDark,
    onError = Color.White,
    outline = OpaqueSeparatorDark,
    outlineVariant = OpaqueSeparatorDark,
    surfaceContainer = SecondaryGroupedDark,
    surfaceContainerHigh = TertiaryGroupedDark,
    surfaceContainerHighest = TertiaryGroupedDark,
    surfaceContainerLow = SecondaryGroupedDark,
    surfaceContainerLowest = SecondaryGroupedDark,
)
