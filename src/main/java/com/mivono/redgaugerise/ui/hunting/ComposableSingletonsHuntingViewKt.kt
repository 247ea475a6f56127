/*
 * Holds the hunting screen's composable lambdas as single shared instances inside one object. One
 * lambda builds the top bar from a localized title and a modifier that the caller passes in. The
 * other four draw identical list dividers.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R

/** Composable lambdas used by the hunting view. */
internal object ComposableSingletonsHuntingViewKt {

    /**
     * Builds the title bar; the caller supplies the bar modifier, so the bar's background is decided
     * outside this lambda.
     */
    val lambda_354404950: @Composable (Modifier) -> Unit = { barModifier ->
        PebbleTopBar(
            title = stringResource(R.string.material_hunting),
            modifier = barModifier
        )
    }

    /**
     * Draws a divider inset 56dp from the start edge, using the default Material 3 thickness and
     * color. The three dividers below match it exactly, so any change to the inset must be made in
     * all four.
     */
    val lambda_1334008409: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = 56.dp), DividerDefaults.Thickness, DividerDefaults.color)
    }

    /**
     * Same 56dp-inset divider as the one above, held as its own instance.
     */
    val lambda_1463872987: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = 56.dp), DividerDefaults.Thickness, DividerDefaults.color)
    }

    val lambda_1593737565: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = 56.dp), DividerDefaults.Thickness, DividerDefaults.color)
    }

    val lambda_1723602143: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = 56.dp), DividerDefaults.Thickness, DividerDefaults.color)
    }
}
