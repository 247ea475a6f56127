/*
 * Lets a span rule written per rampage skill serve a lazy grid, which asks for spans by index.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.mivono.redgaugerise.model.RampageSkill

internal class RampageGridSpan(
    private val span: (LazyGridItemSpanScope, RampageSkill) -> GridItemSpan,
    private val items: List<RampageSkill>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The grid's span scope is passed through unchanged, so the rule can still read the line span
     * values it offers.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
