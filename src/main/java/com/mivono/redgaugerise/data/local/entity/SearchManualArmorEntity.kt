/*
 * Armor row keyed by searchId; armorType defaults to "base" and quriousArmorId to null.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchManualArmorEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val part: String,
    val armorName: String?,
    val armorType: String = "base",
    val quriousArmorId: UUID? = null,
)
