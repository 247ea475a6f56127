/*
 * Provides composable lambdas for augmented weapon list rows: an add icon whose content
 * description comes from the create string, and 20dp icons for a weapon type and an optional
 * element. The element lambda draws nothing when it gets null or an element without an icon
 * resource.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.iconResOrNull
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon

/** 强化武器列表中“新建”按钮的图标。 */
internal val `augmentedWeaponCreateIcon`: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, stringResource(R.string.action_create))
}

/**
 * Draws the icon for whichever WeaponType it is given, at the same 20dp size as the element icon.
 */
internal val `augmentedWeaponTypeIcon`: @Composable (WeaponType) -> Unit = { type ->
    WeaponTypeIcon(type, size = 20.dp)
}

/** 仅当属性存在且有对应图标资源时才绘制属性图标。 */
internal val `augmentedWeaponElementIcon`: @Composable (WeaponElement?) -> Unit = { element ->
    if (element != null && element.iconResOrNull() != null) ElementIcon(element = element, size = 20.dp)
}
