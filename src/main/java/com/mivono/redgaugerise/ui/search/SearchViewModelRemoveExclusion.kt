/*
 * Exposes removeExclusion as a function value bound to this SearchViewModel instance.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ExclusionTarget

internal fun SearchViewModel.removeExclusionReference(): (ExclusionTarget) -> Unit = this::removeExclusion
