/*
 * Builds a picker row whose trailing trigger shows the value text and calls onClick; the label is
 * given to both the row and the trigger.
 */
package com.mivono.pebble

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/** Row with a leading label and a trailing value button. Typically inside [Section]. */
@Composable
fun LabeledValueButton(label: String, valueText: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding comes from LocalItemContentPadding, so the enclosing container decides it.
    PickerRow(
        label = label,
        modifier = modifier,
        contentPadding = LocalItemContentPadding.current,
    ) {
        PickerValueTrigger(
            label = label,
            valueText = valueText,
            onClick = onClick,
        )
    }
}

@Preview
@Composable
private fun LabeledValueButtonPreview() {
    // Previewed as a single item in a Form-role Section.
    Section(itemRole = SectionItemRole.Form) {
        item {
            LabeledValueButton(label = "Label", valueText = "Value", onClick = {})
        }
    }
}
