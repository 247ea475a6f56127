/*
 * Describes one saved build: its UUID, its name, optional equipment names and an optional weapon
 * config held as a JSON string.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

/**
 * Every equipment field may be null; efaConfigId defaults to null and isFavorite defaults to
 * false.
 */
data class BuildEntity(
    val id: UUID,
    val name: String,
    val weaponName: String?,
    val augmentedWeaponConfigJson: String?,
    val helmName: String?,
    val chestName: String?,
    val armName: String?,
    val waistName: String?,
    val legName: String?,
    val charmName: String?,
    val efaConfigId: UUID? = null,
    val isFavorite: Boolean = false,
)
