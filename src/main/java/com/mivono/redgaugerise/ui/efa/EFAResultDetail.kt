/*
 * Shows an EFAResult as three sections: effective attack, effective raw and effective element.
 * Each header prints its total to one decimal next to its icon. The attack section lists the
 * weapon's line and the motion value, and the other two list one row per breakdown component.
 * FormulaComponentRow picks the number format from the component's display kind and appends the
 * uptime when it is below 1.0.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.EFAFormulaComponent
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.ui.components.EFAIcon
import com.mivono.redgaugerise.ui.components.EFEIcon
import com.mivono.redgaugerise.ui.components.EFRIcon

/**
 * Breakdown of an EFA result: the effective attack of the loadout's weapon, then the effective raw
 * and effective element with the formula terms each is made of.
 */
@Composable
fun EFAResultDetail(result: EFAResult, loadout: Loadout, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Section(header = { EFAResultHeader(stringResource(R.string.efa_effective_attack), result.efa) { EFAIcon(Modifier, 20.dp) } }) {
            // The weapon row appears only when the loadout has a weapon, and its value repeats
            // result.efa to one decimal.
            loadout.weapon?.let { weapon ->
                item { LabeledContent(label = weapon.localizedName, value = "%.1f".format(result.efa)) }
            }
            // The motion value is scaled by 100 and shown with no decimals, so 0.42 becomes 42.
            item { LabeledContent(label = stringResource(R.string.efa_motion_value), value = "%.0f".format(result.motionValue * 100)) }
        }
        Section(header = { EFAResultHeader(stringResource(R.string.efa_effective_raw), result.efr) { EFRIcon(Modifier, 20.dp) } }) {
            result.breakdown.efrComponents.forEach { component -> item { FormulaComponentRow(component) } }
        }
        Section(header = { EFAResultHeader(stringResource(R.string.efa_effective_element), result.efe) { EFEIcon(Modifier, 20.dp) } }) {
            result.breakdown.efeComponents.forEach { component -> item { FormulaComponentRow(component) } }
        }
    }
}

@Composable
private fun EFAResultHeader(title: String, value: Double, icon: @Composable () -> Unit) {
    Row(
        modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // Two spaces separate title and value. For example, a value of 123.456 reads "title
        // 123.5".
        Text(
            text = "$title  ${"%.1f".format(value)}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/** One formula term; the uptime, when below 100 %, follows the value. */
@Composable
private fun FormulaComponentRow(component: EFAFormulaComponent) {
    // Value shows one decimal (12.34 becomes 12.3). Multiplier shows a × prefix and two decimals
    // (1.2 becomes ×1.20). Percent shows a whole number and a percent sign (15.4 becomes 15%).
    val value = when (val display = component.display) {
        is EFAFormulaComponent.Display.Value -> "%.1f".format(display.value)
        is EFAFormulaComponent.Display.Multiplier -> "×%.2f".format(display.value)
        is EFAFormulaComponent.Display.Percent -> "%.0f%%".format(display.value)
    }
    // An uptime of 1.0 or more adds nothing, while 0.5 adds " (50%)", giving for example "×1.20
    // (50%)".
    val uptime = if (component.uptime < 1.0) " (${"%.0f".format(component.uptime * 100)}%)" else ""
    LabeledContent(label = component.source, value = value + uptime)
}
