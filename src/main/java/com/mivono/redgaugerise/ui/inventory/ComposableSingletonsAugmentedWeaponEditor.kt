package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivono.redgaugerise.R

/** 强化武器编辑器中“保存”按钮的文字内容。 */
internal val `augmentedWeaponEditorSave`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_save))
}
