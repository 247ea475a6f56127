/*
 * Holds one reusable composable lambda that draws the charm drawable at 24 dp through
 * AppAssetIcon.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon

internal object ComposableSingletonsSkillDetailKt {
  public val lambda1096802693: @Composable () -> Unit = {
    AppAssetIcon(
        R.drawable.ic_charm,
        size = 24.dp,
    )
  }
}
