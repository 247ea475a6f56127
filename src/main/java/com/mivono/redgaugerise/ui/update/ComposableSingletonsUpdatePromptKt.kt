/*
 * Holds fixed composable lambdas for an update prompt: two action labels, a title and a close
 * icon. Each reads its text from string resources when composed, so it follows the current locale.
 */
package com.mivono.redgaugerise.ui.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mivono.redgaugerise.R

object ComposableSingletonsUpdatePromptKt {
    /**
     * The RowScope receiver matches slots that lay content out in a row, such as a Material 3
     * button's content, so both labels fit there.
     */
    val downloadUpdateText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_download_update))
    }

    val updateLaterText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.settings_update_later))
    }

    val updateAvailableTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.settings_update_available_title))
    }

    /**
     * The content description gives screen readers a spoken label for the icon.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Close,
            contentDescription = stringResource(R.string.action_close),
        )
    }
}
