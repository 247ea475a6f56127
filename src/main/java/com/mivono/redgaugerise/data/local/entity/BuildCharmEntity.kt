/*
 * Holds only the UUID of the build it belongs to.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildCharmEntity(
    val buildId: UUID,
)
