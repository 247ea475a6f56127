/*
 * Publishes settings state as a StateFlow and one-shot download requests as a SharedFlow. On
 * creation it loads the bundled release history. checkForUpdates replaces that history with the
 * remote one, raises a short-lived success flag and turns failures into a localized AppError.
 * downloadUpdate emits an OpenDownload event only when the first release has an APK URL and
 * updateAvailable is true.
 */
package com.mivono.redgaugerise.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.update.AppUpdateRepository
import com.mivono.redgaugerise.data.update.UpdateManifestException
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appUpdates: AppUpdateRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        SettingsUiState(
            currentVersionName = "1.12",
            currentVersionCode = 14,
        ),
    )
    /**
     * Timer that clears the success flag; cancelled on a new check so an old timer cannot clear
     * the new result early.
     */
    private var checkSuccessResetJob: Job? = null
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<SettingsEvent>()
    val events = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(history = appUpdates.bundledHistory()) }
            } catch (error: Exception) {
                // History stays empty here, so latestRelease is null and downloadUpdate returns
                // early.
                _uiState.update { it.copy(error = appError(error)) }
            }
        }
    }

    fun checkForUpdates() {
        // A check already in progress makes this call a no-op.
        if (_uiState.value.isChecking) return
        checkSuccessResetJob?.cancel()
        _uiState.update { it.copy(isCheckSuccessful = false) }
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isChecking = true, error = null) }
                try {
                    val history = appUpdates.remoteHistory()
                    _uiState.update { it.copy(history = history, isCheckSuccessful = true, error = null) }
                    // Child of the check coroutine; the finally below runs without waiting for
                    // this 1,500 ms delay.
                    checkSuccessResetJob = launch {
                        delay(CHECK_SUCCESS_DURATION_MILLIS)
                        _uiState.update { it.copy(isCheckSuccessful = false) }
                    }
                } catch (error: Exception) {
                    // Previous history is kept and isCheckSuccessful stays false.
                    _uiState.update { it.copy(error = appError(error)) }
                }
            } finally {
                // Runs on success, failure or cancellation, so isChecking never stays true.
                _uiState.update { it.copy(isChecking = false) }
            }
        }
    }

    fun downloadUpdate() {
        val release = _uiState.value.latestRelease ?: return
        val url = release.apkUrl ?: return
        if (!_uiState.value.updateAvailable) return
        viewModelScope.launch { _events.emit(SettingsEvent.OpenDownload(url)) }
    }

    /**
     * UpdateManifestException maps to the check-failed text; every other exception maps to the
     * generic error text.
     */
    private fun appError(error: Throwable): AppError =
        AppError.message(
            context.getString(
                when (error) {
                    is UpdateManifestException -> R.string.settings_update_check_failed
                    else -> R.string.error_unexpected
                },
            ),
        )

    private companion object {
        const val CHECK_SUCCESS_DURATION_MILLIS = 1_500L
    }
}
