/*
 * Holds the charm list's fixed composable content as top-level lambdas, the create icon with a
 * localized description and the 36dp charm asset icon, so each use shares one instance.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon

internal val charmListCreateIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, stringResource(R.string.action_create))
}

internal val charmListCharmIcon: @Composable () -> Unit = {
    AppAssetIcon(iconRes = R.drawable.ic_charm, size = 36.dp)
}
