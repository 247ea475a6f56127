/*
 * Renders one armor piece as a header row (part icon, localized name, action buttons) over an
 * indented column of details. Selection, favorite and excluded flags and their callbacks come from
 * the caller and go straight to EquipmentActions. The composable keeps no state of its own, so the
 * caller must update those flags for the buttons to change.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.SlotGroup

/**
 * A view for displaying armor details
 */
@Composable
fun ArmorView(
    armor: Armor,
    modifier: Modifier = Modifier,
    slotGroup: SlotGroup? = null,  // Optional: slot group shown instead of the armor's own slots
    showSlots: Boolean = true,    // Whether to show slots
    // Equipment actions (optional)
    isSelected: Boolean? = null,
    onToggleSelected: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    isExcluded: Boolean = false,
    onToggleExcluded: (() -> Unit)? = null,
    // Crafting
    onCraftClick: (() -> Unit)? = null,
    // Qurious equipment
    isQurious: Boolean = false,
    selectionLabel: String = stringResource(R.string.common_selected),
) {
    // The caller's modifier applies only to this outer column; the inner details column always
    // uses its own 32dp start padding.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Header: Icon + Localized Name + Actions
        AdaptiveContentHeader(
            title = armor.localizedName,
            leading = {
                ArmorPartIcon(
                    part = armor.part,
                    size = 24.dp,
                    isQurious = isQurious,
                )
            },
            actions = {
                EquipmentActions(
                    name = armor.localizedName,
                    selectionLabel = selectionLabel,
                    isSelected = isSelected,
                    onToggleSelected = onToggleSelected,
                    isFavorite = isFavorite,
                    onToggleFavorite = onToggleFavorite,
                    isExcluded = isExcluded,
                    onToggleExcluded = onToggleExcluded,
                    onCraftClick = onCraftClick,
                )
            },
        )
        
        // Details sections with indentation
        Column(
            modifier = Modifier.padding(start = 32.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Details render top to bottom in a fixed order: rarity, set bonus, skills, slots,
            // then defense.
            RarityView(armor.rarity)
            
            // When setBonus is null, no row is emitted and no gap is left.
            armor.setBonus?.let { bonus ->
                BonusNameView(bonus.localizedName)
            }
            
            // Emits one row per entry in list order; an empty skills list adds nothing.
            armor.skills.forEach { skillLevel  ->
                SkillLevelView(skillLevel = skillLevel)
            }
            
            // When showSlots is false, no slot row appears even if slotGroup is passed.
            if (showSlots) {
                // A non-null slotGroup takes precedence over armor.slots, which are then ignored.
                if (slotGroup != null) {
                    SlotRow(slotGroup = slotGroup)
                } else {
                    SlotRow(levels = armor.slots)
                }
            }
            
            // Always shown, whatever showSlots or slotGroup are.
            DefenseResistanceRow(armor = armor)
        }
    }
}
