/*
 * One-off build list events: show an error, or open a build by its id.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

sealed interface BuildListEvent {
    data class ShowError(val error: AppError) : BuildListEvent
    data class NavigateToBuild(val id: UUID) : BuildListEvent
}
