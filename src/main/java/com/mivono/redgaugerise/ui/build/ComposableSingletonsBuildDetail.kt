/*
 * Provides icon lambdas for build detail actions; each draws an outlined Material icon with a
 * string-resource content description for accessibility.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.redgaugerise.R

/**
 * Kept as vals, so every call site reuses one lambda instance instead of creating a new one.
 */
public object ComposableSingletonsBuildDetail {
  /**
   * Symbol für die Umbenennen-Aktion
   */
  internal val renameIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Edit, contentDescription = stringResource(R.string.action_rename))
  }

  /**
   * Symbol für die Teilen-Aktion
   */
  internal val shareIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.Share, contentDescription = stringResource(R.string.action_share))
  }
}
