/*
 * One-off actions the settings view model sends for the screen to carry out.
 */
package com.mivono.redgaugerise.ui.settings

sealed interface SettingsEvent {
    /** Opens the newer release's APK link. */
    data class OpenDownload(val url: String) : SettingsEvent
}
