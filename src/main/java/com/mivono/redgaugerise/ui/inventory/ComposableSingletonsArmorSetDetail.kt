package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon

/** 套装详情中使用的 36dp 套装图标单例。 */
internal val `armorSetDetailIcon`: @Composable () -> Unit = {
    AppAssetIcon(iconRes = R.drawable.ic_armor_set, size = 36.dp)
}
