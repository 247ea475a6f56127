/*
 * Serializable value record wrapping a single weapon identifier string.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * The property name quriousWeaponId is the encoded key and must stay as spelled.
 */
@Serializable
data class BackupManualQuriousWeapon(val quriousWeaponId: String)
