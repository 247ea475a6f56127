/*
 * Holds the motion value browser's composable lambdas as shared instances: a header row for the
 * move list, a list divider and a weapon-type icon.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.MotionValueHeader
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon

/** Composable lambdas used by the motion value browser. */
internal object ComposableSingletonsMotionValueBrowserKt {

    val lambda1632192635: @Composable LazyItemScope.() -> Unit = {
        MotionValueHeader()
    }

    /**
     * Inset is 16dp here, narrower than the 56dp dividers of the hunting view.
     */
    val lambda_169764640: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(start = 16.dp), DividerDefaults.Thickness, DividerDefaults.color)
    }

    /**
     * Fixes the icon at 20dp, so callers pass only the weapon type.
     */
    val lambda_545487807: @Composable (WeaponType) -> Unit = { type -> WeaponTypeIcon(type, size = 20.dp) }
}
