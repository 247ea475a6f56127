/*
 * Shows a labeled line of text for the current motion-value choice: a named move with its value, a
 * custom number alone, or a not-set placeholder when nothing is chosen, with the placeholder drawn
 * in a muted color.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.LabeledContent
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MotionValueSelection

/**
 * 技能系数的展示标签。 / The display label for a motion value.
 */
@Composable
fun MotionValueLabel(
    selection: MotionValueSelection?,
    modifier: Modifier = Modifier,
    localizedMoveName: String? = null,
) {
    LabeledContent(
        label = stringResource(R.string.efa_motion_value),
        modifier = modifier,
    ) {
        // With no else branch, this when compiles only while Move and Custom are the only
        // selection kinds; a move named Slash with value 30 and no localized name gives "Slash
        // (30)".
        val text =
            when (selection) {
                is MotionValueSelection.Move ->
                    "${localizedMoveName ?: selection.name} (${selection.value})"
                is MotionValueSelection.Custom -> selection.value.toString()
                null -> stringResource(R.string.efa_not_set)
            }
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color =
                if (selection == null) {
                    // The null case takes the muted variant color, so the placeholder text reads
                    // as absent rather than as a chosen value.
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
        )
    }
}
