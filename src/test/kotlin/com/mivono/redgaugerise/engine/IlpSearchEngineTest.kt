/*
 * Runs IlpSearchEngine over the bundled game data, with an inventory written through the real
 * repositories, and checks results against every rule a loadout must meet. EngineWiring builds the
 * Room database, the game database, InventoryRepositoryImpl, the seeder and the engine in one
 * place. Each test instance makes its own wiring and closes the Room database after the test.
 * inventory unlocks everything, cuts Crit Jewel 3 to one and returns the repository's snapshot;
 * search blocks on the engine; assertMeets holds the shared invariants, and each test adds its own
 * checks.
 */
package com.mivono.redgaugerise.engine

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.data.local.AppDatabase
import com.mivono.redgaugerise.data.local.MIGRATION_7_8
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.data.repository.InventoryRepositoryImpl
import com.mivono.redgaugerise.engine.search.IlpSearchEngine
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's wiring as di/DatabaseModule and di/RepositoryModule build it (di/ is not in the build yet). */
internal class EngineWiring(context: Context) : AutoCloseable {
    /**
     * The same migration chain and destructive-migration flag as the test's production wiring.
     */
    val appDb: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "redgaugerise.db")
        .addMigrations(
            AppDatabase.MIGRATION_1_2,
            AppDatabase.MIGRATION_2_3,
            AppDatabase.MIGRATION_3_4,
            AppDatabase.MIGRATION_4_5,
            AppDatabase.MIGRATION_5_6,
            AppDatabase.MIGRATION_6_7,
            MIGRATION_7_8,
        )
        .fallbackToDestructiveMigration(false)
        .build()
    /**
     * The game database opens once, blocking, when the wiring is built.
     */
    val gameDb = runBlocking { openSqliteGameDatabase(context) }
    val inventoryRepository: InventoryRepository =
        InventoryRepositoryImpl(appDb.inventoryDao(), appDb.augmentedWeaponDao(), gameDb)
    /**
     * The seeder writes through the same repository the tests read the inventory from.
     */
    val seeder = InventorySeeder(inventoryRepository, gameDb)
    /**
     * The engine holds only the game data; each search call is passed the inventory.
     */
    val engine: SearchEngine = IlpSearchEngine(gameDb)

    override fun close() = appDb.close()
}

/** Searches of the shipped game data over an inventory unlocked through the repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IlpSearchEngineTest {
    /**
     * Built per test instance, so each test gets fresh wiring, and tearDown closes it.
     */
    private val app = EngineWiring(ApplicationProvider.getApplicationContext())
    private val db = app.gameDb

    @After fun tearDown() = app.close()

    /**
     * The jewel count is set after unlockAll, so the snapshot from first() carries the count of 1.
     */
    private fun inventory(): Inventory = runBlocking {
        app.seeder.unlockAll()
        // One Crit Jewel only, so Critical Boost 3 needs the armour's own levels.
        app.inventoryRepository.setDecorationCounts(listOf("Crit Jewel 3"), 1)
        app.inventoryRepository.observeInventory().first()
    }

    private fun targets(vararg levels: Pair<String, Int>) = levels.map { (name, level) -> SkillLevel(db.skill(name)!!, level) }

    /**
     * Passes false, a progress callback that does nothing, and by default a stop check that never
     * fires.
     */
    private fun search(search: Search, inventory: Inventory, shouldStop: () -> Boolean = { false }) =
        runBlocking { app.engine.search(search, inventory, false, {}, shouldStop) }

    /**
     * The level of the slot a decoration sits in, or null when the piece or the index is missing.
     * Armour pieces are matched to the type through forArmorPart.
     */
    private fun slotLevel(loadout: Loadout, type: EquipmentType, index: Int): Int? = when (type) {
        EquipmentType.Weapon -> loadout.weapon?.slots?.getOrNull(index)
        EquipmentType.Charm -> loadout.charm?.slots?.getOrNull(index)
        else -> loadout.armorPieces.firstOrNull { EquipmentType.forArmorPart(it.part) == type }?.slots?.getOrNull(index)
    }

    /** What every result of [search] must meet. */
    private fun assertMeets(search: Search, inventory: Inventory, results: List<Loadout>) {
        // The message carries the result count so a failure shows it.
        assertTrue("${results.size} results", results.isNotEmpty() && results.size <= search.resultLimit)
        // The key is the weapon id plus the armour ids. Two results that differ only in charm or
        // decorations count as a repeat.
        val keys = results.map { it.weapon?.id to it.armorPieces.map { piece -> piece.id } }
        assertEquals("a loadout repeats: $keys", keys.size, keys.toSet().size)
        // Owned counts by jewel name; a jewel that isn't owned counts as 0 below.
        val owned = inventory.decorations.associate { it.decoration.name to it.count }
        for (loadout in results) {
            val skills = loadout.totalSkills().associate { it.skill.name to it.level }
            for (target in search.targetSkillLevels) {
                assertTrue("${target.skill.name} in $skills", (skills[target.skill.name] ?: 0) >= target.level)
            }
            for (requirement in search.resistanceRequirements) {
                assertTrue("$requirement", loadout.totalResistances.getValue(requirement.resistance) >= requirement.minimumValue)
            }
            assertEquals(search.weaponType, loadout.weapon?.type)
            for (assignment in loadout.decorationAssignments) {
                val level = slotLevel(loadout, assignment.equipmentType, assignment.slotIndex)
                assertTrue("$assignment in a slot of $level", level != null && level >= assignment.decoration.slotLevel)
            }
            assertEquals(
                "one decoration a slot",
                loadout.decorationAssignments.size,
                loadout.decorationAssignments.map { it.equipmentType to it.slotIndex }.toSet().size,
            )
            // No jewel is used more times than the inventory holds.
            loadout.decorationAssignments.groupingBy { it.decoration.name }.eachCount().forEach { (name, count) ->
                assertTrue("$name x$count", count <= (owned[name] ?: 0))
            }
            // As the model counts them: free slots of level L or more cover the requirements of level L or more.
            val empty = loadout.emptySlotCounts()
            for (level in 1..4) {
                val asked = search.emptySlotRequirements.filter { it.level >= level }.sumOf { it.count }
                assertTrue("empty $empty for level $level", empty.filter { it.first >= level }.sumOf { it.second } >= asked)
            }
        }
    }

    @Test fun reachableTargetsMeetResistancesEmptySlotsAndOwnedDecorations() {
        val inventory = inventory()
        val search = Search(
            weaponType = WeaponType.LongSword,
            targetSkillLevels = targets("Critical Boost" to 3, "Weak Point Hunter" to 2),
            resistanceRequirements = listOf(
                ResistanceRequirement(ResistanceType.Thunder, 8),
                ResistanceRequirement(ResistanceType.Fire, -2),
            ),
            emptySlotRequirements = listOf(EmptySlotRequirement(2, 1)),
            resultLimit = 5,
        )
        val results = search(search, inventory)
        assertMeets(search, inventory, results)
        // With one Crit Jewel, Critical Boost 3 takes both Galeplume pieces that carry it.
        assertTrue(results.all { it.chest?.name == "Galeplume Mail" && it.waist?.name == "Galeplume Coil" })
    }

    @Test fun manyResultsNeverRepeatALoadout() {
        val inventory = inventory()
        val search = Search(
            weaponType = WeaponType.LongSword,
            targetSkillLevels = targets("Keen Eye" to 7, "Critical Boost" to 3),
            resultLimit = 50,
        )
        // A broad target, so the engine must find many distinct loadouts.
        val results = search(search, inventory)
        assertMeets(search, inventory, results)
        assertTrue("${results.size} results", results.size > 8)
    }

    @Test fun locksExclusionsAndGenderHold() {
        inventory()
        // A talisman with Handicraft 1 and one level-1 slot. Saving it and reading the snapshot
        // again gives the inventory form the lock must match.
        val talisman = Charm("Test Talisman", "Test Talisman", 0, targets("Handicraft" to 1), id = UUID.randomUUID(), slots = listOf(1))
        val inventory = runBlocking {
            app.inventoryRepository.saveCharm(talisman)
            app.inventoryRepository.observeInventory().first()
        }
        val galecutter = WeaponItem.Base(db.weapon("Galecutter")!!)
        val base = Search(
            weaponType = WeaponType.LongSword,
            targetSkillLevels = targets("Raw Fury" to 5, "Handicraft" to 5),
            resultLimit = 20,
        )
        val search = base.copy(
            manualWeaponLocks = listOf(galecutter),
            manualArmorLocks = listOf(ManualArmorLock(ArmorPart.Waist, "Emberhide Coil")),
            manualCharmLocks = inventory.charms.filter { it.id == talisman.id },
            excludedArmor = setOf(LockedArmor.Base("Mirescale Greaves")),
            gender = Gender.Female,
        )
        val results = search(search, inventory)
        assertMeets(search, inventory, results)
        for (loadout in results) {
            assertEquals("Galecutter", loadout.weapon?.name)
            assertEquals("Emberhide Coil", loadout.waist?.name)
            assertEquals(talisman.id, loadout.charm?.id)
            // A female search rules out male-only pieces.
            assertTrue(loadout.armorPieces.none { it.name == "Mirescale Greaves" || it.armor.gender == Gender.Male })
        }
        // The same targets without locks, for the male case.
        val male = base.copy(gender = Gender.Male)
        val maleResults = search(male, inventory)
        assertMeets(male, inventory, maleResults)
        assertTrue(maleResults.all { loadout -> loadout.armorPieces.none { it.armor.gender == Gender.Female } })
    }

    @Test fun unreachableTargetsGiveNothing() {
        val inventory = inventory()
        // Stamina Flow: 2 at most from armour, no decoration; Adrenal Surge: one piece, no decoration.
        for (target in listOf("Stamina Flow" to 3, "Adrenal Surge" to 2)) {
            val search = Search(weaponType = WeaponType.LongSword, targetSkillLevels = targets(target))
            // The target name is the failure message.
            assertEquals(target.first, emptyList<Loadout>(), search(search, inventory))
        }
    }

    @Test fun stoppingStops() {
        val inventory = inventory()
        val search = Search(weaponType = WeaponType.LongSword, targetSkillLevels = targets("Keen Eye" to 5), resultLimit = 50)
        val started = System.nanoTime()
        // With a stop check that is always true, the search returns nothing, and within two
        // seconds.
        assertEquals(emptyList<Loadout>(), search(search, inventory) { true })
        assertTrue((System.nanoTime() - started) / 1_000_000 < 2_000)
        // A stop asked once a loadout is found keeps what was found.
        val found = AtomicInteger()
        val partial = runBlocking {
            // The progress callback gets the count found so far, and the search stops once that
            // count reaches 1.
            app.engine.search(search.copy(resultLimit = 20), inventory, false, { found.set(it) }, { found.get() >= 1 })
        }
        // At least the one loadout found before the stop, and fewer than the limit.
        assertTrue("${partial.size} results", partial.size in 1 until 20)
    }
}
