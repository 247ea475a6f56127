/*
 * Holds reusable composable lambdas for the armor set list: a 36dp set icon, plus the title and
 * two text labels for the lock-all prompt, each resolving its string resource when composed.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon

/** 套装列表中使用的 36dp 套装图标单例。 */
internal val `armorSetListIcon`: @Composable () -> Unit = {
    AppAssetIcon(iconRes = R.drawable.ic_armor_set, size = 36.dp)
}

/** “锁定全部套装”对话框标题。 */
internal val `lockAllArmorSetsTitle`: @Composable () -> Unit = {
    Text(stringResource(R.string.inventory_lock_all_armor_sets_title))
}

/**
 * Label for the lock-all action. The RowScope receiver lets it fill row-shaped content slots such
 * as a Material3 button's content.
 */
internal val `lockAllAction`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_lock_all))
}

/**
 * Cancel label with the same RowScope shape as the lock-all label.
 */
internal val `cancelAction`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_cancel))
}
