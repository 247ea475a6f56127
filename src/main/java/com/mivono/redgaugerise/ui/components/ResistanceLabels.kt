/*
 * Maps each ResistanceType to the string resource ID of its display name; the when has no else
 * branch, so it compiles only while every type has a case.
 */
package com.mivono.redgaugerise.ui.components

import androidx.annotation.StringRes
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ResistanceType

/**
 * The annotation lets lint check that callers pass the result to resource lookups such as
 * stringResource.
 */
@StringRes
fun ResistanceType.labelRes(): Int =
    when (this) {
        ResistanceType.Fire -> R.string.hitzone_fire
        ResistanceType.Water -> R.string.hitzone_water
        ResistanceType.Ice -> R.string.hitzone_ice
        ResistanceType.Thunder -> R.string.hitzone_thunder
        ResistanceType.Dragon -> R.string.hitzone_dragon
    }
