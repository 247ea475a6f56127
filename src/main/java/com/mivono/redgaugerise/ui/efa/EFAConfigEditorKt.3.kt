package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Picker
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Skill

@Composable
private fun SkillUptimesSection(
    uiState: EFAConfigEditorUiState,
    onSkillRankClick: (Skill) -> Unit,
    onUptimeChange: (Skill, Double) -> Unit,
    onAdjustAll: (Double) -> Unit,
) {
    Section(
        contentPadding = PaddingValues(0.dp),
        header = { SkillUptimesHeader(onAdjustAll = onAdjustAll) },
        role = SectionItemRole.Form,
    ) {
        item {
            // All uptime rows share a single section item.
            Column {
                uiState.conditionalSkills.forEach { skill ->
                    val su = uiState.skillUptimes.find { it.skill.name == skill.name }
                    SkillUptimeRow(
                        skill = skill,
                        uptime = su?.uptime ?: 0.0,
                        onClick = remember(onSkillRankClick, skill) { { onSkillRankClick(skill) } },
                        onChange = remember(onUptimeChange, skill) { { v: Double -> onUptimeChange(skill, v) } },
                    )
                }
                // The fortify row appears only when a fortify skill is set, and always after the
                // conditional rows.
                uiState.fortifySkill?.let { skill ->
                    val su = uiState.skillUptimes.find { it.skill.name == skill.name }
                    FortifyRow(
                        skill = skill,
                        uptime = su?.uptime?.toInt() ?: 0,
                        onClick = remember(onSkillRankClick, skill) { { onSkillRankClick(skill) } },
                        onChange = remember(onUptimeChange, skill) { { v: Int -> onUptimeChange(skill, v.toDouble()) } },
                    )
                }
            }
        }
    }
}

@Composable
private fun ItemFamilyPicker(
    title: String,
    itemNames: List<String>,
    uiState: EFAConfigEditorUiState,
    onChange: (List<String>, String) -> Unit,
) {
    val noneLabel = stringResource(R.string.common_none)
    // If several bonuses belong to this family, the first one in the list is shown. If none match,
    // the picker shows the none label.
    val selectedName = uiState.itemBonuses.firstOrNull { it.name in itemNames }?.name
    // The leading null entry stands for "none".
    val itemNamesWithNull = listOf<String?>(null) + itemNames
    // Names that itemLabel cannot resolve also fall back to the none label.
    val labelForName = remember(noneLabel, uiState) {
        { name: String? -> if (name != null) itemLabel(uiState.itemOptions, name) ?: noneLabel else noneLabel }
    }
    val onSelect = remember(itemNames, onChange) {
        { name: String -> onChange(itemNames, name) }
    }
    Picker(
        title = title,
        value = selectedName?.let { itemLabel(uiState.itemOptions, it) } ?: noneLabel,
        items = itemNamesWithNull,
        label = labelForName,
        onSelect = onSelect,
    )
}
