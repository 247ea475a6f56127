/*
 * Keeps one shared composable that draws the auto-mirrored outlined back arrow.
 */
package com.mivono.redgaugerise.ui.monster

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsMonsterBrowserDetail {
    // Back-arrow icon without a content description.
    var lambda: @Composable () -> Unit = @Composable {
        // With a null description, accessibility services treat the icon as decorative and do not
        // announce it.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = null
        )
    }
}
