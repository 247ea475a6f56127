/*
 * Shows the charm drawable through AppAssetIcon, passing the caller's modifier, size and content
 * description straight on, with 24.dp as the default size.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R

@Composable
fun CharmIcon(modifier: Modifier = Modifier, size: Dp = 24.dp, contentDescription: String? = null) {
    AppAssetIcon(R.drawable.ic_charm, modifier = modifier, size = size, contentDescription = contentDescription)
}
