/*
 * Immutable charm record; unless passed in, id is a UUID derived from name, so charms with equal
 * names share an id.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

data class Charm(
    val name: String,
    val localizedName: String,
    val sortOrder: Int,
    val skills: List<SkillLevel>,
    val rarity: Int = 0,
    val id: UUID = UUID.nameUUIDFromBytes(name.toByteArray()),
    val slots: List<Int> = emptyList(),
)
