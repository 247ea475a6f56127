/*
 * Emits up to four controls in a fixed order: craft, exclude, favorite, then the selection switch.
 * It adds no Row or other container, so the caller's layout places them. Each accessibility
 * description is a label, a colon and the item name.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.mivono.pebble.CompactSwitch
import com.mivono.redgaugerise.R

/**
 * 装备行右侧的可选操作：配方、排除、收藏与勾选开关，回调或状态为 null 时不显示对应项。
 */
@Composable
fun EquipmentActions(
    name: String,
    selectionLabel: String,
    isSelected: Boolean?,
    onToggleSelected: (() -> Unit)?,
    isFavorite: Boolean,
    onToggleFavorite: (() -> Unit)?,
    isExcluded: Boolean,
    onToggleExcluded: (() -> Unit)?,
    onCraftClick: (() -> Unit)?,
) {
    if (onCraftClick != null) {
        CraftInfoButton(
            onClick = onCraftClick,
            contentDescription = "${stringResource(R.string.craft_recipe)}: $name",
        )
    }
    if (onToggleExcluded != null) {
        ExcludeButton(
            isExcluded = isExcluded,
            onClick = onToggleExcluded,
            contentDescription = "${stringResource(R.string.action_exclude_from_search)}: $name",
        )
    }
    // The favorite label names the action a tap will perform, so it flips with isFavorite.
    if (onToggleFavorite != null) {
        FavoriteButton(
            isFavorite = isFavorite,
            onClick = onToggleFavorite,
            contentDescription = "${
                if (isFavorite) {
                    stringResource(R.string.action_remove_from_favorites)
                } else {
                    stringResource(R.string.action_add_to_favorites)
                }
            }: $name",
        )
    }
    // The switch appears whenever isSelected is non-null, even if onToggleSelected is null; a tap
    // then does nothing.
    if (isSelected != null) {
        CompactSwitch(
            checked = isSelected,
            onCheckedChange = { onToggleSelected?.invoke() },
            modifier = Modifier
                .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                .semantics(mergeDescendants = false) {
                    // With selectionLabel "Compare" and name "Helm", the description reads
                    // "Compare: Helm".
                    contentDescription = "$selectionLabel: $name"
                },
        )
    }
}
