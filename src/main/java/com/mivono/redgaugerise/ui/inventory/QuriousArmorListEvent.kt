/*
 * One-off events sent to the armor list screen; ShowError carries the AppError to report.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface QuriousArmorListEvent {
    data class ShowError(val error: AppError) : QuriousArmorListEvent
}
