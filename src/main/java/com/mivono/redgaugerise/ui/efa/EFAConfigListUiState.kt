/*
 * Immutable snapshot of the EFA config list screen, bundling configs, their summaries, loading
 * flag and any error.
 */
package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.EFAConfig
import java.util.UUID

/**
 * Defaults describe a fresh screen: no configs or summaries, loading, no error.
 */
data class EFAConfigListUiState(
    val configs: List<EFAConfig> = emptyList(),
    val summaries: Map<UUID, EFAConfigSummary> = emptyMap(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
