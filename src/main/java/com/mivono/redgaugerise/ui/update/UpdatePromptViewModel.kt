/*
 * Holds the update prompt's state and runs the release check, once from init and again on each
 * retry. A check marks the state as checking, then reads the installed version code. It asks the
 * update checker for a newer release and stores either the result or an error message through the
 * state's transforms. dismiss passes the state through its dismissed transform.
 */
package com.mivono.redgaugerise.ui.update

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.update.AppRelease
import com.mivono.redgaugerise.data.update.AppUpdateChecker
import com.mivono.redgaugerise.data.update.UpdateManifestException
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The shell's update prompt: a newer release to offer, or the error of a failed check. */
data class UpdatePromptUiState(
    val update: AppRelease? = null,
    val isChecking: Boolean = false,
    val error: AppError? = null,
)

/** Checks for a newer release once when the app starts; the failure prompt retries through [checkForUpdates]. */
@HiltViewModel
class UpdatePromptViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appUpdateChecker: AppUpdateChecker,
) : ViewModel() {
    private val _uiState = MutableStateFlow(UpdatePromptUiState())
    val uiState: StateFlow<UpdatePromptUiState> = _uiState.asStateFlow()

    init {
        checkForUpdates()
    }

    fun checkForUpdates() {
        // A call made while a check is running returns at once, so the check from init and a retry
        // never overlap.
        if (_uiState.value.isChecking) return
        _uiState.update { it.checking() }
        viewModelScope.launch {
            // The installed version code is read from the package manager and narrowed to Int
            // before it is handed to the checker.
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
            try {
                val release = appUpdateChecker.latestAvailableUpdate(installed)
                _uiState.update { it.checkSucceeded(release) }
            } catch (error: UpdateManifestException) {
                _uiState.update { it.checkFailed(AppError.message(context.getString(R.string.settings_update_check_failed))) }
            }
        }
    }

    fun dismiss() {
        _uiState.update { it.dismissed() }
    }
}
