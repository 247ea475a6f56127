/*
 * Pairs an exclusion target with the title displayed for it.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.ExclusionTarget

internal data class PendingExclusion(
    val target: ExclusionTarget,
    val title: String
)
