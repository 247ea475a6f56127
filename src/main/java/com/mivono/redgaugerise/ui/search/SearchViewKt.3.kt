package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.PaddingValues
import com.mivono.pebble.NavigationRow
import com.mivono.pebble.Picker
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.ui.components.CardGrid
import com.mivono.redgaugerise.ui.components.CatalogCard
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.WeaponTypePicker
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Composable
private fun WideSearchFormContent(
    values: PaddingValues,
    state: SearchUiState,
    model: SearchViewModel,
    emptyText: String,
    efaLabel: String,
    controller: NavHostController,
    onBack: () -> Unit,
    entry: NavBackStackEntry,
    resistanceMap: Map<ResistanceType, String>,
) {
    // The padding modifiers come after verticalScroll, so the insets and the 16dp margin belong to
    // the scrolled content and scroll with it rather than staying fixed around the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        CardGrid(columns = 2) {
            CatalogCard {
                WeaponTypePicker(
                    stringResource(R.string.search_weapon_type),
                    state.weaponType,
                    state.typeDisplayNames,
                    model::onWeaponTypeChange,
                )
            }
            // The list is filtered by the current weapon type before matching the id. A
            // selectedEFAConfigId left over from another weapon type therefore gives null, and the
            // card shows as unset.
            val selectedEFAConfig = state.efaConfigs
                .filter { it.weaponType == state.weaponType }
                .firstOrNull { it.id == state.selectedEFAConfigId }
            CatalogCard {
                WideSearchFormEfaCard(
                    selectedEFAConfig = selectedEFAConfig,
                    emptyText = emptyText,
                    efaTitle = efaLabel,
                    controller = controller,
                    state = state,
                    onBack = onBack,
                )
            }
        }
        // Target skills
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The seed JSON and weapon type are written to this entry's savedStateHandle before
            // navigate. Both values are already set when SkillLevelPicker opens on top of this
            // entry.
            WideFormHeader(
                title = stringResource(R.string.search_target_skills),
                action = {
                    IconButton(
                        onClick = {
                            entry.savedStateHandle["picker_target_skills_seed"] = shareJson.encodeToString(
                                ListSerializer(CompactSkillLevel.serializer()),
                                state.targetSkillLevels.map { CompactSkillLevel(it.skill.name, it.level) },
                            )
                            entry.savedStateHandle["picker_target_skills_weapon_type"] = state.weaponType.rawValue
                            controller.navigate(Route.SkillLevelPicker)
                        },
                    ) {
                        Text(stringResource(R.string.search_target_skills))
                    }
                },
            )
            if (state.targetSkillLevels.isEmpty()) {
                CatalogCard {
                    Text(
                        text = emptyText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                CardGrid {
                    // Each card is keyed by skill name, so its composition state follows the skill
                    // rather than the list position when the list changes.
                    state.targetSkillLevels.forEach { selectedLevel ->
                        key(selectedLevel.skill.name) {
                            CatalogCard(
                                onClick = { WideSearchFormSkillLevelClick(model, selectedLevel) }
                            ) {
                                WideSearchFormSkillLevelCard(
                                    selectedLevel = selectedLevel,
                                    model = model,
                                    state = state,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Target rampage skills
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_target_rampage_skills),
                action = {
                    IconButton(
                        onClick = { WideSearchFormTargetHeaderAction(state, controller, entry) },
                    ) {
                        Text(stringResource(R.string.search_target_rampage_skills))
                    }
                },
            )
            if (state.targetRampageSkills.isEmpty()) {
                CatalogCard {
                    Text(
                        text = emptyText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                CardGrid {
                    // Each card is keyed by rampage skill name for the same reason as the target
                    // skill cards.
                    state.targetRampageSkills.forEach { skill ->
                        key(skill.name) {
                            CatalogCard(
                                onClick = { WideSearchFormRampageSkillClick(model, skill) }
                            ) {
                                TargetRampageSkillRow(skill)
                            }
                        }
                    }
                }
            }
        }
        // Resistances
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_resistances),
                action = {
                    IconButton(
                        onClick = { model.onResistancesChange(emptyList()) },
                        enabled = state.resistanceRequirements.isNotEmpty(),
                    ) {
                        Text(stringResource(R.string.search_resistances))
                    }
                    Stepper(
                        value = 0,
                        onDecrement = { model.onAllResistancesStep(1) },
                        onIncrement = { model.onAllResistancesStep(-1) },
                        enabled = state.resistanceRequirements.isNotEmpty(),
                        label = "",
                        decreaseLabel = stringResource(R.string.action_decrease_value, stringResource(R.string.search_resistances)),
                        increaseLabel = stringResource(R.string.action_increase_value, stringResource(R.string.search_resistances)),
                    )
                },
            )
            // If two requirements share a resistance, associateBy keeps the last one.
            val rMap = state.resistanceRequirements.associateBy { it.resistance }
            CardGrid {
                // Every ResistanceType gets a card, including those with no requirement. The card
                // looks its entry up in rMap and may find none.
                ResistanceType.entries.forEach { type ->
                    CatalogCard {
                        WideSearchFormResistanceCard(
                            type = type,
                            resistanceMap = resistanceMap,
                            rMap = rMap,
                            model = model,
                        )
                    }
                }
            }
        }
        // Empty slots
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_empty_slots_optional),
            )
            // Each level maps to its count; a repeated level keeps the last count. Levels 1 to 4
            // are always shown, and a level with no requirement reads 0. For example, requirements
            // [(2, 1)] show counts 0, 1, 0, 0.
            val emptySlotMap = state.emptySlotRequirements.associate { it.level to it.count }
            CardGrid(minColumnWidth = CatalogMetrics.emptySlotColumn) {
                (1..4).forEach { level ->
                    CatalogCard {
                        EmptySlotRequirementRow(
                            level = level,
                            count = emptySlotMap[level] ?: 0,
                            onCountChange = { model.onEmptySlotRequirementChange(level, it) },
                        )
                    }
                }
            }
            WideFormFooter(stringResource(R.string.search_empty_slots_footer))
        }
        // Manual locks
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_manual_locks_optional),
            )
            // Each lock card shows emptyText when nothing is locked, or else the selected count.
            // Each seeds its picker in a different form: weapons as a list of ids, armor as the
            // full ManualArmorLock objects, and charms as a list of names.
            CardGrid {
                CatalogCard {
                    NavigationRow(
                        title = stringResource(R.string.inventory_weapon),
                        summary = if (state.manualWeaponLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualWeaponLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_weapon_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(String.serializer()),
                                state.manualWeaponLocks.map { it.id },
                            )
                            entry.savedStateHandle["picker_weapon_type_context"] = state.weaponType.rawValue
                            controller.navigate(Route.WeaponPicker)
                        },
                    )
                }
                CatalogCard {
                    NavigationRow(
                        title = stringResource(R.string.inventory_armor),
                        summary = if (state.manualArmorLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualArmorLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_armor_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(ManualArmorLock.serializer()),
                                state.manualArmorLocks,
                            )
                            controller.navigate(Route.ArmorPicker())
                        },
                    )
                }
                CatalogCard {
                    NavigationRow(
                        title = stringResource(R.string.inventory_charm),
                        summary = if (state.manualCharmLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualCharmLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_charm_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(String.serializer()),
                                state.manualCharmLocks.map { it.name },
                            )
                            controller.navigate(Route.CharmPicker)
                        },
                    )
                }
            }
            WideFormFooter(stringResource(R.string.search_manual_locks_footer))
        }
        // Exclusions
        if (state.exclusionRows.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                WideFormHeader(
                    title = stringResource(R.string.search_exclusions),
                )
                CardGrid {
                    state.exclusionRows.forEach { row ->
                        key(row.key) {
                            CatalogCard {
                                WideSearchFormExclusionCard(row = row, model = model)
                            }
                        }
                    }
                }
                WideFormFooter(stringResource(R.string.search_exclusions_footer))
            }
        }
        // Control section: result limit + gender
        CardGrid {
            CatalogCard {
                // The selection text and isSelected both derive from state.resultLimit. A limit
                // that is not in Search.resultLimitOptions still shows as text, but no option is
                // marked selected.
                Picker(
                    title = stringResource(R.string.search_result_limit),
                    selection = state.resultLimit.toString(),
                    options = Search.resultLimitOptions,
                    labelFor = { it.toString() },
                    isSelected = { it == state.resultLimit },
                    onSelect = model::onResultLimitChange,
                )
            }
            CatalogCard {
                Picker(
                    title = stringResource(R.string.search_gender),
                    selection = state.genderDisplayNames[state.gender] ?: state.gender.rawValue,
                    options = Gender.entries,
                    labelFor = { g -> state.genderDisplayNames[g] ?: g.rawValue },
                    isSelected = { it == state.gender },
                    onSelect = model::onGenderChange,
                )
            }
        }

    }
}
