/*
 * Builds the two-level layout for decoration rows. AdaptiveContentHeader carries the icon, title
 * and actions, and a row below it holds the caller's details column beside the optional trailing
 * content. Callers fill every slot; this code fixes only the spacing, the inset and the alignment.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.pebble.AdaptiveContentHeader

/**
 * Shared layout of a decoration row: icon, name and actions on top, then the details inset under
 * the name with the optional [trailingContent] (an owned-count stepper) at the end.
 */
@Composable
fun DecorationContentRow(
    localizedName: String,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AdaptiveContentHeader(
            title = localizedName,
            leading = icon,
            actions = actions,
        )
        // The details are inset by 32.dp, past the 24.dp icon, so they sit under the name.
        Row(
            modifier = Modifier.padding(start = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the details column all the width left after the trailing content is
            // measured, so the trailing content stays at the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                content = content,
            )
            // With no trailingContent, the details column fills the whole inset row.
            trailingContent?.invoke()
        }
    }
}
