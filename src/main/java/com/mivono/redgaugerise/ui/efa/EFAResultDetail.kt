package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.EFAContribution
import com.mivono.redgaugerise.model.EFAFormulaComponent
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.ui.components.EFAIcon
import com.mivono.redgaugerise.ui.components.EFEIcon
import com.mivono.redgaugerise.ui.components.EFRIcon
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Breakdown of an EFA result: the effective attack of the move, then the factors of effective raw
 * (true raw, its flat bonuses and multipliers, affinity) and, when the weapon deals element, of
 * effective element. Written from its callers (the build and search EFA screens), which show
 * [EFASummaryView][com.mivono.redgaugerise.ui.components.EFASummaryView] above it.
 */
@Composable
fun EFAResultDetail(result: EFAResult, loadout: Loadout, modifier: Modifier = Modifier) {
    val breakdown = result.breakdown
    val hasElement = result.efe > 0.0
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Section(header = stringResource(R.string.efa_effective_attack)) {
            item {
                LabeledContent(stringResource(R.string.efa_effective_attack), labelAccessory = { EFAIcon(Modifier, 20.dp) }) {
                    Value("%.1f".format(result.efa))
                }
            }
            item { LabeledContent(stringResource(R.string.efa_motion_value)) { Value("×%.2f".format(result.motionValue)) } }
            if (hasElement) {
                item {
                    LabeledContent(stringResource(R.string.efa_element_multiplier)) {
                        Value("×%.2f".format(result.moveElementMultiplier))
                    }
                }
            }
        }

        Section(header = stringResource(R.string.efa_effective_raw)) {
            breakdown.efrComponents.forEach { component -> item { FormulaRow(component) } }
            item {
                LabeledContent(stringResource(R.string.efa_effective_raw), labelAccessory = { EFRIcon(Modifier, 20.dp) }) {
                    Value("%.2f".format(result.efr))
                }
            }
        }

        Section(header = stringResource(R.string.efa_true_raw)) {
            item { LabeledContent(stringResource(R.string.efa_base)) { Value("%.1f".format(breakdown.rawBase)) } }
            (breakdown.rawMultipliers + breakdown.rawFlat + breakdown.rawPostTruncMultipliers).forEach { contribution ->
                item { ContributionRow(contribution) }
            }
            item { LabeledContent(stringResource(R.string.efa_true_raw)) { Value("%.0f".format(result.trueRaw)) } }
        }

        Section(header = stringResource(R.string.efa_affinity)) {
            breakdown.affinityFlat.forEach { contribution -> item { ContributionRow(contribution, percent = true) } }
            item {
                LabeledContent(stringResource(R.string.efa_affinity)) { Value("%.0f%%".format(result.affinity)) }
            }
            breakdown.critFlat.forEach { contribution -> item { ContributionRow(contribution, decimals = 2) } }
            item {
                LabeledContent(stringResource(R.string.efa_critical_multiplier)) { Value("×%.2f".format(result.critMultiplier)) }
            }
        }

        if (hasElement) {
            Section(header = stringResource(R.string.efa_effective_element)) {
                breakdown.efeComponents.forEach { component -> item { FormulaRow(component) } }
                item {
                    LabeledContent(stringResource(R.string.efa_effective_element), labelAccessory = { EFEIcon(Modifier, 20.dp) }) {
                        Value("%.2f".format(result.efe))
                    }
                }
            }
            Section(header = stringResource(R.string.efa_true_element)) {
                item { LabeledContent(stringResource(R.string.efa_base)) { Value("%.1f".format(breakdown.elementBase)) } }
                (breakdown.elementMultipliers + breakdown.elementFlat + breakdown.critElementFlat).forEach { contribution ->
                    item { ContributionRow(contribution) }
                }
                item { LabeledContent(stringResource(R.string.efa_true_element)) { Value("%.0f".format(result.trueElement)) } }
            }
        }
    }
}

@Composable
private fun Value(text: String) {
    Text(text, style = MaterialTheme.typography.bodyMedium.numeric, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** One factor of the effective raw or element formula; uptime below 100% is shown after the value. */
@Composable
private fun FormulaRow(component: EFAFormulaComponent) {
    val value = when (val display = component.display) {
        is EFAFormulaComponent.Display.Value -> "%.1f".format(display.value)
        is EFAFormulaComponent.Display.Multiplier -> "×%.3f".format(display.value)
        is EFAFormulaComponent.Display.Percent -> "%.0f%%".format(display.value)
    }
    LabeledContent(component.source) { Value(value + uptimeSuffix(component.uptime)) }
}

/** One bonus: a base or flat value with its sign, or a multiplier. */
@Composable
private fun ContributionRow(contribution: EFAContribution, percent: Boolean = false, decimals: Int = 0) {
    val unit = if (percent) "%" else ""
    val value = when (val kind = contribution.kind) {
        is EFAContribution.Kind.Base -> "%.${decimals}f".format(kind.value) + unit
        is EFAContribution.Kind.Flat -> "%+.${decimals}f".format(kind.value) + unit
        is EFAContribution.Kind.Multiplier -> "×%.2f".format(kind.value)
    }
    LabeledContent(contribution.source) { Value(value + uptimeSuffix(contribution.uptime)) }
}

private fun uptimeSuffix(uptime: Double): String =
    if (uptime < 1.0) " (%.0f%%)".format(uptime * 100) else ""
