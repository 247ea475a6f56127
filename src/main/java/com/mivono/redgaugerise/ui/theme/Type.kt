package com.mivono.redgaugerise.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * The same style with tabular figures, so digits share one width and numbers line up in columns.
 */
val TextStyle.numeric: TextStyle
    get() = copy(fontFeatureSettings = "tnum")
