/*
 * Links a search, by searchId, to one augmentedWeaponId; both UUIDs are required.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchManualAugmentedWeaponEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val augmentedWeaponId: UUID,
)
