/*
 * Immutable screen state holding the build, the available configs, the chosen config id and the
 * computed result; every field starts empty or null.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.model.EFAConfig
import java.util.UUID

data class BuildEFADetailUiState(
    val build: Build? = null,
    val configs: List<EFAConfig> = emptyList(),
    val selectedConfigId: UUID? = null,
    val result: EFAResult? = null,
)
