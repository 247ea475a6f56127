package com.mivono.redgaugerise.ui.efa

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.EFAEffect
import com.mivono.redgaugerise.model.Item
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.ui.components.labelResource

private fun itemLabel(items: List<Item>, name: String, includeAttack: Boolean): String {
    // An unknown name is shown as is, so a missing item still gets a label.
    val item = items.firstOrNull { it.name == name } ?: return name
    val label = item.localizedName ?: name
    // Optionally append the first flat attack bonus, e.g. "Name (+5)".
    if (!includeAttack) return label
    // Only the first AttackFlat value is used; an item without one gets the plain label.
    val bonus = item.effects.firstNotNullOfOrNull { (it as? EFAEffect.AttackFlat)?.value } ?: return label
    return "$label (+$bonus)"
}

/**
 * Marked Composable because stringResource reads resources from the composition.
 */
@Composable
private fun sharpnessSummary(mode: SharpnessMode): String = when (mode) {
    is SharpnessMode.Peak -> {
        val tier = mode.tier
        // A null tier shows the automatic-peak string instead of a tier label.
        tier?.let { stringResource(it.labelResource()) } ?: stringResource(R.string.efa_peak_auto)
    }
    is SharpnessMode.Average -> stringResource(R.string.efa_average_count, mode.count)
}

@Composable
private fun motionValueSummary(
    selection: MotionValueSelection?,
    localizedMoveName: String?,
): String = when (selection) {
    // Prefer the localized move name; fall back to the raw move name.
    is MotionValueSelection.Move -> "${localizedMoveName ?: selection.name} (${selection.value})"
    is MotionValueSelection.Custom -> selection.value.toString()
    null -> stringResource(R.string.common_not_set)
}
