/*
 * Serializable value record pairing an armor name with a part string.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Renaming a property changes its encoded key, so earlier encoded data no longer decodes.
 */
@Serializable
data class BackupManualArmor(val armorName: String, val part : String)
