/*
 * Weapon row keyed by searchId, holding a required, non-null weaponName string.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchManualWeaponEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val weaponName: String,
)
