/*
 * Names the sections a loadout result row can show.
 */
package com.mivono.redgaugerise.ui.search

internal enum class LoadoutRowPart {
    EFASummary,
    EmptySlotsAndOverflow,
    ExtraSkills,
    Equipment,
    DefenseAndResistances
}
