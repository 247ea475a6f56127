/*
 * Exposes isTargetExcluded, bound to this view model, as a predicate over exclusion targets.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ExclusionTarget

internal fun SearchViewModel.isTargetExcludedReference(): (ExclusionTarget) -> Boolean = this::isTargetExcluded
