/*
 * One-shot signals from the build picker: open a chosen build by id, or show an error.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

sealed interface BuildPickerEvent {
    data class SelectBuild(val id: UUID) : BuildPickerEvent
    data class ShowError(val error: AppError) : BuildPickerEvent
}
