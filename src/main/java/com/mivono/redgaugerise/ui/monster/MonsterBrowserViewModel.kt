/*
 * Loads monsters, thresholds, hitzones and weaknesses from the game database once at construction,
 * then answers lookups and builds filtered lists from those caches. displayedMonsters narrows by
 * name query and species, then applies an optional hitzone or status filter. The hitzone path
 * ranks monsters through bestElement and monsterElementMax, which read only cached hitzones.
 * Display names and single-monster lookups still query the database on each call.
 */
package com.mivono.redgaugerise.ui.monster

import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.model.MonsterStatus
import com.mivono.redgaugerise.model.MonsterWeakness
import com.mivono.redgaugerise.model.WeaponElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Feeds data to monster browser and detail view
 *
 * Data is precached
 */
@HiltViewModel
class MonsterBrowserViewModel @Inject constructor(
    private val gameDb: GameDatabase,
) : ViewModel() {

    val monsters: List<Monster> = gameDb.allMonsters()
    val physicalThreshold: Int = gameDb.physicalHitzoneThreshold()
    /**
     * elementThreshold gates both bestElement and qualifyingParts.
     */
    val elementThreshold: Int = gameDb.elementHitzoneThreshold()

    /**
     * Only hitzones with stateIndex 0 are kept, so every hitzone method below sees just those
     * rows; monsters sharing a name keep the last entry.
     */
    private val hitzonesByMonster: Map<String, List<MonsterHitzone>> =
        monsters.associate { monster -> monster.name to gameDb.monsterHitzones(monster.name).filter { it.stateIndex == 0 } }

    private val weaknessesByMonster: Map<String, List<MonsterWeakness>> =
        monsters.associate { monster -> monster.name to gameDb.monsterWeaknesses(monster.name) }

    /** monster name -> (status -> level) for the Status browser. */
    private val statusLevelsByMonster: Map<String, Map<MonsterStatus, Int>> =
        weaknessesByMonster.mapValues { (_, weaknesses) ->
            weaknesses.associate { it.status to it.level }
        }

    //== API ===========================================================================================================

    fun elementDisplayName(element: WeaponElement): String = gameDb.displayName(element)

    /**
     * Queries the database each call instead of searching the cached monsters list.
     */
    fun monster(name: String): Monster? = gameDb.monster(name)

    /**
     * An unknown name yields an empty list, so monsterElementMax returns 0 for it.
     */
    fun hitzones(monsterName: String): List<MonsterHitzone> = hitzonesByMonster[monsterName] ?: emptyList()

    fun weaknesses(monsterName: String): List<MonsterWeakness> = weaknessesByMonster[monsterName] ?: emptyList()

    fun statusLevels(monsterName: String): Map<MonsterStatus, Int> =
        statusLevelsByMonster[monsterName] ?: emptyMap()

    /** Element max for one monster. */
    private fun monsterElementMax(monsterName: String, type: HitzoneFilterType): Int =
        hitzones(monsterName).maxOfOrNull { type.value(it) } ?: 0

    /**
     * Keeps the first case in elementOrder with the strictly highest max, so ties favour the
     * earlier element. Example: fire 25, ice 30, threshold 20 gives Ice; threshold 35 gives null.
     */
    private fun bestElement(monsterName: String): HitzoneFilterType? {
        var best: HitzoneFilterType? = null
        var maxVal = 0
        for (c in HitzoneFilterType.elementOrder) {
            val v = monsterElementMax(monsterName, c)
            if (v > maxVal) {
                maxVal = v
                best = c
            }
        }
        // A monster whose maxima are all 0 or below never sets best, so it stays null.
        return if (maxVal >= elementThreshold) best else null
    }

    /** Max over the five element hitzone fields. */
    private fun bestElementValue(hitzone: MonsterHitzone): Int =
        maxOf(hitzone.fire, hitzone.water, hitzone.ice, hitzone.thunder, hitzone.dragon)

    /** A monster's qualifying weak parts for the selected filter, ordered by that case's value, highest first. */
    fun qualifyingParts(monsterName: String, type: HitzoneFilterType): List<MonsterHitzone> {
        // A part qualifies when the chosen element meets the threshold and equals the part's top
        // element value, so a tie counts for each tied element: fire 30 and water 30 qualify under
        // Fire and Water.
        return hitzones(monsterName)
            .filter { type.value(it) >= elementThreshold && type.value(it) == bestElementValue(it) }
            .sortedByDescending { type.value(it) }
    }

    /**
     * Monsters with an empty species are left out, and duplicates collapse to one option.
     */
    fun speciesOptions(): List<String> =
        // Sorted by the chip label from [displayNameForSpecies], not the raw species string.
        monsters
            .map { it.species }
            .filter { it.isNotEmpty() }
            .distinct()
            .sortedBy(::displayNameForSpecies)

    fun displayNameForSpecies(species: String): String = gameDb.displayNameForSpecies(species)

    fun speciesLabel(monster: Monster): String =
        if (monster.species.isEmpty()) "" else displayNameForSpecies(monster.species)

    /**
     * Query and species filters run first; the element or status filter then filters and reorders
     * what remains.
     */
    fun displayedMonsters(
        query: String,
        filter: MonsterFilter?,
        speciesFilter: String?,
    ): List<Monster> {
        var base: List<Monster> = monsters
        val trimmed = query.trim()
        if (trimmed.isNotEmpty()) {
            // Case-insensitive substring match on the localized name, after trimming surrounding
            // spaces.
            base = base.filter { it.localizedName.contains(trimmed, ignoreCase = true) }
        }
        if (speciesFilter != null) base = base.filter { it.species == speciesFilter }
        return when (filter) {
            null -> base
            is MonsterFilter.Hitzone -> {
                base.filter { bestElement(it.name) == filter.type }
                    .sortedByDescending { monsterElementMax(it.name, filter.type) }
            }
            is MonsterFilter.Status -> {
                // Monsters with no level for the status are dropped; the rest sort by level,
                // highest first, with equal levels keeping list order.
                base.filter { statusLevels(it.name)[filter.status] != null }
                    .sortedByDescending { statusLevels(it.name)[filter.status] ?: 0 }
            }
        }
    }
}
