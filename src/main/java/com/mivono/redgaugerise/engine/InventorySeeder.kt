/*
 * Writes the whole game catalogue into the inventory repository in one pass. unlockAll gathers the
 * names of every weapon of each type, every armor piece of each part, every charm, decoration and
 * rampage decoration from the game database and passes them to the repository. lockAll clears
 * weapons, armors and charms through bulk lock calls and sets both decoration kinds to zero by
 * name.
 */
package com.mivono.redgaugerise.engine

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.WeaponType

/**
 * Unlocks or locks everything the game data holds at once. Decorations are set to the count the
 * decoration list's "Max all" writes, rampage decorations to theirs; user-made talismans and
 * qurious gear are left alone.
 */
class InventorySeeder(
    private val inventoryRepository: InventoryRepository,
    private val gameDb: GameDatabase
) {
    /**
     * Weapons and armors are collected over every enum entry, so a type or part added to the enum
     * is covered as soon as the database returns items for it.
     */
    suspend fun unlockAll() {
        inventoryRepository.setWeaponsUnlocked(
            WeaponType.entries.flatMap { type -> gameDb.weapons(type) }.map { it.name },
            true
        )
        inventoryRepository.setArmorsUnlocked(
            ArmorPart.entries.flatMap { part -> gameDb.armors(part) }.map { it.name },
            true
        )
        inventoryRepository.setCharmsUnlocked(gameDb.allCharms().map { it.name }, true)
        inventoryRepository.setDecorationCounts(gameDb.allDecorations().map { it.name }, MAX_DECORATION_COUNT)
        inventoryRepository.setRampageDecorationCounts(
            gameDb.rampageDecorations().map { it.name },
            MAX_RAMPAGE_DECORATION_COUNT
        )
    }

    /**
     * Decorations are reset by listing names rather than by a bulk call, so the names set to 0 are
     * exactly those the database currently lists.
     */
    suspend fun lockAll() {
        inventoryRepository.lockAllWeapons()
        inventoryRepository.lockAllArmors()
        inventoryRepository.lockAllCharms()
        inventoryRepository.setDecorationCounts(gameDb.allDecorations().map { it.name }, 0)
        inventoryRepository.setRampageDecorationCounts(gameDb.rampageDecorations().map { it.name }, 0)
    }

    private companion object {
        // The upper bounds DecorationList and RampageDecorationList allow for one entry.
        const val MAX_DECORATION_COUNT = 7
        const val MAX_RAMPAGE_DECORATION_COUNT = 1
    }
}
