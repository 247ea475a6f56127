/*
 * Defines orderings that rank skills by type sort order, then skill sort order, then lowercase
 * localized name, and groups skills into recommended categories for a weapon.
 */
package com.mivono.redgaugerise.model

private val typeSortComparator = compareBy<Skill> { it.type.sortOrder }
private val skillSortOrderComparator = typeSortComparator.thenBy { it.sortOrder }
val skillDisplayComparator =
    skillSortOrderComparator.thenBy { it.localizedName.lowercase() }

val skillLevelDisplayComparator =
    compareBy<SkillLevel> { it.skill.type.sortOrder }
        .thenBy { it.skill.sortOrder }
        .thenBy { it.skill.localizedName.lowercase() }

fun groupSkillsByRecommendedCategory(
    skills: List<Skill>,
    recommended: List<WeaponRecommendedSkill>?,
): List<RecommendedSkillGroup<Skill>> {
    // Without recommendations, every skill goes into one uncategorized group in display order, and
    // an empty skill list yields no groups.
    if (recommended == null) {
        return if (skills.isEmpty()) {
            emptyList()
        } else {
            listOf(RecommendedSkillGroup(category = null, items = skills.sortedWith(skillDisplayComparator)))
        }
    }

    // Later entries with the same skill name replace earlier ones.
    val recommendedBySkillName = recommended.associateBy { it.skill.name }

    // Groups follow enum order, and skills with no matching recommendation appear in none of them.
    return RecommendedSkillCategory.entries.mapNotNull { category ->
        val items = skills.filter { skill ->
            recommendedBySkillName[skill.name]?.category == category
        }
            .sortedBy { skill ->
                recommendedBySkillName[skill.name]?.sortOrder ?: 0
            }
        // Empty categories are dropped.
        items.takeIf { it.isNotEmpty() }?.let {
            RecommendedSkillGroup(category = category, items = it)
        }
    }
}
