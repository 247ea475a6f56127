/*
 * Pairs an exclusion handler with a predicate that tells whether a target is excluded.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.ExclusionHandler
import com.mivono.redgaugerise.model.ExclusionTarget

class BuildExclusion(
    val handler: ExclusionHandler,
    val isExcluded: (ExclusionTarget) -> Boolean,
)
