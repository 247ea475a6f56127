/*
 * Serializable value record wrapping a single weapon name string.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization defaults, a missing weaponName field makes decoding fail.
 */
@Serializable
data class BackupManualWeapon(val weaponName: String)
