package com.mivono.redgaugerise.ui.components

import androidx.annotation.DrawableRes

/**
 * A hitzone cell: an icon together with its value and threshold.
 */
internal sealed interface HitzoneCell {
    /**
     * Every cell pairs a drawable icon with an integer value and the threshold it is compared
     * against.
     */
    @get:DrawableRes val iconRes: Int
    val value: Int
    val threshold: Int

    data class Icon(
        @DrawableRes override val iconRes: Int,
        override val value: Int,
        override val threshold: Int,
    ) : HitzoneCell
}
