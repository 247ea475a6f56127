/*
 * Exposes the value stored under key in a back stack entry's savedStateHandle as Compose state. It
 * is null until set and is collected only while the lifecycle is at least started.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry

@Composable
fun rememberPickerStringResult(
    backStackEntry: NavBackStackEntry,
    key: String,
): String? {
    val flow = remember(backStackEntry, key) {
        backStackEntry.savedStateHandle.getStateFlow<String?>(key, null)
    }
    return flow.collectAsStateWithLifecycle().value
}
