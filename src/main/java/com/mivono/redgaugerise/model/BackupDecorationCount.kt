/*
 * Holds one decoration name with its count as a kotlinx-serializable record.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupDecorationCount(
    val decorationName: String,
    val count: Int
)
