/*
 * Holds the overflow-menu trigger icon as a top-level composable lambda, with its content
 * description resolved from string resources each time it is composed.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivono.redgaugerise.R

internal val actionMenuMoreIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, stringResource(R.string.action_more_options))
}
