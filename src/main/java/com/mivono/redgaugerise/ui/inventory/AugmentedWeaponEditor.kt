/*
 * Drives the Qurious weapon editor from AugmentedWeaponEditorViewModel's state. It filters the
 * augment bonuses the weapon can take, then shows a preview, the anomaly slot budget with slots
 * used against the augment budget, and one stepper per augment and per custom upgrade mod. Each
 * stepper is built as a DeltaRow and drawn by DeltaRowView. Level and budget changes go back
 * through function objects remembered per view model, while custom upgrades call the view model
 * directly. Saving runs through SaveClickAction, and the event collector handles navigation and
 * error snackbars.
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
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.AugmentBonus
import com.mivono.redgaugerise.model.CustomUpgradeMod
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Qurious weapon editor: preview of the augmented weapon, anomaly slot budget, augment levels
 * (slots used against the budget), custom upgrades, save (pops back to the list).
 */
@Composable
fun AugmentedWeaponEditor(
    backStackEntry: NavBackStackEntry,
    viewModel: AugmentedWeaponEditorViewModel = hiltViewModel(),
) {
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }

    // The collector receives the navigator as well as the snackbar host, so an event can navigate
    // away as well as show an error.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(AugmentedWeaponEditorEventCollector(navigator, snackbarHostState))
    }

    // All five function objects are remembered per view model, so the callbacks given to the top
    // bar and the steppers keep their identity. deltaLabel and cumulativeCost are called while
    // each augment row is composed.
    val onSave = remember(viewModel) { SaveClickAction(viewModel) }
    val onLevelChange = remember(viewModel) { AugmentLevelChangeFunction(viewModel) }
    val deltaLabel = remember(viewModel) { AugmentDeltaLabelFunction(viewModel) }
    val cumulativeCost = remember(viewModel) { CumulativeAugmentCostFunction(viewModel) }
    val onBudgetChange = remember(viewModel) { AnomalySlotBudgetChangeFunction(viewModel) }

    val base = ui.baseWeapon
    // Bonuses keep augmentationBonusOrder, and one is listed only if the view model allows at
    // least one level of it and the weapon qualifies. Element is dropped whenever the weapon has a
    // status, so a weapon with both shows only Status. Sharpness needs a base weapon with
    // sharpness, and ShellingLevel a Gunlance base, so both are dropped when there is no base
    // weapon. Every other bonus depends only on its level limit.
    val bonuses = augmentationBonusOrder.filter { bonus ->
        viewModel.maxAugmentLevel(bonus) > 0 && when (bonus) {
            AugmentBonus.Element -> ui.hasElement && !ui.hasStatus
            AugmentBonus.Status -> ui.hasStatus
            AugmentBonus.Sharpness -> base?.sharpness != null
            AugmentBonus.ShellingLevel -> base?.type == WeaponType.Gunlance
            else -> true
        }
    }

    // The title switches between the edit and new strings by ui.isEditing, and the save button
    // stays disabled until ui.canSave.
    MaterialBarsScaffold(
        topBar = { barsModifier ->
            PebbleTopBar(
                title = stringResource(if (ui.isEditing) R.string.augment_edit_title else R.string.augment_new_title),
                modifier = barsModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    TextButton(onClick = onSave, enabled = ui.canSave, content = augmentedWeaponEditorSave)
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
            Section(header = stringResource(R.string.augment_preview)) {
                item {
                    // previewWeapon, when present, is shown instead of the base weapon. With
                    // neither, a not-found message takes the card's place.
                    val shown = ui.previewWeapon ?: base
                    if (shown != null) {
                        WeaponView(
                            weapon = shown,
                            modifier = Modifier.padding(LocalItemContentPadding.current),
                            maxSharpnessTotal = ui.maxSharpnessTotal,
                            gameDb = viewModel.gameDb,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.augment_base_weapon_not_found),
                            modifier = Modifier.padding(LocalItemContentPadding.current),
                        )
                    }
                }
            }

            Section(header = stringResource(R.string.augment_anomaly_slots)) {
                item {
                    // The stepper keeps the anomaly slot budget between QuriousWeapon's minimum
                    // and maximum. The detail shows slots used over the augment budget, for
                    // example "5 / 7".
                    DeltaRowView(
                        row = DeltaRow(
                            label = stringResource(R.string.augment_anomaly_slots),
                            value = ui.anomalySlotBudget,
                            range = QuriousWeapon.minAnomalySlotBudget..QuriousWeapon.maxAnomalySlotBudget,
                            onChange = onBudgetChange,
                        ),
                        detail = "${ui.augmentSlotsUsed} / ${ui.augmentBudget}",
                    )
                }
                // The warning item exists only while ui.augmentBudgetViolation is set; the save
                // button follows ui.canSave, not this flag.
                if (ui.augmentBudgetViolation) {
                    item {
                        Text(
                            text = stringResource(R.string.augment_slots_exceeded),
                            modifier = Modifier.padding(LocalItemContentPadding.current),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            Section(header = stringResource(R.string.augment_augmentations)) {
                bonuses.forEach { bonus ->
                    item {
                        // The current level drives both the stepper and the detail. At level 0 no
                        // detail is shown; otherwise the detail is the delta label, two spaces,
                        // then the cumulative cost in parentheses.
                        val level = ui.augments.levelOf(bonus)
                        val delta = deltaLabel(bonus, level)
                        val cost = cumulativeCost(bonus, level)
                        // The range runs from 0 to the view model's maximum for this bonus, the
                        // same limit the filter above required to be positive.
                        DeltaRowView(
                            row = DeltaRow(
                                label = augmentBonusLabel(bonus),
                                value = level,
                                range = 0..viewModel.maxAugmentLevel(bonus),
                                onChange = { onLevelChange(bonus, it) },
                            ),
                            detail = if (level > 0) "$delta  ($cost)" else null,
                        )
                    }
                }
            }

            Section(header = stringResource(R.string.augment_custom_upgrades)) {
                customUpgradeModOrder.forEach { mod ->
                    item {
                        // Each custom upgrade mod gets a stepper from 0 to PER_MOD_CAP on its
                        // current count, with no detail text. Changes call onCustomUpgradeChange
                        // directly instead of a remembered function object.
                        DeltaRowView(
                            row = DeltaRow(
                                label = customUpgradeLabel(mod),
                                value = ui.customUpgrades.countOf(mod),
                                range = 0..CustomUpgradeMod.PER_MOD_CAP,
                                onChange = { viewModel.onCustomUpgradeChange(mod, it) },
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so every AugmentBonus must be given a label string here.
 */
@Composable
private fun augmentBonusLabel(bonus: AugmentBonus): String = stringResource(
    when (bonus) {
        AugmentBonus.Attack -> R.string.augment_attack
        AugmentBonus.Affinity -> R.string.augment_affinity
        AugmentBonus.Element -> R.string.augment_element
        AugmentBonus.Status -> R.string.augment_status
        AugmentBonus.Sharpness -> R.string.augment_sharpness
        AugmentBonus.RampageSlotUpgrade -> R.string.augment_rampage_slot_upgrade
        AugmentBonus.ShellingLevel -> R.string.augment_shelling_level
    },
)

/**
 * Custom upgrade mods reuse the augment label strings; Defense is the only one with a label
 * AugmentBonus does not use.
 */
@Composable
private fun customUpgradeLabel(mod: CustomUpgradeMod): String = stringResource(
    when (mod) {
        CustomUpgradeMod.Attack -> R.string.augment_attack
        CustomUpgradeMod.Affinity -> R.string.augment_affinity
        CustomUpgradeMod.Element -> R.string.augment_element
        CustomUpgradeMod.Defense -> R.string.augment_defense
        CustomUpgradeMod.Sharpness -> R.string.augment_sharpness
    },
)

/**
 * One [DeltaRow]: optional icon, label, an optional detail text and a stepper kept within the
 * row's range. With [signed] the value shows its sign (+10, -5).
 */
@Composable
internal fun DeltaRowView(row: DeltaRow, detail: String? = null, signed: Boolean = false) {
    // The weighted label takes the leftover width, so the detail and the stepper stay at the end
    // of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon is drawn only when the row has iconRes, using the row's contentDescription.
        row.iconRes?.let { AppAssetIcon(iconRes = it, size = 20.dp, contentDescription = row.contentDescription) }
        Text(text = row.label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        detail?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // A step is offered only where the range allows: decrement is disabled at range.first and
        // increment at range.last. Each tap reports value plus or minus one through onChange and
        // leaves value itself to the caller. With signed, positive values get a plus sign (10
        // reads +10), while zero and negatives print as they are. Both accessibility labels
        // include the row's label.
        Stepper(
            count = row.value,
            onIncrement = { row.onChange(row.value + 1) },
            onDecrement = { row.onChange(row.value - 1) },
            decrementEnabled = row.value > row.range.first,
            incrementEnabled = row.value < row.range.last,
            valueLabel = if (signed && row.value > 0) "+${row.value}" else row.value.toString(),
            decrementLabel = stringResource(R.string.action_decrease_value, row.label),
            incrementLabel = stringResource(R.string.action_increase_value, row.label),
        )
    }
}
