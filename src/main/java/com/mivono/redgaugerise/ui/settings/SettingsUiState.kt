/*
 * Holds the settings screen state. The newest release, the update flag and its notes are
 * recomputed on every read from the first history entry.
 */
package com.mivono.redgaugerise.ui.settings

import com.mivono.redgaugerise.data.update.AppRelease
import com.mivono.redgaugerise.model.AppError

data class SettingsUiState(
    val currentVersionName: String,
    val currentVersionCode: Int,
    val history: List<AppRelease> = emptyList(),
    val isChecking: Boolean = false,
    val isCheckSuccessful: Boolean = false,
    val error: AppError? = null,
) {
    val latestRelease: AppRelease? get() = history.firstOrNull()
    /**
     * False when history is empty or no latest release exists.
     */
    val updateAvailable: Boolean get() = latestRelease?.isNewerThan(currentVersionCode) == true
    val latestNotes: List<String> get() = latestRelease?.notes.orEmpty()
}
