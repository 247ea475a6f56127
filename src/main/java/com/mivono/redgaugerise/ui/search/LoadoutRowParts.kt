/*
 * Decides which sections a loadout result row shows and picks the display name for a charm row.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.ui.components.DisplayList

/**
 * Optional parts come first in a fixed order, and Equipment and DefenseAndResistances always come
 * last.
 */
internal fun loadoutRowParts(
    hasEFASummary: Boolean,
    hasEmptySlotsOrOverflow: Boolean,
    hasExtraSkills: Boolean
): List<LoadoutRowPart> {
    return buildList {
        if (hasEFASummary) add(LoadoutRowPart.EFASummary)
        if (hasEmptySlotsOrOverflow) add(LoadoutRowPart.EmptySlotsAndOverflow)
        if (hasExtraSkills) add(LoadoutRowPart.ExtraSkills)
        add(LoadoutRowPart.Equipment)
        add(LoadoutRowPart.DefenseAndResistances)
    }
}

internal fun charmRowName(charm: Charm, skillLevelNames: List<String>, displayList: DisplayList): String {
    // A blank localized name falls back to the skill level names joined by displayList.
    return charm.localizedName.ifBlank { displayList.join(skillLevelNames) }
}
