package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.Menu
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Toggle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.HitzoneGridView
import com.mivono.redgaugerise.ui.components.WeaponTypePicker

/**
 * Shows the target's name row and its hitzone grid. Both thresholds are passed to the grid
 * unchanged.
 */
@Composable
private fun MonsterHitzoneSection(
    target: HitzoneTarget,
    targetDisplayName: String?,
    physicalThreshold: Int,
    elementThreshold: Int,
    onMonsterClick: () -> Unit
) {
    Section(title = stringResource(R.string.efa_monster_hitzone), role = SectionItemRole.Form) {
        item {
            NavigationValueRow(
                label = stringResource(R.string.efa_monster),
                value = when {
                    // A null name means no monster is set, while a blank name is labelled as
                    // custom, so the two cases show different text.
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
 * Rows appear in a fixed order: type, then the optional state control, sharpness and motion value.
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
    Section(title = stringResource(R.string.inventory_weapon), role = SectionItemRole.Form) {
        item {
            WeaponTypePicker(
                title = stringResource(R.string.inventory_weapon_type),
                value = uiState.weaponType,
                displayNames = uiState.typeDisplayNames,
                onSelected = onWeaponTypeChange
            )
        }
        // Exactly two states are shown as a toggle for the second entry, so index 0 is treated as
        // the base state. With zero or one state, no state control is shown.
        if (uiState.weaponStates.size == 2) {
            item {
                Toggle(
                    title = uiState.weaponStates[1].localizedName,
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
            // With three or more states, a menu lists them all. The selection is null when the
            // current id matches none of them, and the shown value comes from weaponStateLabel
            // rather than from the selection.
            item {
                Menu(
                    title = stringResource(R.string.inventory_weapon_state),
                    value = weaponStateLabel,
                    items = uiState.weaponStates,
                    selected = uiState.weaponStates.firstOrNull { it.id == uiState.weaponStateId },
                    getName = { it.localizedName },
                    onSelected = { onWeaponStateChange(it.id) }
                )
            }
        }
        // The sharpness row only appears for weapon types whose hasSharpness is true.
        if (uiState.weaponType.hasSharpness) {
            item {
                NavigationValueRow(
                    label = stringResource(R.string.efa_sharpness),
                    value = sharpnessSummary(uiState.sharpnessMode),
                    onClick = onSharpnessClick
                )
            }
        }
        item {
            NavigationValueRow(
                label = stringResource(R.string.efa_motion_value),
                value = motionValueSummary(uiState.motionValue, motionValueLocalizedName),
                onClick = onMotionValueClick
            )
        }
    }
}
