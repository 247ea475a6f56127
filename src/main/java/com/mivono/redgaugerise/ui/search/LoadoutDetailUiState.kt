/*
 * State of the loadout detail screen; only index is required, and every other field starts as
 * null, zero or empty.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.Loadout
import java.util.UUID

data class LoadoutDetailUiState(
    val index: Int,
    val loadout: Loadout? = null,
    val efaConfigName: String? = null,
    val efaConfigId: UUID? = null,
    val searchName: String? = null,
    val efaResult: EFAResult? = null,
    val maxSharpnessTotal: Int = 0,
    val buildNames: Map<String, UUID> = emptyMap(),
    val exclusions: ExclusionState = ExclusionState()
)
