/*
 * Extension functions that move UpdatePromptUiState between update-check stages, each returning an
 * altered copy.
 */
package com.mivono.redgaugerise.ui.update

import com.mivono.redgaugerise.data.update.AppRelease
import com.mivono.redgaugerise.model.AppError

/**
 * Only the flag changes, so any earlier update or error stays until a result arrives.
 */
fun UpdatePromptUiState.checking(): UpdatePromptUiState = copy(
    isChecking = true,
)

/**
 * A null release clears any shown update.
 */
fun UpdatePromptUiState.checkSucceeded(release: AppRelease?): UpdatePromptUiState = copy(
    update = release,
    isChecking = false,
    error = null,
)

fun UpdatePromptUiState.checkFailed(error: AppError): UpdatePromptUiState = copy(
    update = null,
    isChecking = false,
    error = error,
)

fun UpdatePromptUiState.dismissed(): UpdatePromptUiState = copy(
    update = null,
    isChecking = false,
    error = null,
)
