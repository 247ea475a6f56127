/*
 * Names the search screen's icons; TuneHorizontal is the outlined Material Tune icon.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icon names used by the search screen. */
internal object RedIcons {
    val TuneHorizontal: ImageVector get() = Icons.Outlined.Tune
}
