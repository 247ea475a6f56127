/*
 * Wraps a coroutine context and a stop lambda into a Function0 whose invoke defers to
 * isSearchStopped with both.
 */
package com.mivono.redgaugerise.engine.search

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0

private class ScoredResultsStopCheck1(
    private val searchContext: CoroutineContext,
    private val shouldStop: () -> Boolean,
) : Function0<Boolean> {
    override fun invoke(): Boolean = isSearchStopped(searchContext, shouldStop)
}
