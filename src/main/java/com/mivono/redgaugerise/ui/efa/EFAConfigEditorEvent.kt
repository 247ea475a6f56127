package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

/** Discrete events emitted by the EFA config editor for the UI layer. */
sealed interface EFAConfigEditorEvent {
    /** Ask the user for a name, pre-filled with [defaultName]. */
    data class PromptForName(val defaultName: String) : EFAConfigEditorEvent

    /** Show this [AppError] to the user. */
    data class ShowError(val error: AppError) : EFAConfigEditorEvent

    /** The chosen [name] is already in use. */
    data class NameTaken(val name: String) : EFAConfigEditorEvent

    /** Save completed; the config is persisted with this [id]. */
    data class SaveSucceeded(val id: UUID) : EFAConfigEditorEvent

    /** The hitzone has not been set. */
    data object HitzoneNotSet : EFAConfigEditorEvent

    /** The motion value has not been set. */
    data object MotionValueNotSet : EFAConfigEditorEvent
}
