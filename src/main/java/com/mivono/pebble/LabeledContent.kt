package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

/**
 * A labeled content row showing a text value at the trailing edge.
 *
 * The value color depends on the current section role: [SectionItemRole.Form] uses
 * `onSurface`, every other role uses `onSurfaceVariant`.
 *
 * @param label The row's label, displayed at the leading edge.
 * @param value The text value displayed at the trailing edge.
 * @param modifier Modifiers applied to the row container.
 * @param contentPadding Inset around the label and value. Defaults to [LocalItemContentPadding].
 * @param labelAccessory Optional inline accessory rendered immediately after the label text.
 */
@Composable
fun LabeledContent(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    labelAccessory: (@Composable () -> Unit)? = null,
) {
    // The value text reads the role again for its color, so a value shown under Form uses
    // onSurface while the row itself switches to the Form layout.
    LabeledContentRow(label, modifier, contentPadding, labelAccessory) {
        Text(
            text = value,
            style = MaterialTheme.typography.bodyLarge,
            color = when (LocalSectionItemRole.current) {
                SectionItemRole.Form -> MaterialTheme.colorScheme.onSurface
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            },
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * A labeled content row with arbitrary composable content at the trailing edge.
 *
 * @param label The row's label, displayed at the leading edge.
 * @param modifier Modifiers applied to the row container.
 * @param contentPadding Inset around the label and content. Defaults to [LocalItemContentPadding].
 * @param labelAccessory Optional inline accessory rendered immediately after the label text.
 * @param content The trailing content slot.
 */
@Composable
fun LabeledContent(
    label: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    labelAccessory: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Both overloads share one row builder, so a layout change made there reaches string and
    // composable values alike.
    LabeledContentRow(label, modifier, contentPadding, labelAccessory, content)
}

/**
 * The role is read from the composition, so the same call renders differently depending on the
 * enclosing section.
 */
@Composable
private fun LabeledContentRow(
    label: String,
    modifier: Modifier,
    contentPadding: PaddingValues,
    labelAccessory: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    val role = LocalSectionItemRole.current
    // Form rows are delegated wholesale to FormLabeledRow, so the SpaceBetween layout and
    // accessory weighting below apply only to non-Form roles.
    if (role == SectionItemRole.Form) {
        FormLabeledRow(
            label = label,
            modifier = modifier,
            contentPadding = contentPadding,
            value = content,
            labelAccessory = labelAccessory,
        )
    } else {
        // fillMaxWidth is applied before padding, so the contentPadding inset sits inside the
        // full-width row and SpaceBetween pushes the content to the trailing edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With an accessory the label may shrink so the trailing content keeps its space.
            LabelWithAccessory(
                label = label,
                labelAccessory = labelAccessory,
                modifier = if (labelAccessory != null) Modifier.weight(1f, fill = false) else Modifier,
            )
            // Content is not weighted and is measured at its own width, so an over-long label
            // without an accessory can crowd it.
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LabeledContentStringPreview() {
    LabeledContent(
        label = "Version",
        value = "1.0.0",
    )
}

/**
 * This preview supplies no role, so it shows whatever LocalSectionItemRole defaults to.
 */
@Preview(showBackground = true)
@Composable
private fun LabeledContentComposablePreview() {
    LabeledContent(label = "Status") {
        Text(
            text = "Active",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
        )
    }
}
