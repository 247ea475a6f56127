/*
 * Lets the user choose which EFA configuration the search screen uses, marking the current choice
 * with a check. The view model's uiState supplies the configs and selectedId. Tapping a row stores
 * the choice in the previous back stack entry under "picker_efa_config" and closes the picker. The
 * top-bar add button opens the editor instead and stores nothing.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

import java.util.UUID

// 选择当前搜索所用的 EFA 节点：第一项即 null（不指定节点）；其下为各自定义节点
// 点选后结果回填到上一屏的 savedStateHandle；用完即 popBackStack
@Composable
fun EFAConfigPicker(
    model: EFAConfigPickerViewModel = hiltViewModel()
) {
    val navigator = LocalNavigator.current
    // Recomposes whenever the config list or the selection changes, so the check mark follows
    // selectedId.
    val state by model.uiState.collectAsStateWithLifecycle()
    val defaultLabel = stringResource(R.string.common_none)

    // 把选中的 id 字符串回填到上一屏的 savedStateHandle，再返回；null 编码为空串
    fun choose(configId: UUID?) {
        // With no previous entry the safe calls skip the write, but the pop below still runs.
        navigator.previousBackStackEntry
            ?.savedStateHandle
            ?.set("picker_efa_config", configId?.toString().orEmpty())
        // Must come after the write: once popped, previousBackStackEntry would point to a
        // different entry.
        navigator.popBackStack()
    }

    MaterialBarsScaffold(
        topBar = { modifier ->
            PebbleTopBar(
                title = stringResource(R.string.efa_editor_title),
                modifier = modifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    IconButton(
                        onClick = {
                            navigator.navigate(Route.EFAConfigEditor(fromSearch = true))
                        }
                    ) {
                        // The add action pushes the editor with fromSearch = true, so this picker
                        // stays on the stack beneath it.
                        Icon(
                            imageVector = Icons.Filled.Add,
                            contentDescription = stringResource(R.string.action_create)
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding) {
            // A fixed item outside items(), so it shows even when configs is empty and needs no
            // key.
            item {
                PickerRow(
                    title = defaultLabel,
                    selected = state.selectedId == null,
                    onClick = { choose(null) }
                )
                HorizontalDivider()
            }
            // Keys must be unique, so two configs with the same id would break the list. A
            // non-null selectedId that matches no config leaves every row unchecked.
            items(state.configs, key = { it.id }) { config ->
                PickerRow(
                    title = config.name,
                    selected = state.selectedId == config.id,
                    onClick = { choose(config.id) }
                )
                // Added after every row, including the last.
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun PickerRow(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the tap area includes the padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f takes the remaining width, pushing the check icon to the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        // No placeholder is drawn when unselected, so the text gets the icon's width plus the 12dp
        // gap.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
