/*
 * Holds one top-level composable lambda drawing the decoration asset icon at 36dp, so every use
 * shares the same instance.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon

internal val decorationListIcon: @Composable () -> Unit = {
    AppAssetIcon(iconRes = R.drawable.ic_decoration1, size = 36.dp)
}
