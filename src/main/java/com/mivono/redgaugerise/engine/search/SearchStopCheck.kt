/*
 * Captures a context and a stop lambda, and rechecks isSearchStopped with them on every invoke
 * call.
 */
package com.mivono.redgaugerise.engine.search

import kotlin.coroutines.CoroutineContext

internal class SearchStopCheck(
    private val searchContext: CoroutineContext,
    private val shouldStop: () -> Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = isSearchStopped(searchContext, shouldStop)
}
