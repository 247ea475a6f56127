package com.mivono.redgaugerise.model

/**
 * Decoration with its slot level and skills. Equality is based on the name only.
 */
data class Decoration(
  val name: String,
  val localizedName: String,
  val slotLevel: Int,
  val sortOrder: Int,
  val rarity: Int = 0,
  val skills: List<SkillLevel>,
) {
  /**
   * Two decorations with the same name but different skills or levels compare equal, so sets and
   * maps keep only one of them.
   */
  override fun equals(other: Any?): Boolean = other is Decoration && other.name == name

  override fun hashCode(): Int = name.hashCode()
}

// Single-skill decorations first, ordered by skill, then skill level, then sort order.
val decorationDisplayComparator = Comparator<Decoration> { first, second ->
  val firstSkill = first.skills.singleOrNull()
  val secondSkill = second.skills.singleOrNull()
  when {
    firstSkill == null && secondSkill == null -> first.sortOrder.compareTo(second.sortOrder)
    // Decorations with zero or several skills sort after every single-skill one, ordered among
    // themselves by sortOrder.
    firstSkill == null -> 1
    secondSkill == null -> -1
    else -> skillDisplayComparator.compare(firstSkill.skill, secondSkill.skill)
      .takeIf { it != 0 }
      ?: firstSkill.level.compareTo(secondSkill.level).takeIf { it != 0 }
      ?: first.sortOrder.compareTo(second.sortOrder)
  }
}
