package com.mivono.redgaugerise.ui.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

/**
 * An app-wide [NavHostController] reference, so composable functions can navigate without
 * a navController parameter being threaded through every level.
 *
 * Reading it without a provided value throws.
 */
val LocalNavigator: ProvidableCompositionLocal<NavHostController> =
    staticCompositionLocalOf {
        // Fails fast so a screen composed outside the provider crashes at once rather than
        // navigating on a missing controller.
        error("No NavHostController provided.")
    }
