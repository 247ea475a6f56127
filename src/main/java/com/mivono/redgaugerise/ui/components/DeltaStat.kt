package com.mivono.redgaugerise.ui.components

import androidx.annotation.DrawableRes

/** 一项数值及其图标。 */
internal data class DeltaStat(@DrawableRes val iconRes: Int, val value: Int)
