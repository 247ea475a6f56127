/*
 * Snapshot of the latest search run shared through SearchSessionStore: its loadouts, targets,
 * configuration, name and exclusions.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SkillLevel

data class SearchSessionState(
    val results: List<Loadout> = emptyList(),

    val targetSkillLevels: List<SkillLevel> = emptyList(),
    val efaConfig: EFAConfig? = null,
    val searchName: String? = null,

    val exclusions: ExclusionState = ExclusionState()
) {
    /**
     * Recomputed on every read; results still holds excluded loadouts, so changing exclusions
     * hides or shows them without rerunning the search.
     */
    val visibleResults: List<Loadout>
        get() = results.filter { !exclusions.contains(it) }
}
