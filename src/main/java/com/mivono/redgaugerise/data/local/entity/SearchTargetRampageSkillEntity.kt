/*
 * Rampage skill row keyed by searchId, holding a non-null rampageSkillName.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchTargetRampageSkillEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val rampageSkillName: String,
)
