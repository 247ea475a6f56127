/*
 * One-shot editor outcomes: a failure that carries an AppError, or a completed save.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface QuriousArmorEditorEvent {
    data class ShowError(val error: AppError) : QuriousArmorEditorEvent
    data object SaveSucceeded : QuriousArmorEditorEvent
}
