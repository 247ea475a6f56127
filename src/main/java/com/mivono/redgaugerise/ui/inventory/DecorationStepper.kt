package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.DecorationHit

/** 单条装饰品步进器。 */
internal class DecorationStepper(
    private val count: Int,
    private val hit: InventorySearchHit,
    private val decorationVm: DecorationListViewModel,
) {
    /**
     * The count stays within 0..7. Buttons disable at the bounds, and the coerce calls still clamp
     * if a click arrives anyway.
     */
    @Composable
    operator fun invoke() {
        val decoration = (hit as DecorationHit).decoration
        val name = decoration.name
        Stepper(
            value = count,
            onIncrease = { decorationVm.onCountChange(name, (count + 1).coerceAtMost(7)) },
            onDecrease = { decorationVm.onCountChange(name, (count - 1).coerceAtLeast(0)) },
            isDecreaseEnabled = count > 0,
            isIncreaseEnabled = count < 7,
            minusContentDescription = stringResource(
                R.string.action_decrease_value,
                decoration.localizedName,
            ),
            plusContentDescription = stringResource(
                R.string.action_increase_value,
                decoration.localizedName,
            ),
        )
    }
}
