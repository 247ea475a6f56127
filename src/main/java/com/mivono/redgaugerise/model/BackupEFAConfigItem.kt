/*
 * Serializable holder for one item name string, read and written through kotlinx.serialization.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * itemName has no default, so decoding fails when the key is absent.
 */
@Serializable
data class BackupEFAConfigItem(
    val itemName: String
)
