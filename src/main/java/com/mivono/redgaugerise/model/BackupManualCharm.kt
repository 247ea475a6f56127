/*
 * Serializable value record wrapping a single charm identifier string.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Equality comes from charmId alone, so equal ids give equal records.
 */
@Serializable
data class BackupManualCharm(val charmId: String)
