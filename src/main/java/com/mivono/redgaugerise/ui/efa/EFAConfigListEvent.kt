/*
 * One-shot events from the config list screen: open the editor for a new or an existing config, or
 * show an error.
 */
package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

/**
 * EFA Config 列表界面单次事件。
 */
sealed interface EFAConfigListEvent {
    data object NavigateToCreate : EFAConfigListEvent
    data class NavigateToEdit(val id: UUID) : EFAConfigListEvent
    data class ShowError(val error: AppError) : EFAConfigListEvent
}
