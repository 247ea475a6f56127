/*
 * Checks that the seeder's unlockAll fills the inventory with every weapon, armor, decoration and
 * rampage decoration in the game database, and that lockAll then empties it again. Both steps run
 * in order on one EngineWiring under Robolectric, so the lock step starts from the fully unlocked
 * state.
 */
package com.mivono.redgaugerise.engine

import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InventorySeederTest {
    /**
     * use closes the wiring when the block ends, even when an assertion fails. runBlocking lets
     * the suspending seeder and flow calls run on the test thread.
     */
    @Test fun unlockAllThenLockAll() = EngineWiring(ApplicationProvider.getApplicationContext()).use { app ->
        runBlocking {
            val db = app.gameDb
            app.seeder.unlockAll()
            // first() takes only the first inventory the flow emits after unlockAll returns, not
            // any later update.
            val unlocked = app.inventoryRepository.observeInventory().first()
            // Both sides are compared as sets of names, so order and duplicates in either list
            // don't matter.
            assertEquals(
                WeaponType.entries.flatMap { db.weapons(it) }.map { it.name }.toSet(),
                unlocked.weapons.map { it.name }.toSet(),
            )
            assertEquals(ArmorPart.entries.flatMap { db.armors(it) }.map { it.name }.toSet(), unlocked.armors.map { it.name }.toSet())
            // Each decoration is expected with count 7 and each rampage decoration with count 1.
            // Keying the maps by name means two entries with one name would count once.
            assertEquals(db.allDecorations().associate { it.name to 7 }, unlocked.decorations.associate { it.decoration.name to it.count })
            assertEquals(
                db.rampageDecorations().associate { it.name to 1 },
                unlocked.rampageDecorations.associate { it.rampageDecoration.name to it.count },
            )

            app.seeder.lockAll()
            val locked = app.inventoryRepository.observeInventory().first()
            assertTrue(locked.weapons.isEmpty() && locked.armors.isEmpty() && locked.charms.isEmpty())
            // all is true on an empty list, so this passes whether locked decorations stay listed
            // with count 0 or are dropped.
            assertTrue(locked.decorations.all { it.count == 0 } && locked.rampageDecorations.all { it.count == 0 })
        }
    }
}
