/*
 * Exercises the repository implementations against a Room database file and against the game
 * database opened from shipped data. Each test deletes the file first, so nothing carries over
 * between tests. The repositories are getters that build a new instance over the current db on
 * every access, so replacing db (as the migration test does) takes effect right away. Game rows
 * are looked up by name with !!, so a name absent from the data fails at once.
 */
package com.mivono.redgaugerise.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.data.local.AppDatabase
import com.mivono.redgaugerise.data.local.MIGRATION_7_8
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepositoryImpl
import com.mivono.redgaugerise.data.repository.BuildRepositoryImpl
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.data.repository.EFAConfigRepositoryImpl
import com.mivono.redgaugerise.data.repository.EFAConfigSaveError
import com.mivono.redgaugerise.data.repository.FavoriteRepositoryImpl
import com.mivono.redgaugerise.data.repository.InventoryRepositoryImpl
import com.mivono.redgaugerise.data.repository.SearchRepositoryImpl
import com.mivono.redgaugerise.data.repository.SearchSaveError
import com.mivono.redgaugerise.model.*
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** User data in the real Room database, resolved against the shipped game data (rise.sql). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var gameDb: GameDatabase

    /** As di/DatabaseModule.provideAppDatabase builds it. */
    private fun openAppDatabase(): AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "redgaugerise.db")
        .addMigrations(
            AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
            AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, MIGRATION_7_8,
        )
        .fallbackToDestructiveMigration(false)
        .build()

    /**
     * Computed on each access rather than stored, so it always wraps whichever db is open at that
     * moment.
     */
    private val inventory get() = InventoryRepositoryImpl(db.inventoryDao(), db.augmentedWeaponDao(), gameDb)
    private val favorites get() = FavoriteRepositoryImpl(db.favoriteDao())
    /**
     * Throws if the game data has no skill by that name.
     */
    private fun skill(name: String, level: Int) = SkillLevel(gameDb.skill(name)!!, level)
    private val tachi get() = gameDb.weapon("Ember Tachi II")!!
    private val helm get() = gameDb.armor("Emberhide Helm")!!

    /**
     * The explicit Unit type gives the method the void return JUnit requires; deleting the file
     * before opening makes every test start from an empty database.
     */
    @Before fun setUp() = runBlocking<Unit> {
        context.deleteDatabase("redgaugerise.db")
        db = openAppDatabase()
        gameDb = openSqliteGameDatabase(context)
    }

    /**
     * Only the Room database is closed here.
     */
    @After fun tearDown() = db.close()

    @Test fun unlockedGearShowsInTheInventoryAndLockingRemovesIt() = runBlocking<Unit> {
        inventory.setWeaponUnlocked(tachi.name, true)
        // The list names the helm twice, yet the inventory below holds it once, so duplicate names
        // collapse to one unlock.
        inventory.setArmorsUnlocked(listOf(helm.name, helm.name), true)
        inventory.setDecorationCount("Fury Jewel 2", 3)
        val inv = inventory.observeInventory().first()
        assertEquals(listOf(WeaponItem.Base(tachi)), inv.weapons)
        assertEquals(listOf(helm), inv.armors)
        assertEquals(listOf(DecorationInventoryItem(gameDb.decoration("Fury Jewel 2")!!, 3)), inv.decorations)

        inventory.setWeaponUnlocked(tachi.name, false)
        inventory.lockAllArmors()
        // A count of 0 removes the decoration entirely rather than keeping it at zero.
        inventory.setDecorationCount("Fury Jewel 2", 0)
        val empty = inventory.observeInventory().first()
        assertTrue(empty.weapons.isEmpty() && empty.armors.isEmpty() && empty.decorations.isEmpty())
    }

    @Test fun talismanIsSavedReadBackReplacedAndDeleted() = runBlocking<Unit> {
        val id = UUID.randomUUID()
        // The fixed id makes the second save below update this talisman instead of adding another.
        val talisman = Charm("", "", 0, listOf(skill("Raw Fury", 2), skill("Keen Eye", 1)), id = id, slots = listOf(2, 1))
        inventory.saveCharm(talisman)
        val stored = inventory.observeInventory().first().charms.single()
        assertEquals(id, stored.id)
        assertEquals(talisman.skills, stored.skills)
        assertEquals(listOf(2, 1), stored.slots)

        // Saving again under the same id replaces its skills and slots.
        inventory.saveCharm(talisman.copy(skills = listOf(skill("Handicraft", 1)), slots = listOf(3)))
        val edited = inventory.observeInventory().first().charms.single()
        // Comparing skills and slots as one pair shows both were replaced together.
        assertEquals(listOf(skill("Handicraft", 1)) to listOf(3), edited.skills to edited.slots)

        inventory.deleteCharm(id)
        assertTrue(inventory.observeInventory().first().charms.isEmpty())
    }

    @Test fun buildIsSavedWithItsChildrenRenamedReadBackAndDeleted() = runBlocking<Unit> {
        val builds = BuildRepositoryImpl(db.buildDao(), gameDb)
        val mail = gameDb.armor("Emberhide Mail")!!
        // Negative resistances and an extra skill beyond the base armour's skills are stored as
        // given.
        val qurious = QuriousArmor(
            baseArmor = mail, skills = mail.skills + skill("Keen Eye", 2), slots = listOf(2, 1),
            defense = 60, fireResistance = 4, waterResistance = -2, iceResistance = -1, thunderResistance = 2, dragonResistance = 1,
        )
        val loadout = Loadout(
            helm = ArmorItem.Base(helm), chest = ArmorItem.Qurious(qurious), arm = null, waist = null, leg = null,
            weapon = WeaponItem.Base(tachi),
            charm = Charm("", "", 0, listOf(skill("Raw Fury", 2)), slots = listOf(2, 1)),
            decorationAssignments = listOf(DecorationAssignment(gameDb.decoration("Fury Jewel 2")!!, EquipmentType.Weapon, 0)),
            rampageDecorationAssignments = listOf(RampageDecorationAssignment(gameDb.rampageDecoration("Tempering Sigil II")!!, 0)),
        )
        val id = builds.save(name = "Tachi", loadout = loadout).id
        // A second build with every slot emptied shows such a loadout saves, and gives a name for
        // rename to collide with.
        builds.save(name = "Bare", loadout = loadout.copy(helm = null, chest = null, weapon = null, charm = null))
        // runBlocking is nested because assertThrows takes a plain blocking lambda, not a suspend
        // one.
        assertThrows(BuildSaveError.NameTaken::class.java) { runBlocking { builds.save(name = "Tachi", loadout = loadout) } }
        assertThrows(BuildSaveError.NameTaken::class.java) { runBlocking { builds.rename(id, "Bare") } }
        builds.rename(id, "Tachi+")

        val read = builds.findByName("Tachi+")!!.loadout
        assertEquals(id, builds.findByName("Tachi+")!!.id)
        assertEquals(loadout.weapon to loadout.helm, read.weapon to read.helm)
        // The read-back quirious armour is compared with its id set to the original's, so only its
        // other fields must match.
        assertEquals(qurious, (read.chest as ArmorItem.Qurious).quriousArmor.copy(id = qurious.id))
        assertEquals(loadout.charm!!.skills to loadout.charm!!.slots, read.charm!!.skills to read.charm!!.slots)
        assertEquals(loadout.decorationAssignments, read.decorationAssignments)
        assertEquals(loadout.rampageDecorationAssignments, read.rampageDecorationAssignments)
        // Sorted, since the order that observeBuilds emits is not asserted.
        assertEquals(listOf("Bare", "Tachi+"), builds.observeBuilds().first().map { it.name }.sorted())

        builds.delete(id)
        assertNull(builds.findById(id))
        // Deleting the build leaves no decoration or charm-skill rows behind for its id.
        assertTrue(db.buildDao().decorationsForBuild(id).isEmpty() && db.buildDao().charmSkillsForBuild(id).isEmpty())
    }

    @Test fun searchIsSavedWithItsChildrenRenamedReadBackAndDeleted() = runBlocking<Unit> {
        val searches = SearchRepositoryImpl(
            db.searchDao(), db.inventoryDao(), AugmentedWeaponRepositoryImpl(db.augmentedWeaponDao(), gameDb), gameDb,
        )
        // Manual and excluded gear refer to unlocked rows.
        inventory.setWeaponsUnlocked(listOf(tachi.name, "Galecutter"), true)
        inventory.setArmorUnlocked(helm.name, true)
        val search = Search(
            weaponType = WeaponType.LongSword,
            targetSkillLevels = listOf(skill("Raw Fury", 3), skill("Keen Eye", 2)),
            targetRampageSkills = listOf(gameDb.rampageSkill("Edge Tempering II")!!),
            resistanceRequirements = listOf(ResistanceRequirement(ResistanceType.Fire, 3)),
            manualWeaponLocks = listOf(WeaponItem.Base(tachi)),
            manualArmorLocks = listOf(ManualArmorLock(ArmorPart.Helm, helm.name)),
            excludedWeaponNames = setOf("Galecutter"),
            emptySlotRequirements = listOf(EmptySlotRequirement(level = 2, count = 1)),
            resultLimit = 7,
            gender = Gender.Female,
        )
        val id = searches.save(name = "Fury", search = search).id
        // A default Search gives the second name that rename collides with.
        searches.save(name = "Other", search = Search())
        assertThrows(SearchSaveError.NameTaken::class.java) { runBlocking { searches.save(name = "Fury", search = search) } }
        assertThrows(SearchSaveError.NameTaken::class.java) { runBlocking { searches.rename(id, "Other") } }
        searches.rename(id, "Fury 2")

        val read = searches.findByName("Fury 2")!!
        assertEquals(id, read.id)
        // Whole-object equality shows every field, including the locks and exclusions, comes back
        // unchanged.
        assertEquals(search, read.search)

        searches.delete(id)
        assertNull(searches.findById(id))
        assertEquals(listOf("Other"), searches.observeSearches().first().map { it.name })
        // The deleted search's child rows are gone, and only Other remains.
        assertTrue(db.searchDao().targetSkills(id).isEmpty() && db.searchDao().manualWeapons(id).isEmpty())
    }

    @Test fun efaConfigRoundTrips() = runBlocking<Unit> {
        val configs = EFAConfigRepositoryImpl(db.efaConfigDao(), gameDb)
        // The first hitzone row returned for this monster is the one used as the target part.
        val head = gameDb.monsterHitzones("Embertusk").first()
        val config = EFAConfig(
            name = "Embertusk",
            weaponType = WeaponType.LongSword,
            weaponStateId = "spirit_red",
            target = HitzoneTarget(
                monsterName = "Embertusk", partName = head.partName, isWoundedPart = true,
                hitzones = Hitzones(head.sever, head.blunt, head.shot, head.fire, head.water, head.ice, head.thunder, head.dragon, head.stun),
            ),
            sharpnessMode = SharpnessMode.Average(30),
            motionValue = MotionValueSelection.Move("Crimson Release", 110),
            skillUptimes = listOf(SkillUptime(gameDb.skill("Adrenal Surge")!!, 0.4)),
            itemBonuses = listOf(gameDb.item("Demondrug")!!),
        )
        configs.save(config)
        // Data equality on the read-back config shows every nested field round-trips.
        assertEquals(config, configs.findById(config.id))
        // A second config under an already used name is refused.
        assertThrows(EFAConfigSaveError.NameTaken::class.java) { runBlocking { configs.save(EFAConfig(name = "Embertusk")) } }
    }

    @Test fun favouritesToggleAndFollowTheirQuriousArmor() = runBlocking<Unit> {
        favorites.toggleSkill("Raw Fury", true)
        favorites.toggleMaterial("Ember Sac", true)
        // Skill and material favourites are kept apart, each set holding only its own name.
        assertEquals(setOf("Raw Fury") to setOf("Ember Sac"), favorites.observeFavoriteSkills().first() to favorites.observeFavoriteMaterials().first())
        favorites.toggleSkill("Raw Fury", false)
        assertTrue(favorites.observeFavoriteSkills().first().isEmpty())

        val qurious = QuriousArmor(
            baseArmor = helm, skills = helm.skills, slots = listOf(1), defense = 30,
            fireResistance = 3, waterResistance = -3, iceResistance = -2, thunderResistance = 1, dragonResistance = 0,
        )
        inventory.saveQuriousArmor(qurious)
        favorites.toggleQuriousArmor(qurious.id, true)
        // Editing the armor keeps the favourite; deleting the armor drops it.
        inventory.saveQuriousArmor(qurious.copy(defense = 40))
        assertEquals(setOf(qurious.id), favorites.observeFavoriteQuriousArmors().first())
        assertEquals(40, inventory.observeInventory().first().quriousArmors.single().defense)
        inventory.deleteQuriousArmor(qurious.id)
        assertTrue(favorites.observeFavoriteQuriousArmors().first().isEmpty())
    }

    /** A version 7 file (version 8 without favorite_material) opens through MIGRATION_7_8 with its rows. */
    @Test fun version7DatabaseMigratesKeepingItsRows() = runBlocking<Unit> {
        favorites.toggleSkill("Raw Fury", true)
        inventory.setWeaponUnlocked(tachi.name, true)
        // Room's connection is closed before the raw SQLite edits, so the two never hold the file
        // open at once.
        db.close()
        // Dropping favorite_material and setting user_version to 7 gives the file a version 7
        // shape while the other tables keep their rows.
        SQLiteDatabase.openDatabase(context.getDatabasePath("redgaugerise.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE favorite_material")
            it.version = 7
        }
        // Reopening runs MIGRATION_7_8; toggling a material afterwards works only if that
        // migration recreated favorite_material.
        db = openAppDatabase()
        favorites.toggleMaterial("Ember Sac", true)
        assertEquals(setOf("Ember Sac"), favorites.observeFavoriteMaterials().first())
        assertEquals(setOf("Raw Fury"), favorites.observeFavoriteSkills().first())
        assertEquals(setOf(tachi.name), inventory.observeUnlockedWeaponNames().first())
    }
}
