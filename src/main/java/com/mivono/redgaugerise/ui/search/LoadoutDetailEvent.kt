/*
 * Events the loadout detail screen receives: an error to show, a saved build, or a review request.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError

sealed interface LoadoutDetailEvent {
    data class ShowError(val error: AppError) : LoadoutDetailEvent
    data object BuildSaved : LoadoutDetailEvent
    data object RequestReview : LoadoutDetailEvent
}
