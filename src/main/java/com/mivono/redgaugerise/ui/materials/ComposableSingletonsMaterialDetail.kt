/*
 * Keeps one shared composable lambda that draws an auto-mirrored outlined back arrow.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivono.redgaugerise.R

/**
 * Declared as a var, the lambda can be replaced at runtime, and callers then draw the new one.
 */
internal object ComposableSingletonsMaterialDetail {
    // Back-arrow icon labelled with the "back" string.
    var lambda: @Composable () -> Unit = @Composable {
        // stringResource resolves the label during composition, so screen readers hear it in the
        // active language.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = stringResource(R.string.action_back)
        )
    }
}
