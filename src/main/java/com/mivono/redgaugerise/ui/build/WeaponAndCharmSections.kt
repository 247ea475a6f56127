/*
 * Draws the weapon and charm sections of a build, each skipped when the loadout lacks that item.
 * Both follow one pattern: an exclusion key is built only when a BuildExclusion is supplied, and
 * isExcluded asks that exclusion about the key. A remembered toggle lambda then forwards the key
 * and a display label to toggleExclusion. The weapon section also resolves its regular and rampage
 * slot groups from the loadout and wires a tap through to the craft detail route.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.rampageSlotGroup
import com.mivono.redgaugerise.model.slotGroup
import com.mivono.redgaugerise.ui.components.CharmView
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.components.rememberDisplayList
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
internal fun WeaponSection(
    loadout: Loadout,
    maxSharpnessTotal: Int,
    exclusion: BuildExclusion?,
    toggleExclusion: (ExclusionTarget, String) -> Unit,
    gameDb: GameDatabase?,
) {
    // With no weapon equipped, the whole section is omitted.
    val weapon = loadout.weapon ?: return
    // w is the weapon data inside the equipped item; WeaponView receives both the data and the
    // item.
    val w = weapon.weapon
    val navigator = LocalNavigator.current
    // A null exclusion means no key, so the exclusion toggle is never offered and isExcluded stays
    // false.
    val weaponKey = exclusion?.let { weaponExclusionTarget(weapon) }
    Section(header = stringResource(R.string.inventory_weapon)) {
        item {
            // Both slot groups come from the loadout: the regular one for the weapon equipment
            // type with the weapon's slots, the rampage one from its rampage slots.
            val regularGroup = loadout.slotGroup(EquipmentType.Weapon, w.slots)
            val rampGroup = loadout.rampageSlotGroup(w.rampageSlots)
            // Either null falls back to false: a missing key, or an exclusion whose isExcluded is
            // null.
            val isExcluded = weaponKey?.let { exclusion?.isExcluded?.invoke(it) } ?: false
            // The remember keys make the lambda change only when the callback, key or weapon
            // changes. When there is no exclusion, toggle is null and WeaponView gets no toggle
            // handler.
            val toggle = weaponKey?.let { k ->
                remember(toggleExclusion, k, weapon) { { toggleExclusion(k, weapon.localizedName) } }
            }
            // The whole card opens the weapon's craft detail, looked up by its internal name
            // rather than the localized one.
            WeaponView(
                weapon = w,
                weaponItem = weapon,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                maxSharpnessTotal = maxSharpnessTotal,
                slotGroup = regularGroup,
                rampageSlotGroup = rampGroup,
                isExcluded = isExcluded,
                onToggleExcluded = toggle,
                onCraftClick = remember(navigator, w) {
                    { navigator.navigate(Route.CraftDetail("weapon", w.name)) }
                },
                gameDb = gameDb,
            )
        }
    }
}

@Composable
internal fun CharmSection(
    loadout: Loadout,
    exclusion: BuildExclusion?,
    toggleExclusion: (ExclusionTarget, String) -> Unit,
) {
    // With no charm equipped, the whole section is omitted.
    val charm = loadout.charm ?: return
    // The charm's key is built from its id, while the label later passed to toggleExclusion is the
    // joined skill text.
    val charmKey = exclusion?.let { ExclusionTarget.Charm(charm.id) }
    val sep = rememberDisplayList()
    // Each entry is a skill's localized name followed by its level, joined with the locale's list
    // separator from rememberDisplayList.
    val skillsText = sep.join(charm.skills.map { "${it.skill.localizedName} ${it.level}" })
    Section(header = stringResource(R.string.inventory_charm)) {
        item {
            // Falls back to false in the same two cases as the weapon.
            val isExcluded = charmKey?.let { exclusion?.isExcluded?.invoke(it) } ?: false
            // The charm is labelled by its joined skill text rather than a name, so skillsText is
            // also a remember key.
            val toggle = charmKey?.let { k ->
                remember(toggleExclusion, k, skillsText) { { toggleExclusion(k, skillsText) } }
            }
            CharmView(
                charm = charm,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                isExcluded = isExcluded,
                onToggleExcluded = toggle,
            )
        }
    }
}
