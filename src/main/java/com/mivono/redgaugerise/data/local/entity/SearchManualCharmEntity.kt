/*
 * Charm row keyed by searchId; both charmName and charmId are nullable.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchManualCharmEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val charmName: String?,
    val charmId: UUID? = null,
)
