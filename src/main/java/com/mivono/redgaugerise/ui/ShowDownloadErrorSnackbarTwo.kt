/*
 * Same snackbar display as its sibling: suspends on the host state until the error message
 * snackbar goes away.
 */
package com.mivono.redgaugerise.ui

import androidx.compose.material3.SnackbarHostState

private suspend fun showDownloadErrorSnackbarTwo(
    snackbarState: SnackbarHostState,
    downloadErrorMessage: String,
) {
    snackbarState.showSnackbar(message = downloadErrorMessage)
}
