package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivono.pebble.InlineActionRow
import com.mivono.pebble.NavigationRow
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
private fun wideSearchFormEfaRow(
    config: EFAConfig?,
    defaultTitle: String,
    rowLabel: String,
    controller: NavHostController,
    state: SearchUiState,
    onBack: () -> Unit
) {
    // An unselected config (null) shows the caller's default title instead.
    val title = config?.name ?: defaultTitle
    // The picker route takes a string, so "no config selected" is passed as an empty string rather
    // than null.
    val onClick: () -> Unit = {
        controller.navigate(Route.EFAConfigPicker(
            weaponType = state.weaponType.rawValue,
            selectedConfig = state.selectedEFAConfigId?.toString() ?: ""))
    }
    NavigationRow(
        label = rowLabel,
        onClick = onClick,
        value = title,
        trailing = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
            }
        })
}

private fun deleteTargetSkill(model: SearchViewModel, level: SkillLevel) {
    model.onDeleteTargetSkill(level.skill.name)
}

@Composable
private fun targetSkillRow(
    level: SkillLevel,
    model: SearchViewModel,
    state: SearchUiState
) {
    TargetSkillRow(
        level = level,
        onLevelChange = {
            updateTargetSkillLevel(model, state, level, it) })
}

// Sets the new level on the skill with the same name, keeping all other entries.
private fun updateTargetSkillLevel(
    model: SearchViewModel,
    state: SearchUiState,
    level: SkillLevel,
    newLevel: Int
) {
    model.onTargetSkillsChange(
        newValue = state.targetSkillLevels.map {
            // Entries are matched by skill name, so every entry with that name gets the new level.
            // The list order is unchanged.
            if (it.skill.name == level.skill.name)
                it.copy(level = newLevel)
            else
                it })
}

private fun openRampagePicker(
    state: SearchUiState,
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    // Only the first target rampage skill seeds the picker. The seed is written to this entry's
    // saved state before navigating. With no target rampage skill, no seed is written.
    state.targetRampageSkills.firstOrNull()?.name?.let { seed ->
        entry.savedStateHandle.set("picker_target_rampage_skill_seed", seed) }
    controller.navigate(Route.RampageSkillPicker)
}

private fun deleteRampageSkill(model: SearchViewModel, skill: RampageSkill) {
    model.onDeleteTargetRampageSkill(skill.name)
}

@Composable
private fun resistanceRequirementItem(
    type: ResistanceType,
    labels: Map<ResistanceType, String>,
    requirements: Map<ResistanceType, ResistanceRequirement>,
    model: SearchViewModel
) {
    ResistanceRequirementRow(
        type = type,
        title = labels[type] ?: type.name,
        value = requirements[type]?.minimumValue,
        onValueChange = {
            model.onResistanceRequirementChange(type, it) })
}

private fun removeExclusion(model: SearchViewModel, data: ExclusionRowData) {
    model.onRemoveExclusion(data.target)
}

@Composable
private fun exclusionItem(
    data: ExclusionRowData,
    model: SearchViewModel
) {
    ExclusionRow(
        data = data,
        onRemove = {
            removeExclusion(model, data) })
}

@Composable
private fun WideFormHeader(
    title: String,
    actions: (@Composable () -> Unit) = {  }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        InlineActionRow {
            actions()
        }
    }
}

@Composable
private fun WideFormFooter(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant)
}
