/*
 * Turns armor sets and a search query into list rows and gives each row a string key. A blank
 * query yields one set row per set. Otherwise a set row appears when the set's name, its bonus
 * names or their requirement skill names contain the query. Piece rows follow it for armor whose
 * own skills match.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.SetBonus

/**
 * The "set:" and "piece:" prefixes keep a set and a piece that share a name from getting the same
 * key.
 */
internal fun armorSetListKey(entry: ArmorSetListEntry): String = when (entry) {
    is ArmorSetListEntry.SetRow -> "set:${entry.set.name}"
    is ArmorSetListEntry.PieceRow -> "piece:${entry.armor.name}"
}

internal fun armorSetListEntries(
    sets: List<ArmorSet>,
    query: String,
): List<ArmorSetListEntry> {
    val trimmedQuery = query.trim()
    // A query of only spaces, such as "  ", trims to empty and takes this path, so no piece rows
    // appear.
    if (trimmedQuery.isEmpty()) return sets.map { ArmorSetListEntry.SetRow(it) }

    return sets.flatMap { set ->
        val bonus = bonusNames(set)
        buildList {
            // Each set's row comes before its matching pieces, so rows stay grouped by set in
            // input order. A set with no match adds nothing.
            if (setMatches(set, trimmedQuery, bonus)) add(ArmorSetListEntry.SetRow(set))
            set.armors.forEach { armor ->
                if (pieceMatches(armor, trimmedQuery, bonus.skillKeys)) {
                    add(ArmorSetListEntry.PieceRow(set, armor))
                }
            }
        }
    }
}

private fun bonusNames(set: ArmorSet): BonusNames {
    val names = mutableListOf<String>()
    val skillNames = mutableListOf<String>()

    fun add(bonus: SetBonus) {
        names += bonus.localizedName
        bonus.requirements.forEach { skillNames += it.skill.localizedName }
    }

    // Gathers the set's own bonus and each piece's bonus, and keeps any duplicates.
    set.setBonus?.let(::add)
    set.armors.forEach { armor -> armor.setBonus?.let(::add) }
    return BonusNames(names, skillNames)
}

private fun setMatches(set: ArmorSet, query: String, bonus: BonusNames): Boolean =
    set.localizedName.contains(query, ignoreCase = true) ||
        bonus.names.any { it.contains(query, ignoreCase = true) } ||
        bonus.skillNames.any { it.contains(query, ignoreCase = true) }

// A piece matches only on skills that are not already part of a set bonus requirement.
private fun pieceMatches(
    armor: Armor,
    query: String,
    bonusSkillKeys: Set<String>,
): Boolean = armor.skills.any { entry ->
    val localized = entry.skill.localizedName
    // The query match ignores case. The exclusion looks up the lowercased skill name.
    localized.contains(query, ignoreCase = true) &&
        localized.lowercase() !in bonusSkillKeys
}
