/*
 * Groups callbacks that report whether an ExclusionTarget is locked or excluded and that toggle
 * its exclusion.
 */
package com.mivono.redgaugerise.model

data class ExclusionHandler(
    val isLocked: (ExclusionTarget) -> Boolean,
    val isExcluded: (ExclusionTarget) -> Boolean,
    val exclude: (ExclusionTarget) -> Unit,
    val unexclude: (ExclusionTarget) -> Unit,
)
