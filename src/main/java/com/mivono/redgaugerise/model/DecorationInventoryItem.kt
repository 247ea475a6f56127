package com.mivono.redgaugerise.model

/**
 * Decoration inventory entry.
 */
data class DecorationInventoryItem(
  val decoration: Decoration,
  val count: Int,
)
