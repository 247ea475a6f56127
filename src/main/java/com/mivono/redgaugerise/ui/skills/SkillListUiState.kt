/*
 * Immutable UI state for a two-mode list of skills and rampage skills, holding the raw lists,
 * filter settings, favorites, slot levels and display-name maps. Its computed properties rebuild
 * the filtered views on every access, so changing any field through a copy updates them. In Skills
 * mode the filters run in order: weapon recommendation, type, level, favorites, then text search,
 * and the result is grouped by recommended category. Rampage mode uses its own favorite and
 * decoration filters but shares the same search query.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.RecommendedSkillGroup
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponRecommendedSkill
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.groupSkillsByRecommendedCategory

data class SkillListUiState(
    val mode: SkillListMode = SkillListMode.Skills,
    val skills: List<Skill> = emptyList(),
    val rampageSkills: List<RampageSkill> = emptyList(),
    val searchQuery: String = "",
    val weaponTypeFilter: WeaponType? = WeaponType.GreatSword,
    val typeFilter: SkillType? = null,
    val levelFilter: Int? = null,
    val showSkillFavoritesOnly: Boolean = false,
    val showRampageDecorationOnly: Boolean = false,
    val showRampageFavoritesOnly: Boolean = false,
    val showLevels: Boolean = false,
    val favoriteNames: Set<String> = emptySet(),
    val favoriteRampageNames: Set<String> = emptySet(),
    val skillSlotLevels: Map<String, Int> = emptyMap(),
    val rampageSkillSlotLevels: Map<String, Int> = emptyMap(),
    val rampageDecorationsBySkill: Map<String, List<RampageDecoration>> = emptyMap(),
    val typeDisplayNames: Map<SkillType, String> = emptyMap(),
    val weaponTypeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val recommendedByWeaponType: Map<WeaponType, List<WeaponRecommendedSkill>> = emptyMap(),
    val isLoaded: Boolean = false,
) {
    /**
     * Unique slot levels in ascending order, e.g. values 2, 1, 2 give [1, 2].
     */
    val availableSkillLevels: List<Int>
        get() = skillSlotLevels.values.distinct().sorted()

    val hasActiveFilter: Boolean
        get() = when (mode) {
            // Because weaponTypeFilter defaults to GreatSword, a freshly built state already
            // reports an active filter in Skills mode.
            SkillListMode.Skills -> weaponTypeFilter != null || typeFilter != null || levelFilter != null || showSkillFavoritesOnly
            SkillListMode.Rampage -> showRampageDecorationOnly || showRampageFavoritesOnly
        }

    val filteredSkills: List<Skill>
        get() {
            var result = skills
            // A chosen weapon with no entry in the map yields an empty list, which removes every
            // skill. Only a null weapon skips this filter.
            val recommended = weaponTypeFilter?.let { w -> recommendedByWeaponType[w] ?: emptyList() }
            if (recommended != null) {
                val recommendedNames = recommended.map { it.skill.name }.toSet()
                result = result.filter { it.name in recommendedNames }
            }
            typeFilter?.let { t -> result = result.filter { it.type == t } }
            // Skills missing from skillSlotLevels compare null against the level and are dropped.
            levelFilter?.let { lv -> result = result.filter { skillSlotLevels[it.name] == lv } }
            if (showSkillFavoritesOnly) result = result.filter { it.name in favoriteNames }
            val query = searchQuery.trim()
            // A whitespace-only query counts as blank, so the list is returned without text
            // filtering.
            if (query.isBlank()) return result
            return result.filter { skill -> skill.localizedName.contains(query, ignoreCase = true) }
        }

    val skillGroups: List<RecommendedSkillGroup<Skill>>
        get() {
            val recommended = weaponTypeFilter?.let { w ->
                recommendedByWeaponType[w] ?: emptyList()
            }
            // The recommended list is null when no weapon is selected.
            return groupSkillsByRecommendedCategory(filteredSkills, recommended)
        }

    val filteredRampageSkills: List<RampageSkill>
        get() {
            var result = rampageSkills
            if (showRampageFavoritesOnly) result = result.filter { it.name in favoriteRampageNames }
            if (showRampageDecorationOnly) {
                // Skills with no map entry or an empty decoration list are excluded.
                result = result.filter { rampageDecorationsBySkill[it.name].orEmpty().isNotEmpty() }
            }
            val query = searchQuery.trim()
            if (query.isBlank()) return result
            return result.filter { it.localizedName.contains(query, ignoreCase = true) }
        }
}
