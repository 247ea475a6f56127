package com.mivono.pebble

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A picker for selecting one value from a list of options.
 *
 * Renders as a [PickerRow] whose value slot is a [PickerValue]: tapping the value opens a
 * [PebbleDropdownMenu] listing the options. Separators are HorizontalDividers between options.
 *
 * For inline expansion (sheets, drill-down), compose [PickerRow] and [PickerValueTrigger] yourself.
 *
 * @param label Row label, also used as the accessibility label of the value slot.
 * @param selectedText Display text of the current selection.
 * @param options List of selectable options exposed in the dropdown.
 * @param optionLabel Extracts display text from each option.
 * @param onSelect Called when the user picks an option.
 * @param modifier Modifier for the row.
 * @param contentPadding Section item content padding by default, forwarded to [PickerRow].
 * @param dropdownWidth Width of the popup menu. [Dp.Unspecified] (default) leaves the width
 *   to the menu.
 * @param selectedContent Custom content for the trigger. When null, the current selection
 *   is displayed as text.
 * @param isOptionSelected Predicate for the selected state. When non-null, each option tile
 *   gets a selected semantic, and the selected option shows a check mark.
 * @param optionContent Optional content for each option. When null, shows the option label.
 */
@Composable
fun <T> Picker(
    label: String,
    selectedText: String,
    options: List<T>,
    optionLabel: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    dropdownWidth: Dp = Dp.Unspecified,
    selectedContent: (@Composable () -> Unit)? = null,
    isOptionSelected: ((T) -> Boolean)? = null,
    optionContent: (@Composable (T) -> Unit)? = null,
) {
    // The same label feeds both the row text and the value slot's accessibility name.
    PickerRow(
        label = label,
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        PickerValue(
            label = label,
            selectedText = selectedText,
            options = options,
            optionLabel = optionLabel,
            onSelect = onSelect,
            dropdownWidth = dropdownWidth,
            selectedContent = selectedContent,
            isOptionSelected = isOptionSelected,
            optionContent = optionContent,
        )
    }
}

/**
 * Picker row: label with [value] slot.
 *
 * When [LocalSectionItemRole] is [SectionItemRole.Form], the row is a [FormLabeledRow].
 * Otherwise the row is full width; the label shares the row width via [Modifier.weight].
 *
 * @param label Primary text for this row.
 * @param modifier Modifier applied to the row.
 * @param contentPadding Horizontal padding around the row and vertical padding around the label.
 * @param value Value slot composable.
 */
@Composable
fun PickerRow(
    label: String,
    modifier: Modifier,
    contentPadding: PaddingValues,
    value: @Composable () -> Unit,
) {
    val role = LocalSectionItemRole.current
    // Form sections delegate the whole layout, and in that branch this function applies no padding
    // of its own.
    if (role == SectionItemRole.Form) {
        FormLabeledRow(
            label = label,
            modifier = modifier,
            contentPadding = contentPadding,
            value = value,
        )
    } else {
        // Start and end are resolved against the layout direction, so RTL layouts mirror the
        // horizontal padding.
        val layoutDirection = LocalLayoutDirection.current
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = contentPadding.calculateStartPadding(layoutDirection),
                        end = contentPadding.calculateEndPadding(layoutDirection),
                    ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            top = contentPadding.calculateTopPadding(),
                            bottom = contentPadding.calculateBottomPadding(),
                        ),
            )
            value()
        }
    }
}

private fun Modifier.valueSemantics(
    label: String,
    valueText: String,
): Modifier =
    semantics(mergeDescendants = false) {
        // A blank label would give an empty spoken name, so the content description is skipped and
        // the node's own content is read instead.
        if (label.isNotBlank()) contentDescription = label
        // The value is exposed as a state description, so the label is read as the name and the
        // selection as its state.
        stateDescription = valueText
    }

/**
 * The tappable value slot showing the selected value.
 *
 * In form sections it is a compact text button with centered single-line text; otherwise a
 * clickable box with the text aligned to the end.
 *
 * @param label Accessibility label.
 * @param valueText Current selection text.
 * @param onClick Callback when tapped.
 * @param content Optional custom content replacing the value text.
 */
@Composable
fun PickerValueTrigger(
    label: String,
    valueText: String,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    val role = LocalSectionItemRole.current
    val isForm = role == SectionItemRole.Form
    // Built once and shared by both branches, so custom content replaces the text the same way in
    // forms and full rows.
    val valueContent: @Composable () -> Unit = {
        if (content != null) {
            content()
        } else {
            Text(
                text = valueText,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary,
                textAlign = if (isForm) TextAlign.Center else TextAlign.Start,
                overflow = if (isForm) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (isForm) 1 else Int.MAX_VALUE,
            )
        }
    }
    if (isForm) {
        TextButton(
            onClick = onClick,
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 48.dp, minHeight = 32.dp)
                    .valueSemantics(label, valueText),
            shape = RoundedCornerShape(50),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
        ) {
            valueContent()
        }
    } else {
        Box(
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
                    .clickable(
                        onClick = onClick,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Button,
                    )
                    .valueSemantics(label, valueText)
                    .padding(vertical = 4.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            valueContent()
        }
    }
}

/**
 * Picker primitive: value trigger plus dropdown menu.
 *
 * @param label Accessibility label.
 * @param selectedText Display text of the current selection.
 * @param options List of selectable options.
 * @param optionLabel Extracts display text from each option.
 * @param onSelect Called when the user picks an option.
 * @param modifier Modifier for the wrapper.
 * @param dropdownWidth Width of the popup menu. [Dp.Unspecified] (default) leaves the width
 *   to the menu.
 * @param selectedContent Custom trigger content.
 * @param isOptionSelected Predicate for the selected state of each option tile.
 * @param optionContent Optional content for each option.
 */
@Composable
fun <T> PickerValue(
    label: String,
    selectedText: String,
    options: List<T>,
    optionLabel: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    dropdownWidth: Dp = Dp.Unspecified,
    selectedContent: (@Composable () -> Unit)? = null,
    isOptionSelected: ((T) -> Boolean)? = null,
    optionContent: (@Composable (T) -> Unit)? = null,
) {
    // Open state is held locally and is not hoisted. Selecting an option or dismissing the menu
    // resets it to false.
    val expanded = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        PickerValueTrigger(
            label = label,
            valueText = selectedText,
            onClick = { expanded.value = true },
            content = selectedContent,
        )
        // The menu is a sibling of the trigger inside the same Box, so it anchors to the trigger's
        // position.
        PebbleDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = if (dropdownWidth != Dp.Unspecified) Modifier.width(dropdownWidth) else Modifier,
        ) {
            options.forEachIndexed { index, option ->
                val selected = isOptionSelected?.invoke(option)
                // Leave the modifier bare when no predicate is given, so options don't claim an
                // unselected state that nobody computed. A false result still sets selected =
                // false.
                val tileModifier =
                    if (selected == null) Modifier else Modifier.semantics { this.selected = selected }

                DropdownMenuItem(
                    text = {
                        if (optionContent != null) {
                            optionContent(option)
                        } else {
                            Text(text = optionLabel(option))
                        }
                    },
                    onClick = {
                        onSelect(option)
                        expanded.value = false
                    },
                    modifier = tileModifier,
                    trailingIcon =
                        if (selected == true) {
                            { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                        } else {
                            null
                        },
                    contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
                )
                // Dividers go only between options. With three options, indices 0 and 1 get a
                // divider and index 2 (lastIndex) does not. An empty list draws nothing.
                if (index < options.lastIndex) {
                    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}

// ── Preview ──────────────────────────────────────────────────────────

@Preview
@Composable
private fun PickerPreview() {
    val options = listOf("Red", "Green", "Blue")
    Picker(
        label = "Color",
        selectedText = "Blue",
        options = options,
        optionLabel = { it },
        onSelect = {},
    )
}
