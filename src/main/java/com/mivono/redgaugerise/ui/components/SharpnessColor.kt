/*
 * Two lookups for SharpnessTier: color() returns the theme color for a tier, and labelResource()
 * returns the string resource ID of its name. Neither has an else branch, so a tier missing from
 * either when stops compilation. The colors are top-level values from the theme package, so the
 * palette is changed there and not in this file.
 */
package com.mivono.redgaugerise.ui.components

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.SharpnessTier
import com.mivono.redgaugerise.ui.theme.sharpnessBlue
import com.mivono.redgaugerise.ui.theme.sharpnessGreen
import com.mivono.redgaugerise.ui.theme.sharpnessOrange
import com.mivono.redgaugerise.ui.theme.sharpnessPurple
import com.mivono.redgaugerise.ui.theme.sharpnessRed
import com.mivono.redgaugerise.ui.theme.sharpnessWhite
import com.mivono.redgaugerise.ui.theme.sharpnessYellow

/**
 * This is a plain function, not a composable, so it can be called outside composition, for example
 * from drawing code.
 */
fun SharpnessTier.color(): Color =
    when (this) {
        SharpnessTier.Red -> sharpnessRed
        SharpnessTier.Orange -> sharpnessOrange
        SharpnessTier.Yellow -> sharpnessYellow
        SharpnessTier.Green -> sharpnessGreen
        SharpnessTier.Blue -> sharpnessBlue
        SharpnessTier.White -> sharpnessWhite
        SharpnessTier.Purple -> sharpnessPurple
    }

/**
 * The return value is a resource ID that callers resolve with stringResource or
 * Resources.getString, not text to display directly.
 */
@StringRes
fun SharpnessTier.labelResource(): Int =
    when (this) {
        SharpnessTier.Red -> R.string.sharpness_tier_red
        SharpnessTier.Orange -> R.string.sharpness_tier_orange
        SharpnessTier.Yellow -> R.string.sharpness_tier_yellow
        SharpnessTier.Green -> R.string.sharpness_tier_green
        SharpnessTier.Blue -> R.string.sharpness_tier_blue
        SharpnessTier.White -> R.string.sharpness_tier_white
        SharpnessTier.Purple -> R.string.sharpness_tier_purple
    }
