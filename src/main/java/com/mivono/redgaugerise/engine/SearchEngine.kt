/*
 * Declares the single suspending entry point of a loadout search: an implementation reads the
 * Search and Inventory, reports progress through onProgress and returns the loadouts as a list.
 */
package com.mivono.redgaugerise.engine

import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.Search

/**
 * Finds loadouts from the inventory that meet the search. onProgress gets the number of loadouts
 * found so far; shouldStop is polled, and a stopped search returns what it has found.
 */
interface SearchEngine {
    suspend fun search(
        search: Search,
        inventory: Inventory,
        hasEFAConfig: Boolean,
        onProgress: (Int) -> Unit,
        shouldStop: () -> Boolean
    ): List<Loadout>
}
