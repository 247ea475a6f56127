package com.mivono.redgaugerise.ui.efa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.Picker
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Toggle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.WeaponState

// Weapon state picker shown inside the weapon section; falls back to the first
// weapon state when the selected id is not found.
@Composable
private fun weaponSectionItem(
    s: String,
    state: EFAConfigEditorUiState,
    onSelectWeaponState: (Int) -> Unit,
) {
    // first() throws NoSuchElementException when weaponStates is empty, so this picker needs at
    // least one weapon state even when no id matches.
    val selectedWeaponStateName =
        state.weaponStates.firstOrNull { it.id == state.weaponStateId }?.localizedName
            ?: state.weaponStates.first().localizedName
    Picker(
        label = s,
        selectedValue = selectedWeaponStateName,
        content = state.weaponStates,
        labelOf = WeaponState::localizedName,
        onSelected = { ws ->
            onSelectWeaponState(ws.id)
        }
    )
}

/**
 * Items appear in the order of the item blocks below, and each toggle's state comes only from
 * itemBonuses.
 */
@Composable
private fun ItemBonusesSection(
    state: EFAConfigEditorUiState,
    onItemEnabled: (String, Boolean) -> Unit,
    onItemFamilySelected: (selectableItems: List<String>, selectedItemName: String?) -> Unit,
) {
    Section(label = stringResource(R.string.efa_item_bonuses), role = SectionItemRole.Form) {
        item {
            // Checked is read back from itemBonuses by exact name, so the string passed to
            // onItemEnabled must match the name stored there. remember keyed on onItemEnabled
            // keeps one lambda across recompositions and builds a new one only when the callback
            // changes.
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
        // The callback receives both family names along with the chosen one, which its signature
        // allows to be null.
        item {
            // Demondrug / Mega Demondrug picker.
            ItemFamilyPicker(
                label = itemLabel(state.itemOptions, "Demondrug", false),
                selectableItems = listOf("Demondrug", "Mega Demondrug"),
                state = state,
                onItemFamilySelected = onItemFamilySelected,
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
