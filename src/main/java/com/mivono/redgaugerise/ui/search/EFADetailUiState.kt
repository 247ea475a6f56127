/*
 * State for the detail screen, keyed by index. Loadout, selected config id and result start as
 * null, and configs start empty.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.Loadout
import java.util.UUID

data class EFADetailUiState(
    val index: Int,
    val loadout: Loadout? = null,
    val configs: List<EFAConfig> = emptyList(),
    val selectedConfigId: UUID? = null,
    val result: EFAResult? = null,
)
