/*
 * Captures the filter bar's state, option lists, labels and selection callbacks so that a
 * row-scoped composable body can be passed around as a value. Invoking it forwards all of these
 * values, followed by the RowScope, the Composer and the int, to skillFilterBarLambda5.
 */
package com.mivono.redgaugerise.ui.skills

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal class SkillFilterBarLambda(
    private val `$state`: SkillListUiState,
    private val `$levelOptions`: List<*>,
    private val `$context`: Context,
    private val `$onSelect`: Function1<*, Unit>,
    private val `$onSelect0`: Function1<*, Unit>,
    private val `$onSelect1`: Function1<*, Unit>,
    private val `$label`: String,
    private val `$onSelect2`: Function1<*, Unit>,
    private val `$label0`: String,
    private val `$options`: List<*>,
    private val `$onSelect3`: Function1<*, Unit>,
    private val `$label1`: String,
    private val `$options0`: List<*>,
    private val `$onToggleMovement`: Function1<*, Unit>,
    private val `$onToggleDefense`: Function1<*, Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The argument order must match skillFilterBarLambda5's parameters. Many of them share the
        // type Function1<*, Unit> or List<*>, so a swap would still compile.
        skillFilterBarLambda5(
            `$state`, `$levelOptions`, `$context`, `$onSelect`, `$onSelect0`,
            `$onSelect1`, `$label`, `$onSelect2`, `$label0`,
            `$options`, `$onSelect3`, `$label1`,
            `$options0`, `$onToggleMovement`, `$onToggleDefense`,
            p1,
            p2,
            p3,
        )
    }
}
