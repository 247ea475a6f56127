/*
 * Builds three icon composables on AppAssetIcon, each 24.dp by default: one stacks a plus badge
 * over the attack drawable, one turns that drawable a quarter turn, and one shows the element
 * attack drawable unchanged.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R

@Composable
fun EFAIcon(modifier: Modifier = Modifier, size: Dp = 24.dp) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AppAssetIcon(R.drawable.ic_attack, size = size)
        // Drawn after the attack image, so it lies on top in the Box's bottom-end corner; at 0.4
        // of size, the default 24.dp gives a 9.6.dp badge.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(size * 0.4f),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
fun EFRIcon(modifier: Modifier = Modifier, size: Dp = 24.dp) {
    // The rotation is chained onto the caller's modifier and turns the image 90 degrees clockwise.
    AppAssetIcon(R.drawable.ic_attack, modifier = modifier.rotate(90f), size = size)
}

@Composable
fun EFEIcon(modifier: Modifier = Modifier, size: Dp = 24.dp) {
    AppAssetIcon(R.drawable.ic_element_attack, modifier = modifier, size = size)
}
