/*
 * Renders the charm editing screen from the view model's uiState and sends each edit back to it:
 * skill removal, adding or removing slots, and saving. Skill choice goes through a separate picker
 * route. Before navigating, the current selections are written as JSON to a seed key on this
 * entry's savedStateHandle. The picker's answer comes back under the result key, where it is
 * decoded and applied, and then both keys are cleared. One-shot view model events feed a collector
 * that holds the navigator and the snackbar host, and two private helpers supply swipe-to-delete
 * rows and section headers with trailing buttons.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.mivono.pebble.InlineActionRow
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.SkillLevelView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult
import kotlinx.serialization.builtins.ListSerializer

/**
 * 护石编辑页:技能等级 + 槽位。
 */
@Composable
fun CharmEditor(
    backStackEntry: NavBackStackEntry,
    viewModel: CharmEditorViewModel = hiltViewModel(),
) {
    // Every field read below comes from this lifecycle-aware snapshot, so the screen recomposes
    // whenever the view model emits new state: canSave, isSaving, skillSelections, slots and
    // isDuplicate.
    val ui by viewModel.uiState.collectAsStateWithLifecycle()
    val nav = LocalNavigator.current
    // Remembered so the same host outlives recompositions; the event collector and the
    // SnackbarHost in the scaffold must share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // 技能选择器的结果经 savedStateHandle 带回,解析后替换本页护石技能;预填经 seed 槽传递。
    val targetSkillsResult = rememberPickerStringResult(backStackEntry, "picker_target_skills")

    // Keyed on the result value, so the effect runs again only when a new string arrives; a null
    // result means there is nothing to consume yet.
    LaunchedEffect(targetSkillsResult) {
        val result = targetSkillsResult ?: return@LaunchedEffect
        // The consumed result and its seed are cleared before decoding, so the same picker answer
        // is not applied a second time.
        backStackEntry.savedStateHandle.remove<String>("picker_target_skills")
        backStackEntry.savedStateHandle.remove<String>("picker_target_skills_seed")
        // Malformed JSON is swallowed here: getOrNull yields null, applySkillSelections is skipped
        // and the current selections stay as they were.
        val items = runCatching {
            shareJson.decodeFromString(ListSerializer(CompactSkillLevel.serializer()), result)
        }.getOrNull()
        if (items != null) {
            viewModel.applySkillSelections(items)
        }
    }

    // Keyed on the view model, so collection starts once per view model and is cancelled when this
    // composable leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(CharmEditorEventCollector(nav, snackbarHostState))
    }

    // The scaffold's padding is passed to the list, which adds 16dp above and below it instead of
    // padding individual items.
    MaterialBarsScaffold(
        topBar = { barsModifier ->
            PebbleTopBar(
                title = stringResource(R.string.charm_new_title),
                modifier = barsModifier,
                onBack = { nav.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    // 顶栏只留保存;加槽/加技能在各自分组标题右侧,删槽就地。
                    TextButton(onClick = remember(viewModel) { CharmEditorSaveAction(viewModel) }, enabled = ui.canSave && !ui.isSaving, content = charmEditorDoneLabel)
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            // 间距统一交给 contentPadding。
            contentPadding = padding.withContentSpacing(
                top = 16.dp,
                bottom = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // —— 技能:标题行右端加号按钮,点击跳去 SkillLevelPicker(预填当前选择)。
            item {
                Section(
                    header = {
                        SectionHeaderRow(stringResource(R.string.common_skills)) {
                            // The seed is built at click time from the current selections, as
                            // skill name plus level. It uses the same list serializer as the
                            // decoding above, so the picker can read the current choice and send
                            // back the same format.
                            IconButton(onClick = {
                                backStackEntry.savedStateHandle["picker_target_skills_seed"] = shareJson.encodeToString(
                                    ListSerializer(CompactSkillLevel.serializer()),
                                    ui.skillSelections.map { CompactSkillLevel(it.skill.name, it.level) },
                                )
                                nav.navigate(Route.SkillLevelPicker)
                            }, content = charmEditorCreateIcon)
                        }
                    },
                    itemRole = SectionItemRole.Form,
                ) {
                    // With no selections, a placeholder row stands in so the section is never
                    // empty.
                    if (ui.skillSelections.isEmpty()) item { charmEditorNotSetFirst() }
                    // The idx passed to onSkillRemove is the row's position in this composition's
                    // list.
                    ui.skillSelections.forEachIndexed { idx, sl ->
                        item {
                            // Keying on the selection value ties each row's remembered swipe state
                            // to that skill rather than to its position. Without it, after one row
                            // is dismissed, the row that slides into its place would take over the
                            // dismissed swipe state.
                            key(sl) {
                                SwipeDeleteRow(onDelete = { viewModel.onSkillRemove(idx) }) {
                                    Row(
                                        modifier = Modifier.padding(LocalItemContentPadding.current),
                                    ) { SkillLevelView(sl) }
                                }
                            }
                        }
                    }
                }
            }

            // —— 槽位:标题行右端加槽按钮(满 3 槽时禁用),每个槽以空槽图标显示等级,点击删槽。
            // 底部一行提示解释加槽/删槽的操作。
            item {
                Section(
                    header = {
                        SectionHeaderRow(stringResource(R.string.common_slots)) {
                            // Four add buttons for slot levels 1 to 4; i = 0 calls onSlotAdd(1).
                            // All four are disabled together once three slots exist.
                            repeat(4) { i ->
                                IconButton(onClick = { viewModel.onSlotAdd(i + 1) }, enabled = ui.slots.size < 3) {
                                    EmptySlotIcon(
                                        level = i + 1,
                                        size = 24.dp,
                                        contentDescription = stringResource(R.string.action_create) + ": " +
                                            stringResource(R.string.common_slots) + " " +
                                            stringResource(R.string.slot_level_short, i + 1),
                                    )
                                }
                            }
                        }
                    },
                    footer = {
                        val slotsHint = if (ui.slots.isEmpty()) {
                            // With no slots yet, the footer explains how to add one.
                            stringResource(R.string.charm_slots_add_hint)
                        } else {
                            // Once any slot exists, the footer explains how to remove one instead.
                            stringResource(R.string.charm_slots_remove_hint)
                        }
                        Text(
                            text = slotsHint,
                            modifier = Modifier.padding(start = 32.dp, top = 4.dp, end = 32.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    itemRole = SectionItemRole.Form,
                ) {
                    if (ui.slots.isEmpty()) {
                        item { charmEditorNotSetSecond() }
                    } else {
                        item {
                            InlineActionRow(modifier = Modifier.padding(LocalItemContentPadding.current)) {
                                // Each icon shows its slot's level and removes by position. For
                                // slots [3, 1], tapping the second icon calls onSlotRemove(1).
                                ui.slots.forEachIndexed { idx, size ->
                                    IconButton(onClick = { viewModel.onSlotRemove(idx) }) {
                                        EmptySlotIcon(
                                            level = size,
                                            size = 28.dp,
                                            contentDescription = stringResource(R.string.action_delete) + ": " +
                                                stringResource(R.string.common_slots) + " " +
                                                stringResource(R.string.slot_level_short, size),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The duplicate notice is appended after both sections, only while the state reports a
            // duplicate.
            if (ui.isDuplicate()) {
                // 重复时显示提示。
                item(content = charmEditorDuplicateMessage)
            }
        }
    }
}

/**
 * Only an end-to-start swipe is enabled, and onDelete runs only when the dismiss value is
 * EndToStart.
 */
@Composable
private fun SwipeDeleteRow(onDelete: () -> Unit, content: @Composable () -> Unit) {
    // The state is remembered by position in composition, which is why callers wrap each row in
    // key().
    val state = rememberSwipeToDismissBoxState()
    SwipeToDismissBox(
        state = state,
        backgroundContent = charmEditorSwipeDeleteBackground,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
        },
    ) {
        // The surface background keeps the content opaque, so the delete background shows only
        // where the row has been swiped away.
        Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) { content() }
    }
}

/**
 * Lays out a section title with its action buttons on the same line.
 */
@Composable
private fun SectionHeaderRow(title: String, actions: @Composable () -> Unit) {
    Row(
        modifier = Modifier.padding(start = 32.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all leftover width, pushing the actions to the end of the
        // row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall,
        )
        // The caller's buttons are placed in one inline row at the end of the header.
        InlineActionRow { actions() }
    }
}
