/*
 * Immutable state for one build's detail view: the build, its EFA result, available EFA configs
 * with the selected config id, a sharpness total, other builds' names and loading and error
 * fields.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.model.EFAConfig

import java.util.UUID

data class BuildDetailUiState(
    val build: Build? = null,
    val efaResult: EFAResult? = null,
    val efaConfigs: List<EFAConfig> = emptyList(),
    val selectedEFAConfigId: UUID? = null,
    val maxSharpnessTotal: Int = 0,
    val otherBuildNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
