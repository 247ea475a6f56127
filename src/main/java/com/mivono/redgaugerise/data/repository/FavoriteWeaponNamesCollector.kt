/*
 * Forwards each emitted value downstream as a set, so repeated names collapse; a value that is not
 * a List fails the cast.
 */
package com.mivono.redgaugerise.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each list of favorite weapon names on as a set.
 */
class FavoriteWeaponNamesCollector<T>(
    private val downstream: FlowCollector<Set<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit((value as List<String>).toSet())
    }
}
