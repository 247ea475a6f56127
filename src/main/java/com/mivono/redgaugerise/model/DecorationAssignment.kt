package com.mivono.redgaugerise.model

/**
 * A decoration placed into one exact equipment slot.
 */
data class DecorationAssignment(
  val decoration: Decoration,
  val equipmentType: EquipmentType,
  val slotIndex: Int,
)
