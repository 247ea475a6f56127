/*
 * Draws the skill distribution table: a header row of skill, total and equipment icons, then one
 * row per SkillDistribution with its name, coloured total and one contribution cell per equipment.
 * Header and rows are separate Rows with no shared layout. Their columns line up only because both
 * use the same fixed widths, the same 12 dp spacing and the same cell order: optional weapon,
 * charm, then the five armor parts. Callers must pass a showWeapon that matches whether the
 * loadout has a weapon.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillDistribution
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.theme.color
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * These widths are shared by DistributionHeader and DistributionRow so the skill and total columns
 * line up between header and rows.
 */
private val DistributionSkillColumnWidth = 160.dp
private val DistributionTotalColumnWidth = 54.dp

@Composable
internal fun DistributionHeader(loadout: Loadout) {
    // The 12 dp spacing must equal DistributionRow's, or every cell drifts by the difference.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Given the same width as the name Row inside each DistributionRow.
        Text(
            text = stringResource(R.string.build_skill),
            modifier = Modifier.width(DistributionSkillColumnWidth),
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = stringResource(R.string.build_total),
            modifier = Modifier.width(DistributionTotalColumnWidth),
            style = MaterialTheme.typography.titleSmall,
            textAlign = TextAlign.Center
        )
        // The weapon column exists only when the loadout has a weapon; DistributionRow must get
        // showWeapon matching this, or every following cell shifts one column.
        loadout.weapon?.let { weapon ->
            DistributionHeaderCell {
                // The icon is marked qurious when the weapon is augmented.
                WeaponTypeIcon(
                    type = weapon.type,
                    size = DistributionIconSize,
                    isQurious = weapon.isAugmented
                )
            }
        }
        // This empty header cell sits above the charm column, which rows always emit right after
        // the optional weapon cell.
        DistributionHeaderCell {}
        // This relies on ArmorPart.entries being in the same order as the Helm, Chest, Arm, Waist,
        // Leg cells in DistributionRow.
        ArmorPart.entries.forEach { part ->
            DistributionHeaderCell {
                ArmorPartIcon(part = part, size = DistributionIconSize)
            }
        }
    }
}

@Composable
internal fun DistributionRow(distribution: SkillDistribution, showWeapon: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The name sits in a fixed-width Row so the column keeps its width, and maxLines = 1 keeps
        // a long name from making its row taller.
        Row(
            modifier = Modifier.width(DistributionSkillColumnWidth),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(distribution.skill.localizedName, maxLines = 1)
        }
        // Overflowed totals are highlighted as errors; totals exactly at the cap use the set bonus color
        val totalColor = when {
            // Overflow is checked first, so a total counted as overflowed never takes the set
            // bonus colour.
            distribution.isOverflowed -> MaterialTheme.colorScheme.error
            distribution.total == distribution.skill.maxLevel -> SetBonus.color()
            else -> MaterialTheme.colorScheme.onSurface
        }
        // An overflowed total shows its cap in parentheses, e.g. total 7 with maxLevel 5 renders
        // "7(5)".
        val totalText = if (distribution.isOverflowed) {
            "${distribution.total}(${distribution.skill.maxLevel})"
        } else {
            "${distribution.total}"
        }
        // Centred like the header's total title, and drawn in the numeric style the contribution
        // cells use.
        Text(
            text = totalText,
            modifier = Modifier.width(DistributionTotalColumnWidth),
            color = totalColor,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.numeric
        )
        // This must agree with the header's weapon cell (loadout.weapon != null) to keep the
        // columns aligned.
        if (showWeapon) {
            // Any contribution of 0 or less renders blank, so pieces that add nothing to this
            // skill leave empty cells.
            DistributionCell(distribution.contribution(EquipmentType.Weapon))
        }
        DistributionCell(distribution.contribution(EquipmentType.Charm))
        // The armor cells are written out one by one, so their order has to be kept in step with
        // ArmorPart.entries in the header by hand.
        DistributionCell(distribution.contribution(EquipmentType.Helm))
        DistributionCell(distribution.contribution(EquipmentType.Chest))
        DistributionCell(distribution.contribution(EquipmentType.Arm))
        DistributionCell(distribution.contribution(EquipmentType.Waist))
        DistributionCell(distribution.contribution(EquipmentType.Leg))
    }
}
