/*
 * Rebuilds a loadout's decoration placements so that decorations sharing a skill sit next to each
 * other, without changing the gear. groupedDecorations orders the nonzero slots smallest first and
 * asks decorationsBySkill for a placement order. Each decoration then takes the smallest slot it
 * fits in. If any decoration finds no slot, the original loadout is returned unchanged.
 */
package com.mivono.redgaugerise.model

/**
 * Re-assigns the decorations to the available slots so that decorations sharing a skill sit
 * together, while keeping the gear itself unchanged.
 */
fun Loadout.groupedDecorations(): Loadout {
  if (decorationAssignments.size < 2) return this

  // Level 0 entries are skipped. For equal levels, displayRank orders the weapon, then the charm,
  // then the armor pieces in list order.
  val availableSlots = buildList {
    weapon?.slots?.forEachIndexed { index, level ->
      if (level > 0) add(DecorationGroupingSlot(EquipmentType.Weapon, index, level, displayRank = 0))
    }
    charm?.slots?.forEachIndexed { index, level ->
      if (level > 0) add(DecorationGroupingSlot(EquipmentType.Charm, index, level, displayRank = 1))
    }
    armorPieces.forEachIndexed { pieceIndex, piece ->
      piece.slots.forEachIndexed { index, level ->
        if (level > 0) {
          add(
            DecorationGroupingSlot(
              equipmentType = EquipmentType.forArmorPart(piece.part),
              index = index,
              level = level,
              displayRank = pieceIndex + 2,
            ),
          )
        }
      }
    }
  }.sortedWith(
    compareBy<DecorationGroupingSlot> { it.level }
      .thenBy { it.displayRank }
      .thenBy { it.index },
  ).toMutableList()

  val decorations = decorationAssignments.map { it.decoration }
  val grouped = mutableListOf<DecorationAssignment>()

  for (decoration in decorationsBySkill(decorations)) {
    // Slots are sorted ascending, so this picks the smallest slot that fits: with free levels 1, 2
    // and 3, a level-2 decoration takes the 2.
    val slotIndex = availableSlots.indexOfFirst { it.level >= decoration.slotLevel }

    // Keep the original assignments when no fitting slot remains.
    if (slotIndex < 0) return this

    val slot = availableSlots.removeAt(slotIndex)
    grouped.add(
      DecorationAssignment(
        decoration = decoration,
        equipmentType = slot.equipmentType,
        slotIndex = slot.index,
      ),
    )
  }

  return copy(decorationAssignments = grouped)
}

/**
 * Orders decorations by slot level, highest first. Within each level it repeatedly takes the skill
 * held by the most remaining decorations, breaking ties by name. For example, with A (X), B (Y)
 * and C (X, Y), the order is A, C, B.
 */
private fun decorationsBySkill(decorations: List<Decoration>): List<Decoration> {
  val result = mutableListOf<Decoration>()

  decorations
    .groupBy { it.slotLevel }
    .toSortedMap(compareByDescending { it })
    .forEach { (_, levelDecorations) ->
      var remaining = levelDecorations.sortedWith(compareBy<Decoration> { it.sortOrder }.thenBy { it.name })

      while (remaining.isNotEmpty()) {
        // toSet counts each skill once per decoration.
        val preferredSkill = remaining
          .flatMap { decoration -> decoration.skills.map { it.skill.name }.toSet() }
          .groupingBy { it }
          .eachCount()
          .entries
          .sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
          .firstOrNull()
          ?.key
        // Null only when no remaining decoration has any skill, so the rest are appended in sorted
        // order.
        if (preferredSkill == null) {
          result += remaining
          break
        }

        val (matching, others) = remaining.partition { decoration ->
          decoration.skills.any { it.skill.name == preferredSkill }
        }
        result += matching
        remaining = others
      }
    }

  return result
}

private data class DecorationGroupingSlot(
  val equipmentType: EquipmentType,
  val index: Int,
  val level: Int,
  val displayRank: Int,
)
