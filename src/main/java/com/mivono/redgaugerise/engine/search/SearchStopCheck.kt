package com.mivono.redgaugerise.engine.search

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0

/**
 * Adapts the search stop test to a plain Function0, so callers expecting a Java-style supplier can
 * poll it.
 */
private class SearchStopCheck(
    private val searchContext: CoroutineContext,
    private val shouldStop: () -> Boolean,
) : Function0<Boolean> {
    override fun invoke(): Boolean = isSearchStopped(searchContext, shouldStop)
}
