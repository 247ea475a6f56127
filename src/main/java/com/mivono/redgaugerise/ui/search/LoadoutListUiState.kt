/*
 * Snapshot of the loadout list screen: all results, the visible subset, target skill levels, EFA
 * results keyed by loadout id, and the chosen sort order.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SkillLevel
import java.util.UUID

data class LoadoutListUiState(
    val results: List<Loadout> = emptyList(),
    val visibleResults: List<Loadout> = emptyList(),
    val targetSkillLevels: List<SkillLevel> = emptyList(),
    val efaResults: Map<UUID, EFAResult> = emptyMap(),
    val hasEFAConfig: Boolean = false,
    val sortOrder: LoadoutSortOrder = LoadoutSortOrder.EFA,
)
