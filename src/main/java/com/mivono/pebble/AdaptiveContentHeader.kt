/*
 * Builds a full-width header from an optional leading slot, a title and optional actions, emitting
 * three children in a fixed order for AdaptiveContentHeaderMeasurePolicy, which reads them by
 * index.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle

@Composable
fun AdaptiveContentHeader(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.typography.titleMedium,
    leading: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    Layout(
        modifier = modifier.fillMaxWidth(),
        content = {
            Box(contentAlignment = Alignment.TopStart) {
                // The Box is emitted even when leading is null, so the title stays child 1 and the
                // actions child 2.
                leading?.invoke()
            }
            Text(
                text = title,
                style = titleStyle,
            )
            InlineActionRow {
                // actions runs with InlineActionRow's content receiver as its RowScope.
                actions?.invoke(this)
            }
        },
        measurePolicy = AdaptiveContentHeaderMeasurePolicy
    )
}
