/*
 * Builds the editor screen for an EFA config: a top bar with a save or replace action, a scrolling
 * form of name, weapon, monster hitzone, skill uptime and item sections, and a name dialog for
 * saving under a new name. State flows one way. The view model's uiState is collected here and
 * passed down, and every edit goes back through view model callbacks or the handler objects built
 * around the model. Sharpness, motion value and hitzone choices are made on separate picker
 * routes: the form writes a JSON seed into this back-stack entry's saved state before navigating,
 * and the picker's JSON result is read back from the same entry, decoded and handed to the view
 * model. One-shot view model events go to EFAConfigEditorCollector, which shares the snackbar host
 * and the dialog states with this screen.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Picker
import com.mivono.pebble.PlainTextField
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Stepper
import com.mivono.pebble.Toggle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.EFAEffect
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Item
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.WeaponState
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.HitzoneGridView
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.components.WeaponTypePicker
import com.mivono.redgaugerise.ui.components.labelResource
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult
import com.mivono.redgaugerise.ui.theme.numeric
import kotlin.math.roundToInt

/**
 * Entry composable for the editor route. It reads fromSearch from the typed route, turns picker
 * results into view model calls, starts event collection, and lays out the scaffold plus the
 * optional save dialog.
 */
@Composable
fun EFAConfigEditor(
    entry: NavBackStackEntry,
    model: EFAConfigEditorViewModel = hiltViewModel(),
) {
    // The State object is kept alongside the delegated value: the top bar receives editorState and
    // reads .value inside its own actions scope, while the body receives the plain snapshot.
    val editorState = model.uiState.collectAsStateWithLifecycle()
    val uiState by editorState
    val snackbarState = remember { SnackbarHostState() }
    val controller = LocalNavigator.current
    // toRoute decodes the typed route from this entry's arguments; fromSearch is used only by the
    // event collector.
    val fromSearch = entry.toRoute<Route.EFAConfigEditor>().fromSearch
    // The dialog flag and draft name are held as MutableState objects, not only as delegates,
    // because the same objects are handed to EFAConfigEditorCollector, so the collector and the
    // dialog below share one state.
    val showNameDialogState = remember { mutableStateOf(false) }
    var showNameDialog by showNameDialogState
    val newConfigNameState = remember { mutableStateOf("") }
    var newConfigName by newConfigNameState

    // nameTaken is true only when the trimmed name belongs to a different config. For example, if
    // configNames maps "Rise" to 7, then with configId 7 the user is editing that config and
    // nameTaken is false, while with configId 3 it is true. A blank name is never reported as
    // taken.
    val trimmedName = uiState.name.trim()
    val existingId = uiState.configNames[trimmedName]
    val nameTaken = trimmedName.isNotEmpty() && existingId != null && existingId != uiState.configId
    // Unlike nameTaken, this ignores configId: any existing config whose name equals the trimmed
    // draft marks the new name as taken.
    val newNameTaken = newConfigName.trim().isNotEmpty() &&
        uiState.configNames[newConfigName.trim()] != null

    // These strings are resolved here in composition because stringResource is composable and
    // cannot be called from the collector's coroutine.
    val nameTakenText = stringResource(R.string.common_name_taken)
    val hitzoneNotSetText = stringResource(R.string.efa_select_hitzone_message)
    val motionValueNotSetText = stringResource(R.string.efa_select_motion_value_message)
    // Each result is a nullable string read from this entry under the given key. A null result
    // means there is nothing to consume, and the matching effect below returns early.
    val hitzoneResult = rememberPickerStringResult(entry, "picker_hitzone_target")
    val sharpnessResult = rememberPickerStringResult(entry, "picker_sharpness_mode")
    val motionValueResult = rememberPickerStringResult(entry, "picker_motion_value")

    // Picker results come back through the saved state handle; consume them once and clear them.
    LaunchedEffect(hitzoneResult) {
        // The effect restarts whenever the result string changes, so each new picker result is
        // handled once.
        val serialized = hitzoneResult ?: return@LaunchedEffect
        // The seed is removed together with the result, so a later picker visit is seeded again
        // from the current value by the click handlers in the body.
        entry.savedStateHandle.remove<String>("picker_hitzone_target")
        entry.savedStateHandle.remove<String>("picker_hitzone_target_seed")
        // A payload that fails to decode is dropped by runCatching and getOrNull, leaving the
        // target unchanged. A payload that decodes is converted with toTarget before it reaches
        // the view model.
        runCatching { shareJson.decodeFromString(HitzoneTargetPayload.serializer(), serialized) }
            .getOrNull()?.let { model.onTargetChange(it.toTarget()) }
    }
    // Same pattern for sharpness. The decoded SharpnessMode is passed straight to
    // onSharpnessModeChange with no conversion step.
    LaunchedEffect(sharpnessResult) {
        val serialized = sharpnessResult ?: return@LaunchedEffect
        entry.savedStateHandle.remove<String>("picker_sharpness_mode")
        entry.savedStateHandle.remove<String>("picker_sharpness_mode_seed")
        runCatching { shareJson.decodeFromString(SharpnessMode.serializer(), serialized) }
            .getOrNull()?.let { model.onSharpnessModeChange(it) }
    }
    // Same pattern for the motion value. The decoded MotionValueSelection, a move or a custom
    // value, goes to onMotionValueChange.
    LaunchedEffect(motionValueResult) {
        val serialized = motionValueResult ?: return@LaunchedEffect
        entry.savedStateHandle.remove<String>("picker_motion_value")
        entry.savedStateHandle.remove<String>("picker_motion_value_seed")
        runCatching { shareJson.decodeFromString(MotionValueSelection.serializer(), serialized) }
            .getOrNull()?.let { model.onMotionValueChange(it) }
    }
    // Keyed on model only, so the collector is built once with the strings and fromSearch of the
    // first composition, and it keeps collecting while this composable stays composed.
    LaunchedEffect(model) {
        model.events.collect(
            EFAConfigEditorCollector(
                fromSearch = fromSearch,
                navigator = controller,
                snackbarState = snackbarState,
                nameTakenText = nameTakenText,
                hitzoneNotSetText = hitzoneNotSetText,
                motionValueNotSetText = motionValueNotSetText,
                newConfigName = newConfigNameState,
                showNameDialog = showNameDialogState,
            )
        )
    }

    // The top bar gets its size modifier from the scaffold. The body gets the scaffold's content
    // padding and applies it to its scrolling column.
    MaterialBarsScaffold(
        topBar = { sizeModifier ->
            EditorContent(
                navController = controller,
                viewModel = model,
                nameTaken = nameTaken,
                uiState = editorState,
                barModifier = sizeModifier
            )
        },
        snackbarHost = { EditorSnackbarHost(snackbarState) },
        content = { contentPadding ->
            EFAConfigEditorBody(
                model = model,
                nameTaken = nameTaken,
                uiState = uiState,
                entry = entry,
                controller = controller,
                contentPadding = contentPadding
            )
        }
    )

    // The dialog is composed only while the flag is true. Dismissing just clears the flag and
    // leaves the draft name as typed.
    if (showNameDialog) {
        NamedSaveDialog(
            title = stringResource(R.string.efa_save_config),
            name = newConfigName,
            onNameChange = { newConfigName = it },
            nameTaken = newNameTaken,
            onDismiss = { showNameDialog = false },
            onConfirm = remember(model) {
                { confirmed: Boolean ->
                    showNameDialog = false
                    // The lambda is remembered per model only, yet newConfigName is read through
                    // its state delegate when the lambda runs, so it sees the latest typed text.
                    // The trimmed draft is set as the config name first, and then the save is
                    // requested with confirmed passed through unchanged.
                    model.onNameChange(newConfigName.trim())
                    model.onSaveClick(confirmed)
                }
            }
        )
    }
}

/**
 * The editor form: name, weapon, target, skill uptimes and items. The pickers read the current
 * value as a seed from this entry and hand their result back to it (see EFAConfigEditor).
 */
@Composable
private fun EFAConfigEditorBody(
    model: EFAConfigEditorViewModel,
    nameTaken: Boolean,
    uiState: EFAConfigEditorUiState,
    entry: NavBackStackEntry,
    controller: NavHostController,
    contentPadding: PaddingValues,
) {
    // Each handler is built once per model and reused across recompositions, so the sections
    // receive the same callback instances every time.
    val onNameChange = remember(model) { OnNameChange(model) }
    val onWeaponTypeChange = remember(model) { OnWeaponTypeChange(model) }
    val onWeaponStateChange = remember(model) { OnWeaponStateChange(model) }
    val onSkillUptimeChange = remember(model) { OnSkillUptimeChange(model) }
    val onAdjustAllUptimes = remember(model) { OnAdjustAllUptimes(model) }
    val onItemEnabled = remember(model) { OnItemEnabled(model) }
    val onItemFamilySelected = remember(model) { OnItemFamilySelected(model) }
    // Only a Move selection gets a localized name. It is matched by raw name against the current
    // weapon type's motion values. A Custom or null selection, or a move missing from that list,
    // yields null, and motionValueSummary then falls back to the raw name.
    val motionValueLocalizedName = (uiState.motionValue as? MotionValueSelection.Move)?.let { move ->
        model.motionValues(uiState.weaponType).firstOrNull { it.name == move.name }?.localizedName
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        NameSection(state = uiState, onNameChange = onNameChange, nameTaken = nameTaken)
        // weaponStateLabel is looked up per weapon type on every composition. It is used only when
        // the type has more than two weapon states.
        WeaponSection(
            uiState = uiState,
            motionValueLocalizedName = motionValueLocalizedName,
            onWeaponTypeChange = onWeaponTypeChange,
            onWeaponStateChange = onWeaponStateChange,
            weaponStateLabel = model.weaponStateLabel(uiState.weaponType),
            onSharpnessClick = {
                entry.savedStateHandle["picker_sharpness_mode_seed"] =
                    shareJson.encodeToString(SharpnessMode.serializer(), uiState.sharpnessMode)
                controller.navigate(Route.SharpnessPicker)
            },
            onMotionValueClick = {
                uiState.motionValue?.let {
                    // Only a non-null selection is seeded. With no motion value chosen, the picker
                    // opens with no seed. The route carries the weapon type's rawValue in either
                    // case.
                    entry.savedStateHandle["picker_motion_value_seed"] =
                        shareJson.encodeToString(MotionValueSelection.serializer(), it)
                }
                controller.navigate(Route.MotionValueMovePicker(uiState.weaponType.rawValue))
            },
        )
        // Both thresholds come from the model and go unchanged to the hitzone grid. The seed wraps
        // the current target in HitzoneTargetPayload, the same type the result effect decodes.
        MonsterHitzoneSection(
            target = uiState.target,
            targetDisplayName = uiState.targetDisplayName,
            physicalThreshold = model.physicalHitzoneThreshold,
            elementThreshold = model.elementHitzoneThreshold,
            onMonsterClick = {
                entry.savedStateHandle["picker_hitzone_target_seed"] =
                    shareJson.encodeToString(HitzoneTargetPayload.serializer(), HitzoneTargetPayload.from(uiState.target))
                controller.navigate(Route.MonsterPicker)
            },
        )
        // Tapping a skill name navigates by the skill's name, not its localized name, to that
        // skill's detail route.
        SkillUptimesSection(
            uiState = uiState,
            onSkillRankClick = { skill -> controller.navigate(Route.SkillDetail(skill.name)) },
            onUptimeChange = onSkillUptimeChange,
            onAdjustAll = onAdjustAllUptimes,
        )
        ItemBonusesSection(
            state = uiState,
            onItemEnabled = onItemEnabled,
            onItemFamilySelected = onItemFamilySelected,
        )
        // Adds extra space after the last section inside the scrolling column.
        Spacer(Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Top bar for the config editor. The save action's label, color and enabled state come from
 * uiState, and nameTaken turns an edit into a replace.
 */
@Composable
internal fun EditorContent(
  navController: NavHostController,
  viewModel: EFAConfigEditorViewModel,
  nameTaken: Boolean,
  uiState: State<EFAConfigEditorUiState>,
  barModifier: Modifier,
) {
  // The save lambda is remembered per viewModel and nameTaken, so recompositions reuse it. The
  // button stays disabled while isSaving is true or canSave is false.
  PebbleTopBar(
    title = stringResource(R.string.efa_editor_title),
    modifier = barModifier,
    onBack = { navController.popBackStack() },
    backContentDescription = stringResource(R.string.action_back),
    actions = {
      val onSave = remember(viewModel, nameTaken) { { viewModel.onSaveClick(nameTaken) } }
      val saveEnabled = readEditorState(uiState).canSave && !readEditorState(uiState).isSaving
      // Saving under a name another config has is a replace, shown in the error color.
      val actionColor =
          if (readEditorState(uiState).isEditing && nameTaken) {
            MaterialTheme.colorScheme.error
          } else {
            MaterialTheme.colorScheme.primary
          }
      TextButton(
        onClick = onSave,
        enabled = saveEnabled,
        colors = ButtonDefaults.textButtonColors(contentColor = actionColor),
      ) {
        // The label uses the same condition as the color, so a replace is shown both in the error
        // color and with the replace text.
        Text(
          text =
            stringResource(
              if (readEditorState(uiState).isEditing && nameTaken) R.string.action_replace
              else R.string.action_save
            )
        )
      }
    },
  )
}

/**
 * Each call reads uiState.value again. Calls inside the top bar's actions lambda therefore read
 * the state in that scope rather than in the caller's.
 */
private fun readEditorState(uiState: State<EFAConfigEditorUiState>): EFAConfigEditorUiState = uiState.value

/**
 * Hosts the screen's single SnackbarHostState, which is the same object handed to the event
 * collector.
 */
@Composable
internal fun EditorSnackbarHost(snackbarHostState: androidx.compose.material3.SnackbarHostState) {
  SnackbarHost(hostState = snackbarHostState)
}

// Name section of the EFA config editor: the name field, a footer hint,
// and an error line when the name is already taken.
@Composable
private fun NameSection(
    state: EFAConfigEditorUiState,
    onNameChange: (String) -> Unit,
    nameTaken: Boolean,
) {
    // The label is resolved once and used both as the placeholder and as the semantics
    // description, so the field keeps a spoken description whatever its value.
    val nameLabel = stringResource(R.string.common_name)
    Section(
        footer = {
            Column(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(stringResource(R.string.efa_compare_footer), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // The error line appears under the hint only while nameTaken is true. It uses the
                // same string resource the collector receives as nameTakenText.
                if (nameTaken) Text(stringResource(R.string.common_name_taken), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        },
        itemRole = SectionItemRole.Form,
    ) {
        item {
                PlainTextField(
                    value = state.name,
                    onValueChange = onNameChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { contentDescription = nameLabel },
                    placeholder = nameLabel,
                )
        }
    }
}

/**
 * Shows the chosen target's name and the eight hitzone values of target.hitzones in a grid that
 * also receives both thresholds. Tapping the name row runs onMonsterClick, which seeds and opens
 * the monster picker.
 */
@Composable
private fun MonsterHitzoneSection(
    target: HitzoneTarget,
    targetDisplayName: String?,
    physicalThreshold: Int,
    elementThreshold: Int,
    onMonsterClick: () -> Unit
) {
    Section(header = stringResource(R.string.efa_monster_hitzone), itemRole = SectionItemRole.Form) {
        item {
            NavigationValueRow(
                label = stringResource(R.string.efa_monster),
                value = when {
                    // Three cases: null shows the not-set text, a blank name such as " " shows the
                    // custom text, and any other name is shown as is.
                    targetDisplayName == null -> stringResource(R.string.common_not_set)
                    targetDisplayName.isBlank() -> stringResource(R.string.common_custom)
                    else -> targetDisplayName
                },
                onClick = onMonsterClick
            )
        }
        item {
            HitzoneGridView(
                sever = target.hitzones.sever,
                blunt = target.hitzones.blunt,
                shot = target.hitzones.shot,
                fire = target.hitzones.fire,
                water = target.hitzones.water,
                ice = target.hitzones.ice,
                thunder = target.hitzones.thunder,
                dragon = target.hitzones.dragon,
                physicalThreshold = physicalThreshold,
                elementThreshold = elementThreshold,
                modifier = Modifier.padding(LocalItemContentPadding.current)
            )
        }
    }
}

/**
 * Which rows appear depends on uiState. The weapon type picker and the motion value row are always
 * shown, the weapon state row only with two or more states, and the sharpness row only when the
 * type has sharpness.
 */
@Composable
private fun WeaponSection(
    uiState: EFAConfigEditorUiState,
    motionValueLocalizedName: String?,
    onWeaponTypeChange: (WeaponType) -> Unit,
    onWeaponStateChange: (String) -> Unit,
    weaponStateLabel: String,
    onSharpnessClick: () -> Unit,
    onMotionValueClick: () -> Unit
) {
    Section(header = stringResource(R.string.inventory_weapon), itemRole = SectionItemRole.Form) {
        item {
            WeaponTypePicker(
                label = stringResource(R.string.inventory_weapon_type),
                selectedType = uiState.weaponType,
                typeDisplayNames = uiState.typeDisplayNames,
                onSelect = onWeaponTypeChange
            )
        }
        // With exactly two states, the second one is the toggled state. For example, with states
        // [base, X], a single toggle labelled X is checked when weaponStateId equals X's id. With
        // zero or one state, no weapon state row is shown.
        if (uiState.weaponStates.size == 2) {
            item {
                Toggle(
                    label = uiState.weaponStates[1].localizedName,
                    checked = uiState.weaponStateId == uiState.weaponStates[1].id,
                    onCheckedChange = { checked ->
                        // Unchecking falls back to the base state.
                        onWeaponStateChange(
                            if (checked) uiState.weaponStates[1].id else "none"
                        )
                    }
                )
            }
        } else if (uiState.weaponStates.size > 2) {
            // With three or more states, a picker labelled with weaponStateLabel lists them all.
            item {
                // Reached only when there are more than two weapon states, so weaponSectionItem
                // always has a first state to fall back to.
                weaponSectionItem(weaponStateLabel, uiState, onWeaponStateChange)
            }
        }
        // hasSharpness is a property of the weapon type. Switching to a type without it removes
        // the row but leaves sharpnessMode in the state.
        if (uiState.weaponType.hasSharpness) {
            item {
                NavigationValueRow(
                    label = stringResource(R.string.efa_sharpness),
                    value = sharpnessSummary(uiState.sharpnessMode),
                    onClick = onSharpnessClick
                )
            }
        }
        // Shown for every weapon type. The summary is computed from the selection and the
        // localized move name resolved in the body.
        item {
            NavigationValueRow(
                label = stringResource(R.string.efa_motion_value),
                value = motionValueSummary(uiState.motionValue, motionValueLocalizedName),
                onClick = onMotionValueClick
            )
        }
    }
}

// Weapon state picker shown inside the weapon section; falls back to the first
// weapon state when the selected id is not found.
@Composable
private fun weaponSectionItem(
    s: String,
    state: EFAConfigEditorUiState,
    onSelectWeaponState: (String) -> Unit,
) {
    // The fallback changes only the displayed text. A weaponStateId that matches no state shows
    // the first state's name without selecting it.
    val selectedWeaponStateName =
        state.weaponStates.firstOrNull { it.id == state.weaponStateId }?.localizedName
            ?: state.weaponStates.first().localizedName
    Picker(
        label = s,
        selectedText = selectedWeaponStateName,
        options = state.weaponStates,
        optionLabel = WeaponState::localizedName,
        onSelect = { ws ->
            onSelectWeaponState(ws.id)
        }
    )
}

/**
 * Each toggle is checked when itemBonuses holds an item with that exact English name, and it sends
 * the same name back with the new flag. itemLabel turns each name into its display text with any
 * flat attack bonus.
 */
@Composable
private fun ItemBonusesSection(
    state: EFAConfigEditorUiState,
    onItemEnabled: (String, Boolean) -> Unit,
    onItemFamilySelected: (selectableItems: List<String>, selectedItemName: String?) -> Unit,
) {
    Section(header = stringResource(R.string.efa_item_bonuses), itemRole = SectionItemRole.Form) {
        item {
            // The change lambda is remembered per onItemEnabled, so it stays the same instance as
            // long as the handler does. The same holds for every toggle below.
            Toggle(
                label = itemLabel(state.itemOptions, "Powercharm"),
                checked = state.itemBonuses.any { it.name == "Powercharm" },
                onCheckedChange = remember(onItemEnabled) {
                    { value: Boolean ->
                        onItemEnabled("Powercharm", value)
                    }
                })
        }
        item {
            Toggle(
                label = itemLabel(state.itemOptions, "Powertalon"),
                checked = state.itemBonuses.any { it.name == "Powertalon" },
                onCheckedChange = remember(onItemEnabled) {
                    { value: Boolean ->
                        onItemEnabled("Powertalon", value)
                    }
                })
        }
        // The title is built with includeAttack false, so it has no bonus suffix. Each option
        // label still gets its own suffix through labelForName.
        item {
            // Demondrug / Mega Demondrug picker.
            ItemFamilyPicker(
                title = itemLabel(state.itemOptions, "Demondrug", false),
                itemNames = listOf("Demondrug", "Mega Demondrug"),
                uiState = state,
                onChange = onItemFamilySelected,
            )
        }
        item {
            Toggle(
                label = itemLabel(state.itemOptions, "Might Seed"),
                checked = state.itemBonuses.any { it.name == "Might Seed" },
                onCheckedChange = remember(onItemEnabled) {
                    { value: Boolean ->
                        onItemEnabled("Might Seed", value)
                    }
                })
        }
        item {
            Toggle(
                label = itemLabel(state.itemOptions, "Demon Powder"),
                checked = state.itemBonuses.any { it.name == "Demon Powder" },
                onCheckedChange = remember(onItemEnabled) {
                    { value: Boolean ->
                        onItemEnabled("Demon Powder", value)
                    }
                })
        }
        item {
            Toggle(
                label = itemLabel(state.itemOptions, "Dango Booster"),
                checked = state.itemBonuses.any { it.name == "Dango Booster" },
                onCheckedChange = remember(onItemEnabled) {
                    { value: Boolean ->
                        onItemEnabled("Dango Booster", value)
                    }
                })
        }
    }
}

/**
 * Header with a stepper that nudges every uptime together. onAdjustAll receives a signed step of
 * 0.05 (five percentage points) rather than an absolute uptime, so the stepper's value stays at 0.
 */
@Composable
private fun SkillUptimesHeader(
    onAdjustAll: (Double) -> Unit,
) {
    // Section header
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes the remaining width, which pushes the stepper to the end of the header row.
        Text(
            stringResource(R.string.efa_skill_uptimes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )

        // Steps all uptimes by 5 percentage points at a time
        Stepper(
            count = 0,
            onIncrement = { onAdjustAll(0.05) },
            onDecrement = { onAdjustAll(-0.05) },
            decrementEnabled = true,
            valueLabel = "5%",
            valueWidth = 40.dp,
            decrementLabel = stringResource(R.string.action_decrease_value, stringResource(R.string.efa_skill_uptimes)),
            incrementLabel = stringResource(R.string.action_increase_value, stringResource(R.string.efa_skill_uptimes)),
        )
    }
}

/**
 * current is a fraction from 0 to 1. The row shows it as a rounded percent and edits it with a
 * slider over the same range.
 */
@Composable
private fun SkillUptimeRow(
    skill: Skill,
    current: Double,
    onSkillClick: () -> Unit,
    onUptimeChange: (Double) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Label + percentage
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                skill.localizedName,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = onSkillClick
                    ),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Rounds to whole percent. For example, 0.334 gives 33% and 0.335 gives 34%, since
            // roundToInt rounds half up. The fixed 48 dp width keeps the column aligned across
            // rows.
            Text(
                text = "${(100.0 * current).roundToInt()}%",
                modifier = Modifier.width(48.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium.numeric,
            )
        }
        // The slider works in Float. Each new position is widened back to Double before it is
        // passed to onUptimeChange.
        Slider(
            value = current.toFloat(),
            onValueChange = { onUptimeChange(it.toDouble()) },
            valueRange = 0f..1f,
        )
    }
}

/**
 * Lists one slider row for each conditional skill and, when present, one row for the fortify
 * skill. All edits go through onUptimeChange with the skill and a Double.
 */
@Composable
private fun SkillUptimesSection(
    uiState: EFAConfigEditorUiState,
    onSkillRankClick: (Skill) -> Unit,
    onUptimeChange: (Skill, Double) -> Unit,
    onAdjustAll: (Double) -> Unit,
) {
    Section(
        itemContentPadding = PaddingValues(0.dp),
        header = { SkillUptimesHeader(onAdjustAll = onAdjustAll) },
        itemRole = SectionItemRole.Form,
    ) {
        item {
            // All uptime rows share a single section item.
            Column {
                // Uptimes are matched to skills by name. A conditional skill with no entry in
                // skillUptimes shows 0%.
                uiState.conditionalSkills.forEach { skill ->
                    val su = uiState.skillUptimes.find { it.skill.name == skill.name }
                    SkillUptimeRow(
                        skill = skill,
                        current = su?.uptime ?: 0.0,
                        onSkillClick = remember(onSkillRankClick, skill) { { onSkillRankClick(skill) } },
                        onUptimeChange = remember(onUptimeChange, skill) { { v: Double -> onUptimeChange(skill, v) } },
                    )
                }
                // The fortify skill's stored uptime is used as a cart count. It is read with
                // toInt, so 2.0 gives 2. The chosen count is written back as a Double through the
                // same onUptimeChange.
                uiState.fortifySkill?.let { skill ->
                    val su = uiState.skillUptimes.find { it.skill.name == skill.name }
                    FortifyRow(
                        skill = skill,
                        current = su?.uptime?.toInt() ?: 0,
                        onSkillClick = remember(onSkillRankClick, skill) { { onSkillRankClick(skill) } },
                        onSelect = remember(onUptimeChange, skill) { { v: Int -> onUptimeChange(skill, v.toDouble()) } },
                    )
                }
            }
        }
    }
}

/**
 * selectedName is the first bonus whose name is in the family. The options start with null for
 * none, followed by the family names in order.
 */
@Composable
private fun ItemFamilyPicker(
    title: String,
    itemNames: List<String>,
    uiState: EFAConfigEditorUiState,
    onChange: (List<String>, String?) -> Unit,
) {
    val noneLabel = stringResource(R.string.common_none)
    val selectedName = uiState.itemBonuses.firstOrNull { it.name in itemNames }?.name
    // The leading null entry stands for "none".
    val itemNamesWithNull = listOf<String?>(null) + itemNames
    // Remembered on uiState because the label lookup reads itemOptions, so new state rebuilds the
    // labels.
    val labelForName = remember(noneLabel, uiState) {
        { name: String? -> if (name != null) itemLabel(uiState.itemOptions, name) ?: noneLabel else noneLabel }
    }
    // onChange receives the whole family list together with the chosen name, or null for the none
    // entry.
    val onSelect = remember(itemNames, onChange) {
        { name: String? -> onChange(itemNames, name) }
    }
    Picker(
        label = title,
        selectedText = selectedName?.let { itemLabel(uiState.itemOptions, it) } ?: noneLabel,
        options = itemNamesWithNull,
        optionLabel = labelForName,
        onSelect = onSelect,
    )
}

// This part of the EFA config editor holds two private composables: a skill row with a
// segmented selector for the cart count, and a navigation row that shows a label with a value.
@Composable
private fun FortifyRow(
    skill: Skill,
    current: Int,
    onSkillClick: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // Shows the skill name, which opens its detail view when tapped, above a single-choice row of
    // none, one cart and two carts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = skill.localizedName,
            modifier = Modifier.clickable(onClick = onSkillClick),
            style = MaterialTheme.typography.bodyLarge,
        )
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            val options = listOf(
                0 to stringResource(R.string.common_none),
                1 to stringResource(R.string.efa_one_cart),
                2 to stringResource(R.string.efa_two_carts),
            )
            // selected compares the stored count with each option's value, not with its index. The
            // index only sets the segment shape for its position among options.size segments.
            options.forEachIndexed { index, (value, label) ->
                SegmentedButton(
                    selected = current == value,
                    onClick = { onSelect(value) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                ) { Text(label) }
            }
        }
    }
}

/**
 * The whole labeled row is clickable. weight with fill false lets a long value shrink and end in
 * an ellipsis while the disclosure indicator stays beside it.
 */
@Composable
private fun NavigationValueRow(
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    LabeledContent(
        label = label,
        modifier = Modifier.clickable(onClick = onClick),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.weight(weight = 1f, fill = false),
                style = MaterialTheme.typography.bodyLarge,
            )
            DisclosureIndicator()
        }
    }
}

/**
 * A name missing from items is returned unchanged. An item with no localizedName uses the name
 * instead.
 */
private fun itemLabel(items: List<Item>, name: String, includeAttack: Boolean = true): String {
    val item = items.firstOrNull { it.name == name } ?: return name
    val label = item.localizedName ?: name
    // Optionally append the first flat attack bonus, e.g. "Name (+5)".
    if (!includeAttack) return label
    // Only the first AttackFlat effect counts. For example, a localized name "Might Seed" with a
    // first AttackFlat value of 10 gives "Might Seed (+10)". An item with no AttackFlat effect
    // gets the plain label.
    val bonus = item.effects.firstNotNullOfOrNull { (it as? EFAEffect.AttackFlat)?.value } ?: return label
    return "$label (+$bonus)"
}

/**
 * For Peak, a chosen tier shows that tier's label and a null tier shows the auto text. For
 * Average, the count is formatted into its string resource.
 */
@Composable
private fun sharpnessSummary(mode: SharpnessMode): String = when (mode) {
    is SharpnessMode.Peak -> {
        val tier = mode.tier
        tier?.let { stringResource(it.labelResource()) } ?: stringResource(R.string.efa_peak_auto)
    }
    is SharpnessMode.Average -> stringResource(R.string.efa_average_count, mode.count)
}

/**
 * A Move shows its name and value, so a move named X with value 42 reads "X (42)". A Custom
 * selection shows only its value. A null selection shows the not-set text.
 */
@Composable
private fun motionValueSummary(
    selection: MotionValueSelection?,
    localizedMoveName: String?,
): String = when (selection) {
    // Prefer the localized move name; fall back to the raw move name.
    is MotionValueSelection.Move -> "${localizedMoveName ?: selection.name} (${selection.value})"
    is MotionValueSelection.Custom -> selection.value.toString()
    null -> stringResource(R.string.common_not_set)
}
