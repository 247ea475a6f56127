package com.mivono.redgaugerise.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 应用资源图标 — 将 drawable 资源渲染为 Compose 图标。
 *
 * @param iconRes   drawable 资源 ID
 * @param modifier  修饰符
 * @param size      图标尺寸
 * @param contentDescription 无障碍描述
 */
@Composable
fun AppAssetIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    contentDescription: String? = null
) {
    // The size modifier is applied after the caller's modifier. Fit scales the drawable into that
    // square without cropping it.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit
    )
}
