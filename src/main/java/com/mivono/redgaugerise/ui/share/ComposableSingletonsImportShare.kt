/*
 * Holds fixed composable lambdas that render localized text for the import-share screen: labels
 * with a RowScope receiver, a dialog title and message without one, and a styled missing-equipment
 * line. Each is created once as a property of this object, so every use gets the same lambda
 * instance instead of a new one.
 */
package com.mivono.redgaugerise.ui.share

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsImportShareKt {
    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this lambda can be
     * passed straight in as a button's content.
     */
    internal val saveButtonLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(R.string.action_save))
        }

    internal val buildSavedTitle: @Composable () -> Unit =
        @Composable {
            Text(stringResource(R.string.share_build_saved_title))
        }

    internal val buildSavedMessage: @Composable () -> Unit =
        @Composable {
            Text(stringResource(R.string.share_build_saved_message))
        }

    internal val adjustInSearchLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(R.string.search_adjust_in_search))
        }

    internal val doneButtonLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(stringResource(R.string.action_done))
        }

    /**
     * Unlike the other texts, this one sets its own padding (16dp on the sides, 12dp above and
     * below), color and type style.
     */
    internal val missingEquipmentText: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.share_missing_equipment),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
}
