package com.mivono.redgaugerise.ui.search

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivono.pebble.NavigationRow
import com.mivono.pebble.Picker
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.components.WeaponTypePicker
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Composable
private fun WeaponTypeRow(model: SearchViewModel, state: State<SearchUiState>) {
    WeaponTypePicker(
        title = stringResource(R.string.search_weapon_type),
        value = searchUiState(state).weaponType,
        typeDisplayNames = searchUiState(state).typeDisplayNames,
        onValueChange = remember(model) { model::onWeaponTypeChange },
    )
}

@Composable
private fun EfaConfigRow(
    config: EFAConfig?,
    systemDefault: String,
    title: String,
    nav: NavHostController,
    state: State<SearchUiState>,
    pendingEfaExpanded: androidx.compose.runtime.MutableState<Boolean>,
) {
    NavigationRow(
        title = title,
        value = config?.name ?: systemDefault,
        onClick = remember(nav, state) {
            {
                // State is read when the click happens rather than when the lambda is remembered,
                // so the route gets the current weapon type. A missing EFA config id becomes an
                // empty string.
                val ui = searchUiState(state)
                nav.navigate(Route.EFAConfigPicker(ui.weaponType.rawValue, ui.selectedEFAConfigId?.toString().orEmpty()))
            }
        },
        actions = {
            IconButton(onClick = remember { { setExpanded(pendingEfaExpanded, true) } }) {
                Icon(imageVector = RedIcons.TuneHorizontal, contentDescription = null)
            }
        },
    )
}

private fun openSkillLevelPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    // Seeds the skill picker with the current targets as a JSON list of (skill name, level) pairs,
    // written to this entry's saved state before navigating.
    entry.savedStateHandle["picker_target_skills_seed"] = shareJson.encodeToString(
        ListSerializer(CompactSkillLevel.serializer()),
        searchUiState(state).targetSkillLevels.map { CompactSkillLevel(it.skill.name, it.level) },
    )
    entry.savedStateHandle["picker_target_skills_weapon_type"] = searchUiState(state).weaponType.rawValue
    nav.navigate(Route.SkillLevelPicker)
}

private fun SearchViewModel.removeTargetSkill(item: SkillLevel) = onDeleteTargetSkill(item.skill.name)

@Composable
private fun TargetSkillItem(item: SkillLevel, model: SearchViewModel, state: State<SearchUiState>) {
    TargetSkillRow(
        skillLevel = item,
        onLevelChange = remember(model, state, item) {
            { level ->
                model.onTargetSkillsChange(
                    searchUiState(state).targetSkillLevels.map {
                        // Entries are matched by skill name. Only the level changes, and list
                        // order is kept.
                        if (it.skill.name == item.skill.name) it.copy(level = level) else it
                    },
                )
            }
        },
    )
}

private fun openRampageSkillPicker(
    nav: NavHostController,
    state: State<SearchUiState>,
    entry: NavBackStackEntry,
) {
    // Only the first rampage skill is passed as the seed. With none selected, the key is not
    // written, so any value stored by an earlier call stays in place.
    searchUiState(state).targetRampageSkills.firstOrNull()?.name?.let {
        entry.savedStateHandle["picker_target_rampage_skill_seed"] = it
    }
    nav.navigate(Route.RampageSkillPicker)
}

private fun SearchViewModel.removeTargetRampageSkill(item: RampageSkill) = onDeleteTargetRampageSkill(item.name)

@Composable
private fun ResistanceRow(
    type: ResistanceType,
    labels: Map<ResistanceType, String>,
    requirements: Map<ResistanceType, ResistanceRequirement>,
    model: SearchViewModel,
) {
    // Falls back to the enum constant name when no label is provided.
    val title = labels[type] ?: type.name
    ResistanceRequirementRow(
        type = type,
        title = title,
        minimum = requirements[type]?.minimumValue,
        onChange = remember(model, type.ordinal) {
            { value -> model.onResistanceRequirementChange(type, value) }
        },
    )
}

private fun openWeaponPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_manual_weapon_locks_seed"] = shareJson.encodeToString(
        ListSerializer(String.serializer()),
        searchUiState(state).manualWeaponLocks.map { it.id },
    )
    entry.savedStateHandle["picker_weapon_type_context"] = searchUiState(state).weaponType.rawValue
    nav.navigate(Route.WeaponPicker)
}

private fun openArmorPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    // Armor locks are stored as whole objects. Weapon locks are stored as ids and charm locks as
    // names.
    entry.savedStateHandle["picker_manual_armor_locks_seed"] = shareJson.encodeToString(
        ListSerializer(ManualArmorLock.serializer()),
        searchUiState(state).manualArmorLocks,
    )
    nav.navigate(Route.ArmorPicker())
}

private fun openCharmPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_manual_charm_locks_seed"] = shareJson.encodeToString(
        ListSerializer(String.serializer()),
        searchUiState(state).manualCharmLocks.map { it.name },
    )
    nav.navigate(Route.CharmPicker)
}

private fun SearchViewModel.removeExclusion(item: ExclusionRowData) = onRemoveExclusion(item.target)

@Composable
private fun ResultLimitRow(model: SearchViewModel, state: State<SearchUiState>) {
    Picker(
        title = stringResource(R.string.search_result_limit),
        value = searchUiState(state).resultLimit.toString(),
        options = Search.resultLimitOptions,
        displayNameOf = { it.toString() },
        onValueChange = remember(model) { model::onResultLimitChange },
    )
}
