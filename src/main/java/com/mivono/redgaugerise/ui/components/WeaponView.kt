/*
 * Draws one weapon as a vertical card: a header with a type icon and action buttons, then stats
 * (wrapped in a sharpness bar when there is one), optional specials, and finally normal and
 * rampage slot rows. All weapon data comes from the item's own weapon when an item is given,
 * otherwise from the plain weapon. Slot groups passed in replace the weapon's own slot levels.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.SlotGroup
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem

@Composable
fun WeaponView(
    weapon: Weapon,
    weaponItem: WeaponItem? = null,
    modifier: Modifier = Modifier,
    maxSharpnessTotal: Int?,
    showSharpnessValues: Boolean = true,
    slotGroup: SlotGroup? = null,
    rampageSlotGroup: SlotGroup? = null,
    isSelected: Boolean? = null,
    onToggleSelected: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    isExcluded: Boolean = false,
    onToggleExcluded: (() -> Unit)? = null,
    onCraftClick: (() -> Unit)? = null,
    gameDb: GameDatabase? = null,
    selectionLabel: String = stringResource(R.string.common_selected),
    onClick: (() -> Unit)? = null
) {
    // 优先显示物品自身的武器数据
    val w = weaponItem?.weapon ?: weapon
    // Click handling is placed before the caller's modifier, so any padding the caller adds stays
    // inside the clickable area. Without onClick the modifier is used unchanged.
    val interactiveModifier = if (onClick != null) Modifier.clickable(onClick = onClick).then(modifier) else modifier
    Column(
        modifier = interactiveModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AdaptiveContentHeader(
            w.localizedName,
            leading = {
                WeaponTypeIcon(
                    type       = w.type,
                    size       = 28.dp,
                    isQurious = weaponItem?.isAugmented == true
                )
            },
            actions = {
                EquipmentActions(
                    name               = w.localizedName,
                    selectionLabel     = selectionLabel,
                    isSelected         = isSelected,
                    onToggleSelected   = onToggleSelected,
                    isFavorite         = isFavorite,
                    onToggleFavorite   = onToggleFavorite,
                    isExcluded         = isExcluded,
                    onToggleExcluded   = onToggleExcluded,
                    onCraftClick       = onCraftClick,
                )
            }
        )
        // 含锋利度的武器
        if (w.type.hasSharpness && w.sharpness != null) {
            SharpnessView(
                sharpness         = w.sharpness,
                maxTotal          = maxSharpnessTotal,
                handicraft        = w.handicraft,
                showsValues       = showSharpnessValues
            ) {
                // Stats go into the sharpness view's content slot, so both branches show the same
                // stats and differ only in what surrounds them.
                WeaponStatsView(w, gameDb = gameDb)
            }
        } else {
            // 无锋利度的武器
            WeaponStatsView(w, gameDb = gameDb)
        }
        // Specials are skipped entirely when no database is given.
        if (gameDb != null) WeaponSpecialsView(weapon = w, gameDb = gameDb)
        if (slotGroup != null) {
            SlotRow(slotGroup = slotGroup)
        } else {
            SlotRow(levels = w.slots)
        }
        if (rampageSlotGroup != null) {
            RampageSlotRow(slotGroup = rampageSlotGroup)
        } else if (w.rampageSlots.isNotEmpty()) {
            RampageSlotRow(levels = w.rampageSlots)
        }
    }
}
