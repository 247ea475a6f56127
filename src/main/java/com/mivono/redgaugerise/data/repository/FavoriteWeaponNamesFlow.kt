/*
 * Turns any source flow into a flow of string sets: each collect wraps the downstream collector in
 * FavoriteWeaponNamesCollector and collects the source through it.
 */
package com.mivono.redgaugerise.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteWeaponNamesFlow<T>(
    private val sourceFlow: Flow<T>,
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        sourceFlow.collect(FavoriteWeaponNamesCollector(collector))
    }
}
