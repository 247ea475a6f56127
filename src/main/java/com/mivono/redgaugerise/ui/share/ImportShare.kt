/*
 * Previews an imported shared build or saved search and lets the user save it under a name.
 * ImportShare watches the view model's uiState and a one-shot events flow: save and back clicks go
 * to the view model, and the events it sends back close dialogs, show snackbars or navigate.
 * ImportShareContent checks the state in a fixed order: loading spinner, foreign-game message,
 * error text when nothing parsed, and finally a scrolling preview. Builds are previewed with
 * BuildContentView, while searches list the weapon type, target skills, resistances and empty
 * slots, each section shown only when non-empty.
 */
package com.mivono.redgaugerise.ui.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.build.BuildContentView
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.components.SkillNameText
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.iconRes
import com.mivono.redgaugerise.ui.components.labelRes
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.theme.numeric

@Composable
fun ImportShare(
    viewModel: ImportShareViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen stops updating in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val controller = LocalNavigator.current
    // The dialog flags and the name text live in remember, so they survive recomposition but are
    // reset if the composable leaves the composition.
    val showSaveDialog = remember { mutableStateOf(false) }
    // 保存 Build 后的分流询问：在搜索中调整，或关闭
    val showBuildSavedOffer = remember { mutableStateOf(false) }
    // Filled from uiState.suggestedName each time the Save button is pressed, so an earlier edit
    // does not carry over.
    val nameText = remember { mutableStateOf("") }

    var parsed = uiState.parsed
    val title = when (parsed) {
        is ImportShareUiState.Parsed.Build -> stringResource(R.string.share_import_build)
        is ImportShareUiState.Parsed.Search -> stringResource(R.string.share_import_search)
        null -> stringResource(R.string.share_import)
    }

    // 客户端去重拦截：输入时就拦住同名
    val trimmedName = nameText.value.trim()
    // The name map follows the parsed kind, so a build name only clashes with build names and a
    // search name with search names; with nothing parsed the empty map keeps nameTaken false.
    val names = when (parsed) {
        is ImportShareUiState.Parsed.Build -> uiState.buildNames
        is ImportShareUiState.Parsed.Search -> uiState.searchNames
        null -> emptyMap()
    }
    // Example: typing "  Fire " trims to "Fire", which is taken if that key exists; a blank name
    // is never flagged here.
    val nameTaken = trimmedName.isNotEmpty() && names.containsKey(trimmedName)
    // Resolved here because stringResource is composable and cannot be called inside the collect
    // lambda below.
    val nameTakenText = stringResource(R.string.common_name_taken)

    // Keyed on viewModel, so the collector restarts only when the view model instance changes.
    LaunchedEffect(viewModel) {
        // showSnackbar suspends until the snackbar goes away, so later events wait in this
        // sequential collector until then.
        viewModel.events.collect { event ->
            when (event) {
                is ImportShareEvent.NameTaken -> snackbarHostState.showSnackbar(nameTakenText)
                is ImportShareEvent.BuildSaved -> {
                    showSaveDialog.value = false
                    showBuildSavedOffer.value = true
                }
                is ImportShareEvent.Navigate -> {
                    showSaveDialog.value = false
                    controller.navigate(event.route)
                }
                is ImportShareEvent.Saved -> {
                    showSaveDialog.value = false
                    controller.popBackStack()
                }
                is ImportShareEvent.Dismissed -> controller.popBackStack()
                is ImportShareEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }

    MaterialBarsScaffold(
        topBar = {
            PebbleTopBar(
                title,
                it,
                viewModel::onDismissClick,
                stringResource(R.string.action_back)
            ) {
                // Pressing Save always resets the field to the suggested name before opening the
                // dialog; the button stays disabled with nothing parsed or while a save runs.
                TextButton(
                    {
                        nameText.value = uiState.suggestedName
                        showSaveDialog.value = true
                    },
                    enabled = parsed != null && !uiState.isSaving
                ) { Text(stringResource(R.string.action_save)) }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) {
        // it is the scaffold's inner padding, which the content applies inside its scroll.
        ImportShareContent(uiState, it, viewModel.gameDb, Modifier.fillMaxSize())
    }

    // Both outside-dismiss and Done route through onDismissClick, the same path as the top bar's
    // back action; only the confirm button goes on to onAdjustInSearch.
    if (showBuildSavedOffer.value) {
        AlertDialog(
            onDismissRequest = { showBuildSavedOffer.value = false; viewModel.onDismissClick() },
            confirmButton = {
                TextButton(
                    {
                        showBuildSavedOffer.value = false
                        viewModel.onAdjustInSearch()
                    }
                ) { Text(stringResource(R.string.search_adjust_in_search)) }
            },
            dismissButton = {
                TextButton(
                    {
                        showBuildSavedOffer.value = false
                        viewModel.onDismissClick()
                    }
                ) { Text(stringResource(R.string.action_done)) }
            },
            title = { Text(stringResource(R.string.share_build_saved_title)) },
            text = { Text(stringResource(R.string.share_build_saved_message)) }
        )
    }

    // The null check lets parsed smart-cast, so the when below needs no null branch.
    if (showSaveDialog.value && parsed != null) {
        val saveText = when (parsed) {
            is ImportShareUiState.Parsed.Build -> stringResource(R.string.build_save)
            is ImportShareUiState.Parsed.Search -> stringResource(R.string.search_save_search)
        }

        // nameTaken only warns while typing; onSaveClick still gets the raw text, and a clash
        // found by the view model arrives as a NameTaken event that shows a snackbar.
        NamedSaveDialog(
            saveText,
            nameText.value, { nameText.value = it },
            nameTaken,
            { showSaveDialog.value = false },
            { viewModel.onSaveClick(nameText.value, it) }
        )
    }
}

@Composable
private fun ImportShareContent(
    state: ImportShareUiState,
    values: PaddingValues,
    gameDb: GameDatabase,
    modifier: Modifier = Modifier,
) {
    // Each early return ends the content, so loading hides any foreign-game or error message.
    if (state.isLoading) {
        Box(modifier, contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        return
    }

    // A foreign game name wins over the parse result and shows its own centred message.
    state.foreignGameName?.let {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(
                stringResource(R.string.share_wrong_app, it),
                Modifier.padding(24.dp),
                MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        return
    }

    val parsed = state.parsed

    // With nothing parsed, the state's error message is shown, or a generic text if there is none.
    if (parsed == null) {
        Box(modifier, contentAlignment = Alignment.Center) {
            Text(
                state.error?.message ?: stringResource(R.string.error_unexpected),
                Modifier.padding(24.dp),
                MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        return
    }

    // Padding goes after verticalScroll, so the scaffold insets are part of the scrolled content
    // rather than fixed margins.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(values),
        Arrangement.spacedBy(16.dp)
    ) {
        when (parsed) {
            is ImportShareUiState.Parsed.Build -> ImportBuildPreview(parsed, state.maxSharpnessTotal, gameDb)
            is ImportShareUiState.Parsed.Search -> ImportSearchPreview(parsed, state.weaponTypeDisplayNames)
        }

        // With the column's 16dp spacing, this adds extra room below the last section.
        Spacer(Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Renders the shared loadout through the same BuildContentView as saved builds, with enhancements
 * hidden, then closes it with a section holding only a divider.
 */
@Composable
private fun ImportBuildPreview(build: ImportShareUiState.Parsed.Build, maxSharpnessTotal: Int, gameDb: GameDatabase) {
    // 复用 BuildContentView 预览：所见即所得
    BuildContentView(
        build.loadout, maxSharpnessTotal,
        showEnhancements = false, gameDb = gameDb
    )

    Section {
        item { HorizontalDivider() }
    }
}

/**
 * Lays out a shared search as sections: the weapon type always, then target skills, resistance
 * requirements and empty-slot requirements.
 */
@Composable
private fun ImportSearchPreview(search: ImportShareUiState.Parsed.Search, names: Map<WeaponType, String>) {
    // Shadows the parameter with the inner search model so the fields below read directly.
    val search = search.search

    Section(stringResource(R.string.common_settings)) {
        item {
            LabeledContent(stringResource(R.string.inventory_weapon_type)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    WeaponTypeIcon(search.weaponType, size = 24.dp)
                    // Falls back to the weapon type's rawValue when the display-name map has no
                    // entry for it.
                    Text(names[search.weaponType] ?: search.weaponType.rawValue,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }

    // Each list gets its own section, and an empty list leaves its section out entirely.
    if (search.targetSkillLevels.isNotEmpty()) {
        Section(stringResource(R.string.search_target_skills)) {
            for (level in search.targetSkillLevels) {
                item { ImportSkillLevelRow(level) }
            }
        }
    }

    if (search.resistanceRequirements.isNotEmpty()) {
        Section(stringResource(R.string.search_resistance_requirements)) {
            for (requirement in search.resistanceRequirements) {
                item { ImportResistanceRow(requirement) }
            }
        }
    }

    if (search.emptySlotRequirements.isNotEmpty()) {
        Section(stringResource(R.string.build_empty_slots)) {
            for (requirement in search.emptySlotRequirements) {
                item { ImportEmptySlotRow(requirement) }
            }
        }
    }
}

/**
 * Shows one empty-slot requirement as the slot-level icon, with the count pushed to the far end by
 * the weighted spacer; a count of 3 reads "×3".
 */
@Composable
private fun ImportEmptySlotRow(req: EmptySlotRequirement) {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        EmptySlotIcon(
            req.level, size = 24.dp,
            contentDescription = stringResource(R.string.level_full, req.level)
        )
        Spacer(Modifier.weight(1f))
        Text("×${req.count}",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.numeric,
        )
    }
}

/**
 * The skill name takes all leftover width via weight, so the short level label stays at the end of
 * the row.
 */
@Composable
private fun ImportSkillLevelRow(level: SkillLevel) {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp), Arrangement.SpaceBetween, Alignment.CenterVertically
    ) {
        SkillNameText(level.skill, Modifier.weight(1f))
        Text(stringResource(R.string.level_short, level.level),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge.numeric,
        )
    }
}

/**
 * Labels the row with the resistance's name and shows its icon next to a minimum, so minimumValue
 * 5 reads "≥ 5".
 */
@Composable
private fun ImportResistanceRow(req: ResistanceRequirement) {
    LabeledContent(stringResource(req.resistance.labelRes())) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppAssetIcon(req.resistance.iconRes(), size = 20.dp)
            Text("\u2265 ${req.minimumValue}",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge.numeric,
            )
        }
    }
}
