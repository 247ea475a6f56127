package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivono.pebble.NavigationRow
import com.mivono.pebble.Picker
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Section
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.catalogUsesCards

// Content of the search screen: wide layouts delegate to WideSearchForm, narrow ones
// stack the form sections in a scrolling column.
@Composable
private fun SearchViewContent(
    model: SearchViewModel,
    controller: NavHostController,
    entry: NavBackStackEntry,
    query: String,
    filter: String,
    expandedResistances: Map<ResistanceType, Boolean>,
    uiState: androidx.compose.runtime.State<SearchUiState>,
    showSearchForm: androidx.compose.runtime.MutableState<Boolean>,
    contentPadding: PaddingValues,
) {
    // Wide layouts hand the whole form to WideSearchForm and return early, so nothing in the
    // column below is composed at that width.
    if (catalogUsesCards(CatalogMetrics.searchWideAt)) {
        WideSearchForm(
            contentPadding = contentPadding,
            uiState = searchUiState(uiState),
            model = model,
            controller = controller,
            entry = entry,
            query = query,
            filter = filter,
            expandedResistances = expandedResistances,
            onShowSearch = { setShowSearchForm(showSearchForm, true) },
        )
        return
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Together with the 16.dp spacedBy gap, this puts 8 + 16 = 24.dp above the first section.
        Spacer(Modifier.size(8.dp))
        Section {
            item { EfaPickerHeader(model = model, uiState = uiState) }
            // The selected configuration must match both the current weapon type and the selected
            // id. If the saved id belongs to another weapon type, or nothing is selected, config
            // is null and EfaConfigRow gets null.
            val config = searchUiState(uiState).efaConfigs
                .filter { it.weaponType == searchUiState(uiState).weaponType }
                .firstOrNull { it.id == searchUiState(uiState).selectedEFAConfigId }
            item {
                EfaConfigRow(
                    config = config,
                    query = query,
                    filter = filter,
                    controller = controller,
                    uiState = uiState,
                    showSearchForm = showSearchForm,
                )
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_target_skills)) {
                    IconButton(onClick = { openSkillPicker(entry, controller, uiState) }) {
                        SearchIcon()
                    }
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            // A placeholder row stands in for the list, so the section is never left without
            // items.
            if (searchUiState(uiState).targetSkillLevels.isEmpty()) {
                item {
                    EmptyTargetIcon()
                }
            }
            for (level in searchUiState(uiState).targetSkillLevels) {
                item {
                    // Keying by skill name keeps each row's swipe state with its skill when
                    // entries are added or removed above it.
                    key(level.skill.name) {
                        SwipeDeleteRow(onDelete = { removeSkillLevel(model, level) }) {
                            SkillLevelRow(
                                level = level,
                                model = model,
                                uiState = uiState,
                            )
                        }
                    }
                }
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_target_rampage_skills)) {
                    IconButton(onClick = {
                        openRampageSkillPicker(controller, uiState, entry)
                    }) {
                        SearchIcon()
                    }
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            if (searchUiState(uiState).targetRampageSkills.isEmpty()) {
                item { EmptyRampageIcon() }
            }
            for (skill in searchUiState(uiState).targetRampageSkills) {
                item {
                    key(skill.name) {
                        SwipeDeleteRow(onDelete = { removeRampageSkill(model, skill) }) {
                            TargetRampageSkillRow(skill = skill)
                        }
                    }
                }
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_resistances)) {
                    IconButton(
                        onClick = { model.onResistancesChange(emptyList()) },
                        enabled = searchUiState(uiState).resistanceRequirements.isNotEmpty(),
                    ) {
                        ClearIcon()
                    }
                    // This stepper shows no value of its own (value 0, empty text). Each press
                    // moves every resistance requirement by one step, up or down. Like the clear
                    // button, it is disabled while there are no requirements.
                    Stepper(
                        value = 0,
                        onIncrement = { model.onAllResistancesStep(1) },
                        onDecrement = { model.onAllResistancesStep(-1) },
                        enabled = searchUiState(uiState).resistanceRequirements.isNotEmpty(),
                        valueText = "",
                        decrementContentDescription = stringResource(
                            R.string.action_decrease_value,
                            stringResource(R.string.search_resistances),
                        ),
                        incrementContentDescription = stringResource(
                            R.string.action_increase_value,
                            stringResource(R.string.search_resistances),
                        ),
                    )
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            // This maps each resistance to its requirement. If a resistance appears twice,
            // associateBy keeps the last entry.
            val requirements = searchUiState(uiState).resistanceRequirements.associateBy { it.resistance }
            // Every resistance type gets a row, whether or not it has a requirement.
            for (type in ResistanceType.entries) {
                item {
                    ResistanceRow(
                        type = type,
                        expandedResistances = expandedResistances,
                        requirements = requirements,
                        model = model,
                    )
                }
            }
        }
        Section(
            header = { EmptySlotsHeader() },
            footer = { EmptySlotsFooter() },
            itemRole = SectionItemRole.Form,
        ) {
            // This maps each slot level to its count. If a level appears twice, the later entry's
            // count wins.
            val requirements = searchUiState(uiState).emptySlotRequirements.associate {
                it.level to it.count
            }
            // Levels 1 to 4 always get a row, and a level missing from the map shows 0. For
            // example, a single requirement of level 2 with count 1 gives rows counting 0, 1, 0,
            // 0.
            for (level in 1..4) {
                item {
                    EmptySlotRequirementRow(
                        level = level,
                        count = requirements[level] ?: 0,
                        onCountChange = { count ->
                            model.onEmptySlotRequirementChange(level, count)
                        },
                    )
                }
            }
        }
        Section(
            header = { ManualLocksHeader() },
            footer = { ManualLocksFooter() },
            itemRole = SectionItemRole.Form,
        ) {
            item {
                NavigationRow(
                    title = stringResource(R.string.inventory_weapon),
                    onClick = { openWeaponLocks(entry, controller, uiState) },
                    valueText = if (searchUiState(uiState).manualWeaponLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualWeaponLocks.size),
                )
            }
            item {
                NavigationRow(
                    title = stringResource(R.string.inventory_armor),
                    onClick = { openArmorLocks(entry, controller, uiState) },
                    valueText = if (searchUiState(uiState).manualArmorLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualArmorLocks.size),
                )
            }
            item {
                NavigationRow(
                    title = stringResource(R.string.inventory_charm),
                    onClick = { openCharmLocks(entry, controller, uiState) },
                    valueText = if (searchUiState(uiState).manualCharmLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualCharmLocks.size),
                )
            }
        }
        // The exclusions section is left out entirely while there are no exclusions, unlike the
        // sections above, which always render.
        if (searchUiState(uiState).exclusionRows.isNotEmpty()) {
            Section(
                header = { ExclusionsHeader() },
                footer = { ExclusionsFooter() },
                itemRole = SectionItemRole.Form,
            ) {
                for (data in searchUiState(uiState).exclusionRows) {
                    item {
                        // Keying by data.key keeps each exclusion row's identity stable when other
                        // rows are removed.
                        key(data.key) {
                            ExclusionRow(data = data) { removeExclusion(model, data) }
                        }
                    }
                }
            }
        }
        Section {
            item { ClearFilterRow(model = model, uiState = uiState) }
            item {
                val names = searchUiState(uiState).genderDisplayNames
                Picker(
                    label = stringResource(R.string.search_gender),
                    selectedText = names[searchUiState(uiState).gender] ?: searchUiState(uiState).gender.rawValue,
                    options = Gender.entries,
                    optionText = { gender -> searchUiState(uiState).genderDisplayNames[gender] ?: gender.rawValue },
                    onSelect = model::onGenderChange,
                )
            }
        }
        // The spacer plus the 16.dp spacedBy gap leaves 16 + 16 = 32.dp below the last section.
        Spacer(Modifier.size(16.dp))
    }
}
