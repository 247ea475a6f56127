/*
 * Default icon size and icon spacing for segmented choice rows.
 */
package com.mivono.pebble

import androidx.compose.ui.unit.dp

object SegmentedChoiceRowDefaults {
    val IconSize = 20.dp
    val IconSpacing = 4.dp
}
