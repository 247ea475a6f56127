/*
 * State for the config picker screen: the configs to list and the highlighted config id, if any.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EFAConfig
import java.util.UUID

data class EFAConfigPickerUiState(
    val configs: List<EFAConfig> = emptyList(),
    val selectedId: UUID? = null,
)
