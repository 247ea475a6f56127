/*
 * Lays out a weapon's stats as labelled chips that wrap onto new lines when horizontal space runs
 * out. Attack is always shown. The element chip appears only when the element has an icon, and the
 * affinity and defense chips appear only when their values are non-zero.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.Weapon
import java.text.NumberFormat

@Composable
fun WeaponStatsView(
    weapon: Weapon,
    modifier: Modifier = Modifier,
    gameDb: GameDatabase? = null
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        WeaponStatView(
            iconRes = R.drawable.ic_attack,
            value = weapon.attack.toString(),
            label = stringResource(R.string.augment_attack)
        )
        // The element label comes from gameDb when it is given and returns a name; otherwise it
        // falls back to the generic element string.
        weapon.element.iconResOrNull()?.let { elementIcon ->
            WeaponStatView(
                iconRes = elementIcon,
                value = weapon.elementValue.toString(),
                label = gameDb?.displayName(weapon.element) ?: stringResource(R.string.augment_element_status)
            )
        }
        if (weapon.affinity != 0) {
            // Affinity is stored in whole percent, so 25 becomes 0.25 and is formatted as 25% in
            // the device locale, while -10 is shown as -10%.
            WeaponStatView(
                iconRes = R.drawable.ic_affinity,
                value = NumberFormat.getPercentInstance().format(weapon.affinity / 100.0),
                label = stringResource(R.string.augment_affinity)
            )
        }
        if (weapon.defenseBonus != 0) {
            WeaponStatView(
                iconRes = R.drawable.ic_defense,
                value = weapon.defenseBonus.toString(),
                label = stringResource(R.string.augment_defense)
            )
        }
    }
}
