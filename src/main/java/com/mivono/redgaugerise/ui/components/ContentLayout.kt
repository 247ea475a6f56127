/*
 * Builds a new PaddingValues that adds fixed extras to existing padding: the same horizontal
 * amount on both left and right, plus separate top and bottom amounts.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

fun PaddingValues.withContentSpacing(
    horizontal: Dp = 0.dp,
    top: Dp = 0.dp,
    bottom: Dp = 0.dp
): PaddingValues = object : PaddingValues {
    // Each side is read from the receiver on every call, so the receiver still resolves layout
    // direction; for example, 16.dp plus a horizontal value of 8.dp gives 24.dp.
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return this@withContentSpacing.calculateLeftPadding(layoutDirection) + horizontal
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return this@withContentSpacing.calculateRightPadding(layoutDirection) + horizontal
    }

    override fun calculateTopPadding(): Dp {
        return this@withContentSpacing.calculateTopPadding() + top
    }

    override fun calculateBottomPadding(): Dp {
        return this@withContentSpacing.calculateBottomPadding() + bottom
    }
}
