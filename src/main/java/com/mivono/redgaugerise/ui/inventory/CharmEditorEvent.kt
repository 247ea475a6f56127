/*
 * Charm editor outcomes: a finished save, or an error to show.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

internal sealed interface CharmEditorEvent {
    data object SaveSucceeded : CharmEditorEvent
    data class ShowError(val error: AppError) : CharmEditorEvent
}
