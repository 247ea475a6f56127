/*
 * Gives composables a DisplayList for the device's first configured locale, kept across
 * recompositions and rebuilt only when that locale changes.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun rememberDisplayList(): DisplayList {
    val configuration = LocalConfiguration.current
    val locale = configuration.locales[0]
    return remember(locale) { DisplayList.forLocale(locale) }
}
