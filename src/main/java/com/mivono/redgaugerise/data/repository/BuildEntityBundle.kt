/*
 * Pairs one build row with all of its child rows.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.BuildEntity

data class BuildEntityBundle(
    val build: BuildEntity,
    val children: BuildChildren
)
