/*
 * Chip components built on Compose: a horizontally scrolling row to hold chips, a picker chip that
 * opens a dropdown of options, and a toggle chip. ChipPicker keeps its own expanded flag: clicking
 * the chip sets it, and choosing an item or dismissing the menu clears it. Both chips wrap
 * FilterChip in CompactChipContainer so they are not padded to the touch-target minimum. Both take
 * their colors from capsuleChipColors, whose unselected fill comes from capsuleFill's luminance
 * test on the theme surface.
 */
package com.mivono.pebble

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import compose.icons.TablerIcons
import compose.icons.tablericons.Check
import compose.icons.tablericons.ChevronDown

/**
 * Horizontally scrollable chip row. The caller supplies [contentPadding] and
 * [horizontalArrangement]; chips are vertically centered.
 */
@Composable
fun ChipBar(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues =
    PaddingValues(horizontal = 12.dp, vertical = 6.dp),
  horizontalArrangement: Arrangement.Horizontal =
    Arrangement.spacedBy(8.dp),
  content: @Composable RowScope.() -> Unit,
) {
  // Modifier order matters: fillMaxWidth sizes the scroll viewport to the available width, and
  // padding placed after horizontalScroll pads the scrolled content, so the padding scrolls along
  // with the chips.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .horizontalScroll(rememberScrollState())
      .padding(contentPadding),
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = Alignment.CenterVertically,
  ) { content() }
}

/**
 * A chip picker: a [FilterChip] showing [label] that opens a
 * [PebbleDropdownMenu] listing [options] via DropdownMenuItem;
 * choosing an item invokes [onSelect] then closes the menu.
 *
 * When [isOptionSelected] is given, each item reports its selection state to
 * accessibility and selected items show a check mark.
 */
@Composable
fun <T> ChipPicker(
  label: String,
  options: List<T>,
  optionLabel: (T) -> String,
  onSelect: (T) -> Unit,
  modifier: Modifier = Modifier,
  selected: Boolean = false,
  enabled: Boolean = true,
  leadingContent: (@Composable () -> Unit)? = null,
  optionLeadingContent: (@Composable (T) -> Unit)? = null,
  optionTrailingContent: (@Composable (T) -> Unit)? = null,
  isOptionSelected: ((T) -> Boolean)? = null,
) {
  // Open state belongs to this picker instance and survives recomposition; callers cannot open or
  // close the menu directly.
  var expanded by remember { mutableStateOf(false) }
  // The chip and its menu share this Box, so the menu is composed as a sibling of the chip inside
  // the caller's modifier.
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    // The container lowers the minimum interactive size only for the chip; the menu sits outside
    // it and keeps default sizing.
    CompactChipContainer {
      FilterChip(
        selected = selected,
        onClick = { expanded = true },
        label = { Text(label) },
        enabled = enabled,
        shape = CircleShape,
        colors = capsuleChipColors(),
        border = null,
        leadingIcon = leadingContent,
        trailingIcon = {
          Icon(
            TablerIcons.ChevronDown,
            contentDescription = null,
            modifier = Modifier.height(12.dp),
          )
        },
      )
    }
    PebbleDropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
    ) {
      // An empty options list still opens the menu, but with no items and no dividers.
      options.forEachIndexed { index, option ->
        val selectedThisOption = isOptionSelected?.invoke(option)
        DropdownMenuItem(
          text = { Text(optionLabel(option)) },
          onClick = {
            onSelect(option)
            expanded = false
          },
          modifier =
            if (selectedThisOption != null) {
              // Selection semantics are attached only when a predicate exists; without one, items
              // expose no selected state at all.
              Modifier.semantics { this.selected = selectedThisOption }
            } else {
              Modifier
            },
          leadingIcon = optionLeadingContent?.let { { it(option) } },
          trailingIcon =
            when {
              // The check mark wins over optionTrailingContent, so a selected option that also has
              // trailing content shows only the check.
              selectedThisOption == true -> {
                { Icon(TablerIcons.Check, contentDescription = null) }
              }
              // Reached for unselected options, or for every option when there is no predicate.
              optionTrailingContent != null -> {
                { optionTrailingContent(option) }
              }
              else -> {
                null
              }
            },
          contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
        )
        // Dividers go only between items: with three options, indices 0 and 1 get one and index 2
        // (lastIndex) does not.
        if (index < options.lastIndex) {
          HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
          )
        }
      }
    }
  }
}

/**
 * Stateless toggle: a click reports the inverse of checked, and the chip shows the new state only
 * once the caller passes the updated checked back in.
 */
@Composable
fun ToggleChip(
  label: String,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) {
  CompactChipContainer {
    // Unlike ChipPicker, the caller's modifier is applied to the FilterChip itself rather than to
    // an outer Box.
    FilterChip(
      selected = checked,
      onClick = { onCheckedChange(!checked) },
      label = { Text(label) },
      modifier = modifier,
      enabled = enabled,
      shape = CircleShape,
      colors = capsuleChipColors(),
      border = null,
    )
  }
}

/**
 * Sets the minimum interactive component size to zero so chips keep their
 * compact height instead of being padded to the touch-target minimum.
 */
@Composable
private fun CompactChipContainer(content: @Composable () -> Unit) {
  // Setting the size to 0.dp takes effect only for composables inside content that read this
  // local.
  CompositionLocalProvider(
    LocalMinimumInteractiveComponentSize provides 0.dp,
    content = content,
  )
}

/** Chip fill chosen by surface luminance: `surfaceContainer` on light surfaces, `surfaceContainerHigh` otherwise. */
@Composable
fun capsuleFill(): Color {
  val cs = MaterialTheme.colorScheme
  // A surface luminance above 0.5 counts as light: a white surface (luminance 1.0) gets
  // surfaceContainer, while a near-black one gets the higher-contrast surfaceContainerHigh.
  return if (cs.surface.luminance() > 0.5f) {
    cs.surfaceContainer
  } else {
    cs.surfaceContainerHigh
  }
}

/**
 * FilterChip capsule colors:
 * - selected: `primaryContainer` background with `onPrimaryContainer` content;
 * - unselected: [capsuleFill] background with `onSurfaceVariant` content.
 */
@Composable
private fun capsuleChipColors(): SelectableChipColors =
  FilterChipDefaults.filterChipColors(
    containerColor = capsuleFill(),
    labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
    iconColor = MaterialTheme.colorScheme.onSurfaceVariant,
    disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
    disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
    disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
    selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
    selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
    selectedTrailingIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
  )
