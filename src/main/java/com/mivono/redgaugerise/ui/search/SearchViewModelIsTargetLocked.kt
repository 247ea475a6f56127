/*
 * Exposes isTargetLocked, bound to this view model, as a predicate over exclusion targets.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ExclusionTarget

internal fun SearchViewModel.isTargetLockedReference(): (ExclusionTarget) -> Boolean = this::isTargetLocked
