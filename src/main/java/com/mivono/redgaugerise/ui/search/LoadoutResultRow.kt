/*
 * Pairs a loadout with an integer index, for one result row.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.Loadout

data class LoadoutResultRow(
    val index: Int,
    val loadout: Loadout,
)
