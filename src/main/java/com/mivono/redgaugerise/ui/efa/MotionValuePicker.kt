/*
 * Compose screen for choosing a motion value, either by typing a custom number or by tapping one
 * of the moves the view model lists for its weapon type. The starting selection is decoded from
 * JSON in the previous back stack entry's saved state handle. Each choice is written back there as
 * JSON under "picker_motion_value". Picking a move also pops back, while a typed number is only
 * stored. The selected and typed values are remembered against that seed, and the text field
 * drives the selection through an effect.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.PlainTextField
import com.mivono.pebble.PlainTextFieldAppearance
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.ui.components.MotionValueHeader
import com.mivono.redgaugerise.ui.components.MotionValueRow
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

@Composable
fun MotionValuePicker(viewModel: MotionValuePickerViewModel = hiltViewModel()) {
    // The previous back stack entry is the screen that opened this picker, so it is both where the
    // seed is read and where the result is written.
    val controller = LocalNavigator.current
    val weapon = viewModel.weaponType
    // Prefer the seed handed over by the caller, otherwise the last stored result.
    val seed = remember {
        // The seed is read once, because remember has no keys, so later writes to
        // "picker_motion_value" do not reseed the screen. Missing keys give null, which means
        // nothing starts selected.
        controller.previousBackStackEntry
            ?.savedStateHandle
            ?.let { handle ->
                handle.get<String>("picker_motion_value_seed")
                    ?: handle.get<String>("picker_motion_value")
            }
            ?.let {
                // runCatching turns malformed JSON into null instead of throwing during
                // composition.
                runCatching { shareJson.decodeFromString(MotionValueSelection.serializer(), it) }
                    .getOrNull()
            }
    }
    val selected = remember(seed) { mutableStateOf(seed) }
    // Only a Custom seed fills the field. For example, Custom(150) gives "150", while a Move seed
    // or null gives an empty field.
    val customText = remember(seed) { mutableStateOf((seed as? MotionValueSelection.Custom)?.value?.toString().orEmpty()) }

    // Restarts on each text change and also runs on first composition, so a prefilled Custom seed
    // is written straight back as the result. Empty text returns early, leaving the previous
    // selection and stored result in place.
    LaunchedEffect(customText.value) {
        val value = customText.value.toIntOrNull() ?: return@LaunchedEffect
        selected.value = MotionValueSelection.Custom(value)
        // Unlike a move tap, this does not pop, so the user can keep editing and each valid number
        // replaces the stored result.
        controller.previousBackStackEntry?.savedStateHandle?.set(
            "picker_motion_value",
            shareJson.encodeToString(
                MotionValueSelection.serializer(),
                MotionValueSelection.Custom(value),
            ),
        )
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.efa_motion_value),
                modifier = barModifier,
                { controller.popBackStack() },
                stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        val contentPadding = padding.withContentSpacing(horizontal = 16.dp, top = 16.dp, bottom = 16.dp)
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                Section(itemRole = SectionItemRole.Form) {
                    item {
                        CustomMotionValueRow(
                            value = customText.value,
                            selected = selected.value is MotionValueSelection.Custom && customText.value.toIntOrNull() != null,
                            onValueChange = { text ->
                                customText.value = text.filter(Char::isDigit).take(4)
                            },
                        )
                    }
                }
            }
            item {
                Section(itemContentPadding = PaddingValues(0.dp), header = {
                    MotionValueLocationHeader()
                }) {
                    // moves is called again whenever this section recomposes.
                    for (move in viewModel.moves(weapon)) {
                        item {
                            MotionValueRow(
                                motionValue = move,
                                selected = (selected.value as? MotionValueSelection.Move)?.name == move.name,
                                onClick = {
                                    selected.value = MotionValueSelection.Move(move.name, move.motionValue)
                                    controller.previousBackStackEntry?.savedStateHandle?.set(
                                        "picker_motion_value",
                                        shareJson.encodeToString(
                                            MotionValueSelection.serializer(),
                                            MotionValueSelection.Move(move.name, move.motionValue),
                                        ),
                                    )
                                    controller.popBackStack()
                                },
                            )
                        }
                    }
                }
            }
            // Last item of the list, after the move section.
            item { MotionValueNotice() }
        }
    }
}

@Composable
private fun CustomMotionValueRow(
    value: String,
    selected: Boolean,
    onValueChange: (String) -> Unit,
) {
    // The same string labels the row and serves as the field's accessibility description.
    val custom = stringResource(R.string.common_custom)
    LabeledContent(label = custom) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            PlainTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.semantics { contentDescription = custom },
                contentPadding = PaddingValues(0.dp),
                placeholder = "100",
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                appearance = PlainTextFieldAppearance.InlineValue(minimumDigits = 4),
            )
            // The check mark depends entirely on the flag the caller computes, not on the text
            // itself.
            if (selected) {
                Icon(Icons.Outlined.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
    }
}

/** The header over the move list, with the selection column and a 16 dp inset. */
@Composable
private fun MotionValueLocationHeader() {
    MotionValueHeader(Modifier, true, 16.dp)
}

/** Closes the list with 16 dp of space below the last section. */
@Composable
private fun MotionValueNotice() {
    Spacer(Modifier.padding(bottom = 16.dp))
}
