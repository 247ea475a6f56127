/*
 * Pairs a UUID and name with a loadout, an optional efaConfigId and a favorite flag that defaults
 * to false.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

data class Build(
    val id: UUID,
    val name: String,
    val loadout: Loadout,
    val efaConfigId: UUID? = null,
    val isFavorite: Boolean = false
)
