/*
 * Lets a span rule written per skill serve a lazy grid, which asks for spans by index.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.mivono.redgaugerise.model.Skill

internal class SkillGridSpan(
    private val span: (LazyGridItemSpanScope, Skill) -> GridItemSpan,
    private val items: List<Skill>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is passed through unchanged, so the rule can still read its line span values.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
