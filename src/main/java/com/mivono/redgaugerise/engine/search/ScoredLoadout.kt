/*
 * Pairs a loadout with its objective score, which scoredLoadoutOrdering ranks highest first.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Loadout

internal data class ScoredLoadout(
    val loadout: Loadout,
    val objective: Double,
)
