/*
 * Material detail state; its sources are null by default.
 */
package com.mivono.redgaugerise.ui.materials

import com.mivono.redgaugerise.model.MaterialSources

data class MaterialDetailUiState(
    val sources: MaterialSources? = null,
)
