/*
 * Renders a plus/minus stepper for one decoration's count taken from a search hit. Each change is
 * reported to the decoration view model under the decoration's name.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.DecorationHit

/**
 * 单条装饰品步进器。
 *
 * The count stays within 0..7. Buttons disable at the bounds, and the coerce calls still clamp if
 * a click arrives anyway.
 */
@Composable
internal fun DecorationCountContent(
    count: Int,
    hit: InventorySearchHit,
    decorationVm: DecorationListViewModel,
) {
    // Casting fails unless the hit is a DecorationHit.
    val decoration = (hit as DecorationHit).decoration
    val name = decoration.name
    // Each click sends the new absolute count, not a delta: at count 6, increment sends 7, and the
    // next composition disables increment. Both button labels are formatted with the decoration's
    // localized name, not its key name.
    Stepper(
        count = count,
        onIncrement = { decorationVm.onCountChange(name, (count + 1).coerceAtMost(7)) },
        onDecrement = { decorationVm.onCountChange(name, (count - 1).coerceAtLeast(0)) },
        decrementEnabled = count > 0,
        incrementEnabled = count < 7,
        decrementLabel = stringResource(
            R.string.action_decrease_value,
            decoration.localizedName,
        ),
        incrementLabel = stringResource(
            R.string.action_increase_value,
            decoration.localizedName,
        ),
    )
}
