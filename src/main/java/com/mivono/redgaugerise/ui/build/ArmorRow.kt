/*
 * Renders the row for one armor part of a loadout, either standalone or inside a card. An empty
 * part shows the part icon and a dash. An equipped piece goes to ArmorView or QuriousArmorView
 * with the slot group the loadout derives for that part, an exclusion state and toggle built from
 * the optional BuildExclusion, and a craft-detail navigation callback. Exclusion targets are keyed
 * by armor name for base pieces and by id for qurious ones.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.slotGroup
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.QuriousArmorView
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

// Draws a single armor row: an empty placeholder when no armor is equipped,
// otherwise a base or qurious armor card with its exclusion toggle and craft link.
@Composable
internal fun ArmorRow(
    item: ArmorItem?,
    part: ArmorPart,
    loadout: Loadout,
    exclusion: BuildExclusion?,
    toggleExclusion: (ExclusionTarget, String) -> Unit,
    inCard: Boolean = false
) {
    // Inside a card the row only fills the width; standalone it gets 16 dp horizontal and 12 dp
    // vertical padding instead.
    val modifier = if (inCard) {
        // In a card the row only asks for the full width; the standalone alternative below sets
        // padding without fillMaxWidth.
        Modifier.fillMaxWidth()
    } else {
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    }
    // The empty placeholder always fills the width and, outside a card, takes the same 16/12 dp
    // padding as a standalone armor row. It returns before the navigator is read.
    if (item == null) {
        // Spaced 8 dp and vertically centred, so the icon and the dash line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (inCard) Modifier else Modifier.padding(horizontal = 16.dp, vertical = 12.dp)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The part icon keeps an empty part identifiable; its 28 dp size is the same in and
            // out of a card.
            ArmorPartIcon(part = part, modifier = Modifier, size = 28.dp)
            // A dash in onSurfaceVariant stands in for the missing piece's name.
            Text(text = "-", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Returning here skips the exclusion and craft wiring entirely, so an empty part offers
        // neither a toggle nor navigation.
        return
    }
    // The equipment type for this part, with the loadout and the item's slots, picks the slot
    // group shown.
    val type = EquipmentType.forArmorPart(part)
    // Captured during composition so the craft click lambdas, which run later, can navigate.
    val navigator = LocalNavigator.current
    // With no exclusion, isExcluded is false and onToggleExclude is null, so no toggle is offered.
    // Qurious armor is excluded by its own id but is labelled and opened in craft details by its
    // base armor's name.
    when (item) {
        is ArmorItem.Base -> ArmorView(
            armor = item.armor,
            modifier = modifier,
            slotGroup = loadout.slotGroup(type, item.slots),
            isExcluded = exclusion?.let { it.isExcluded(ExclusionTarget.Armor(LockedArmor.Base(item.armor.name))) } ?: false,
            onToggleExcluded = exclusion?.let { excl ->
                { toggleExclusion(ExclusionTarget.Armor(LockedArmor.Base(item.armor.name)), item.armor.localizedName) }
            },
            onCraftClick = { navigator.navigate(Route.CraftDetail(kind = "armor", name = item.armor.name)) }
        )
        is ArmorItem.Qurious -> QuriousArmorView(
            qurious = item.quriousArmor,
            modifier = modifier,
            slotGroup = loadout.slotGroup(type, item.slots),
            isExcluded = exclusion?.let { it.isExcluded(ExclusionTarget.Armor(LockedArmor.Qurious(item.quriousArmor.id))) } ?: false,
            onToggleExcluded = exclusion?.let { excl ->
                { toggleExclusion(ExclusionTarget.Armor(LockedArmor.Qurious(item.quriousArmor.id)), item.quriousArmor.baseArmor.localizedName) }
            },
            onCraftClick = { navigator.navigate(Route.CraftDetail(kind = "armor", name = item.quriousArmor.baseArmor.name)) }
        )
    }
}
