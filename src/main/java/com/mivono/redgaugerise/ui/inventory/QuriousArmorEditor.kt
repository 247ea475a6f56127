/*
 * Renders the qurious armour editor and connects it to its ViewModel and to the skill level
 * picker. Skill changes travel through the back-stack entry's saved state: openSkillPicker writes
 * the signed-mode flag, the base armour's levels and the current deltas as JSON, then navigates.
 * The picker's result comes back on the same entry, where it is decoded and applied, and its keys
 * are cleared. Every other control calls the ViewModel directly, and the ViewModel's events are
 * collected with the navigator and snackbar host. The screen itself holds only the snackbar host
 * and the scroll state.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.QuriousArmorView
import com.mivono.redgaugerise.ui.components.SkillLevelView
import com.mivono.redgaugerise.ui.components.iconRes
import com.mivono.redgaugerise.ui.components.labelRes
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.PickerKeys
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Qurious armour editor: skill changes from the skill level picker in its signed mode (the base
 * armour's levels may be lowered), defence and resistance changes, three slot levels, save (back to
 * the qurious armour list).
 */
@Composable
fun QuriousArmorEditor(
    backStackEntry: NavBackStackEntry,
    viewModel: QuriousArmorEditorViewModel = hiltViewModel(),
) {
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The skill level picker publishes the skill changes on this entry; each result is applied
    // once, then the result and the seed are cleared.
    val skillResult = rememberPickerStringResult(backStackEntry, PickerKeys.TARGET_SKILLS_RESULT)
    // Keyed on the result string, so the effect runs again whenever the picker publishes a new
    // value, and once more with null after the keys are cleared.
    LaunchedEffect(skillResult) {
        val result = skillResult ?: return@LaunchedEffect
        // The keys are removed before decoding, so a result is consumed once even when it fails to
        // decode, and it is not applied again when the effect restarts.
        backStackEntry.savedStateHandle.remove<String>(PickerKeys.TARGET_SKILLS_RESULT)
        backStackEntry.savedStateHandle.remove<String>(PickerKeys.TARGET_SKILLS_SEED)
        // A result that fails to decode is ignored without any error shown.
        runCatching { shareJson.decodeFromString(ListSerializer(CompactSkillLevel.serializer()), result) }
            .getOrNull()
            ?.let(viewModel::applySkillDeltas)
    }

    // Collection starts once per ViewModel. The collector is given the navigator and the snackbar
    // host to act on each event.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(QuriousArmorEditorEventCollector(navigator, snackbarHostState))
    }

    // Remembered per ViewModel, so each recomposition passes the same callback instances to the
    // save button and the rows.
    val onSave = remember(viewModel) { QuriousArmorEditorSaveAction(viewModel) }
    val onDefenseChange = remember(viewModel) { QuriousArmorEditorDefenseDeltaChange(viewModel) }
    val onSlotLevelChange = remember(viewModel) { QuriousArmorEditorSlotLevelChange(viewModel) }

    // A local function, so reading ui here gets the state current at the time of the tap, not at
    // composition.
    fun openSkillPicker() {
        val handle = backStackEntry.savedStateHandle
        // Signed mode lets the picker produce negative levels, so its result is a list of changes
        // to the base armour rather than final levels.
        handle[PickerKeys.TARGET_SKILLS_ALLOW_NEGATIVE] = true
        // Sends a map from skill name to level. For example, a base armour with one skill at level
        // 3 sends that name mapped to 3; with no base armour the map is empty.
        handle[PickerKeys.TARGET_SKILLS_BASE_LEVELS] = shareJson.encodeToString(
            MapSerializer(String.serializer(), Int.serializer()),
            ui.baseArmor?.skills.orEmpty().associate { it.skill.name to it.level },
        )
        // The seed is the current deltas, so the picker opens with the changes already chosen.
        handle[PickerKeys.TARGET_SKILLS_SEED] = shareJson.encodeToString(
            ListSerializer(CompactSkillLevel.serializer()),
            ui.skillDeltas.map { CompactSkillLevel(it.skill.name, it.level) },
        )
        // All three keys are written before navigating, so they are in place when the picker
        // opens.
        navigator.navigate(Route.SkillLevelPicker)
    }

    MaterialBarsScaffold(
        topBar = { barsModifier ->
            PebbleTopBar(
                title = ui.baseArmor?.localizedName ?: stringResource(R.string.qurious_crafting),
                modifier = barsModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    TextButton(onClick = onSave, enabled = ui.canSave) { Text(stringResource(R.string.action_save)) }
                },
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding.withContentSpacing(top = 16.dp, bottom = 16.dp)),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The preview section appears only once the state has a qurious armour to show.
            ui.quriousArmor?.let { armor ->
                Section(header = stringResource(R.string.qurious_base_armor)) {
                    item { QuriousArmorView(qurious = armor, modifier = Modifier.padding(LocalItemContentPadding.current)) }
                }
            }

            Section(
                header = {
                    Row(
                        modifier = Modifier.padding(start = 32.dp, end = 16.dp, bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight makes the title take the remaining width and pushes the add
                        // button to the end.
                        Text(
                            text = stringResource(R.string.qurious_skill_augments_delta),
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // The picker needs the base armour's levels, so the button stays disabled
                        // until the base armour is known.
                        IconButton(onClick = ::openSkillPicker, enabled = ui.baseArmor != null) {
                            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.qurious_skill_augments))
                        }
                    }
                },
            ) {
                // An empty delta list shows a placeholder row instead of leaving the section
                // empty.
                if (ui.skillDeltas.isEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.common_not_set),
                            modifier = Modifier.padding(LocalItemContentPadding.current),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                // Deltas are drawn in signed form, in the order the state holds them.
                ui.skillDeltas.forEach { delta ->
                    item { SkillLevelView(delta, modifier = Modifier.padding(LocalItemContentPadding.current), signed = true) }
                }
            }

            Section(header = stringResource(R.string.qurious_defense_delta)) {
                item {
                    // The defence change is limited to -50..50 by the row's range, and it goes
                    // through the remembered callback.
                    DeltaRowView(
                        row = DeltaRow(
                            label = stringResource(R.string.augment_defense),
                            iconRes = R.drawable.ic_defense,
                            value = ui.deltaDefense,
                            range = -50..50,
                            onChange = onDefenseChange,
                        ),
                        signed = true,
                    )
                }
            }

            Section(header = stringResource(R.string.qurious_resistances_delta)) {
                // One row per resistance type, in the enum's declared order.
                ResistanceType.entries.forEach { type ->
                    item {
                        // Each resistance change is limited to -10..10, a narrower range than
                        // defence, and goes to the ViewModel with its type.
                        DeltaRowView(
                            row = DeltaRow(
                                label = stringResource(type.labelRes()),
                                iconRes = type.iconRes(),
                                value = when (type) {
                                    // The when has no else branch, so a new resistance type will
                                    // not compile until it is mapped to its state field here.
                                    ResistanceType.Fire -> ui.deltaFire
                                    ResistanceType.Water -> ui.deltaWater
                                    ResistanceType.Ice -> ui.deltaIce
                                    ResistanceType.Thunder -> ui.deltaThunder
                                    ResistanceType.Dragon -> ui.deltaDragon
                                },
                                range = -10..10,
                                onChange = { viewModel.onResistanceDeltaChange(type, it) },
                            ),
                            signed = true,
                        )
                    }
                }
            }

            Section(
                header = stringResource(R.string.common_slots),
                footer = stringResource(R.string.qurious_slots_footer),
            ) {
                // One row per slot in the state, labelled from 1. Each level is limited to 0..4
                // and changed by its index through the remembered callback.
                ui.slots.forEachIndexed { index, level ->
                    item {
                        DeltaRowView(
                            row = DeltaRow(
                                label = stringResource(R.string.qurious_slot_number, index + 1),
                                value = level,
                                range = 0..4,
                                onChange = { onSlotLevelChange(index, it) },
                            ),
                        )
                    }
                }
            }
        }
    }
}
