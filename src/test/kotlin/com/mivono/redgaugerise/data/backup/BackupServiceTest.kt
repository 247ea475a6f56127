/*
 * Round-trips the app's local Room data through backups: a seeded database is exported, sometimes
 * passed through BackupCodec's text form, then previewed and imported into an empty or an edited
 * database and exported again for comparison. Every database comes from open, which also registers
 * it for closing, and service wires a BackupService to that database's DAOs. seed writes one row
 * of each kind and links them through the shared charmId, weaponId and configId. A restore that
 * lost or renumbered any of those ids would therefore fail the equality checks. The last test
 * exercises BackupCodec.parse on its own.
 */
package com.mivono.redgaugerise.data.backup

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.local.AppDatabase
import com.mivono.redgaugerise.data.local.MIGRATION_7_8
import com.mivono.redgaugerise.data.local.encodeAugmentedWeaponConfig
import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.CharmEntity
import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.DecorationInventoryEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedArmorEntity
import com.mivono.redgaugerise.data.local.entity.UnlockedWeaponEntity
import com.mivono.redgaugerise.model.AugmentedWeaponConfig
import com.mivono.redgaugerise.model.BackupData
import com.mivono.redgaugerise.model.BackupEnvelope
import com.mivono.redgaugerise.model.BackupManualWeapon
import com.mivono.redgaugerise.model.BackupSummary
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupServiceTest {
    /**
     * Every database the test opens, kept so close can shut them all after each test, including
     * one that failed an assertion.
     */
    private val databases = mutableListOf<AppDatabase>()
    /**
     * Ids are fixed per test instance. seed gives them to the talisman, the augmented weapon and
     * the EFA config, and the search and build rows refer back to them, so the restore test can
     * look for these exact ids in the target.
     */
    private val charmId = UUID.randomUUID()
    private val weaponId = UUID.randomUUID()
    private val configId = UUID.randomUUID()

    /**
     * Runs after every test, passed or failed, and closes each database that open added to the
     * list.
     */
    @After fun close() = databases.forEach { it.close() }

    /** Built as di/DatabaseModule builds it, under another file name. */
    private fun open(name: String): AppDatabase = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, name)
        .addMigrations(
            AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5,
            AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, MIGRATION_7_8,
        )
        .fallbackToDestructiveMigration(false)
        .build()
        .also { databases += it }

    /**
     * A BackupService over the receiver database and its six DAOs. The tests build a new one for
     * each call, so anything they check has to come from the tables.
     */
    private fun AppDatabase.service() =
        BackupService(this, inventoryDao(), favoriteDao(), augmentedWeaponDao(), buildDao(), efaConfigDao(), searchDao())

    /** Gear, a talisman, qurious armor and weapon, an EFA config, a build and a search that point at them. */
    private suspend fun AppDatabase.seed() {
        // Later rows refer to these names: the build and the search name this armor and weapon. A
        // search may only lock a weapon that is unlocked, as the failing import in the merge test
        // shows.
        inventoryDao().unlockArmors(listOf(UnlockedArmorEntity("Galeplume Crown")))
        inventoryDao().unlockWeapons(listOf(UnlockedWeaponEntity("Galecutter")))
        // Two of this jewel are owned, and the build below places one of them in the chest.
        inventoryDao().setDecorationCount(DecorationInventoryEntity("Crit Jewel 3", 2))
        favoriteDao().addSkill(FavoriteSkillEntity("Critical Boost"))
        // The slots carry sortOrder 0 and 1, so the restore can be checked for order: the first
        // test expects levels 2 then 1 back.
        inventoryDao().upsertCharmWithChildren(
            CharmEntity(charmId),
            listOf(CharmSkillEntity(charmId = charmId, skillName = "Keen Eye", level = 2)),
            listOf(CharmSlotEntity(charmId = charmId, level = 2, sortOrder = 0), CharmSlotEntity(charmId = charmId, level = 1, sortOrder = 1)),
        )
        // A fresh id. Nothing later refers to this piece by id; the build names it only as
        // "Galeplume Mail".
        val armorId = UUID.randomUUID()
        inventoryDao().upsertQuriousArmorWithChildren(
            QuriousArmorEntity(armorId, "Galeplume Mail", "chest", 60, 1, 0, 0, 2, 0),
            listOf(QuriousArmorSkillEntity(quriousArmorId = armorId, skillName = "Critical Boost", level = 1)),
            emptyList(),
        )
        // The weapon config is stored in encoded form. The fixed timestamp makes two exports of
        // this row compare equal.
        augmentedWeaponDao().insert(
            QuriousWeaponEntity(
                weaponId, "Galecutter", encodeAugmentedWeaponConfig(AugmentedWeaponConfig(anomalySlotBudget = 5)), Instant.ofEpochMilli(1_000),
            ),
        )
        // Written before the build and the search, which both name configId as their efaConfigId.
        efaConfigDao().upsertWithChildren(
            EFAConfigEntity(configId, "Head", "long_sword", """{"type":"custom"}""", true, null, null),
            listOf(EFAConfigUptimeEntity(configId = configId, skillName = "Raw Fury", uptime = 0.5)),
            listOf(EFAConfigItemEntity(configId = configId, itemName = "Powercharm")),
        )
        val buildId = UUID.randomUUID()
        // The first test reads these rows back after the restore: the Keen Eye charm skill and the
        // level-3 qurious armor slot.
        buildDao().upsertWithChildren(
            build = BuildEntity(buildId, "Crit build", "Galecutter", null, "Galeplume Crown", "Galeplume Mail", null, null, null, null, configId),
            decorations = listOf(BuildDecorationEntity(buildId = buildId, decorationName = "Crit Jewel 3", equipmentType = "chest", slotIndex = 0)),
            charm = BuildCharmEntity(buildId),
            charmSkills = listOf(BuildCharmSkillEntity(buildId = buildId, skillName = "Keen Eye", level = 2)),
            quriousArmors = listOf(BuildQuriousArmorEntity(buildId, "chest", "Galeplume Mail", 60, 1, 0, 0, 2, 0)),
            quriousArmorSlots = listOf(BuildQuriousArmorSlotEntity(buildId = buildId, part = "chest", level = 3, sortOrder = 0)),
        )
        val searchId = UUID.randomUUID()
        // Locks point at the seeded rows in two ways. The charm is found by charmId with a null
        // name, the augmented weapon by weaponId, and the armor and weapon by name.
        searchDao().upsertWithChildren(
            search = SearchEntity(searchId, "Crit search", "long_sword", gender = "female", efaConfigId = configId),
            targetSkills = listOf(SearchTargetSkillEntity(searchId = searchId, skillName = "Critical Boost", level = 3)),
            targetRampageSkills = emptyList(),
            resistances = emptyList(),
            emptySlots = emptyList(),
            manualArmors = listOf(SearchManualArmorEntity(searchId = searchId, part = "helm", armorName = "Galeplume Crown")),
            manualWeapons = listOf(SearchManualWeaponEntity(searchId = searchId, weaponName = "Galecutter")),
            manualCharms = listOf(SearchManualCharmEntity(searchId = searchId, charmName = null, charmId = charmId)),
            manualAugmentedWeapons = listOf(SearchManualAugmentedWeaponEntity(searchId = searchId, augmentedWeaponId = weaponId)),
        )
    }

    @Test fun aBackupPreviewsItsCountsAndRestoresIntoAnEmptyDatabase() = runBlocking {
        // Export, encode to text and parse again. The import then sees exactly what a saved file
        // holds, and the envelope can be compared with the target's own export.
        val envelope = BackupCodec.parse(BackupCodec.encode(open("source.db").apply { seed() }.service().exportBackup()))
        // A second file name gives a separate, empty database inside the same test.
        val target = open("target.db")

        // Inventory: an armor, a weapon, a decoration count, a favorite, a talisman, a qurious armor and weapon.
        assertEquals(
            BackupSummary(buildCount = 1, savedSearchCount = 1, efaConfigCount = 1, inventoryItemCount = 7),
            target.service().previewImport(envelope),
        )
        // Merging into an empty target, so there are no clashes to resolve.
        target.service().importBackup(envelope, replaceExisting = false)

        // Whole envelopes compare equal only if every row, id and link came back unchanged. The
        // checks below name the links directly: the ids the search holds, the build's config and
        // the build's child rows.
        assertEquals(envelope, target.service().exportBackup())
        val search = target.searchDao().findByName("Crit search")!!
        assertEquals(listOf(charmId), target.searchDao().manualCharms(search.id).map { it.charmId })
        assertEquals(listOf(weaponId), target.searchDao().manualAugmentedWeapons(search.id).map { it.augmentedWeaponId })
        val build = target.buildDao().findBuildByName("Crit build")!!
        assertEquals(configId, build.efaConfigId)
        assertEquals(listOf("Keen Eye"), target.buildDao().charmSkillsForBuild(build.id).map { it.skillName })
        assertEquals(listOf(3), target.buildDao().quriousArmorSlotsForBuild(build.id).map { it.level })
        // Read in sortOrder, so the two slots come back as 2 then 1.
        assertEquals(listOf(2, 1), target.inventoryDao().charmSlotsForCharms(listOf(charmId)).map { it.level })
    }

    @Test fun mergeKeepsTheUsersDataAndOverwritesClashesWhileReplaceStartsOver() = runBlocking {
        // The backup is taken before the edits below, so importing it again shows which side wins
        // each clash.
        val db = open("user.db").apply { seed() }
        val backup = db.service().exportBackup()
        // Later: another build, the backed-up build changed (and made a favorite), another unlock.
        val bow = BuildEntity(UUID.randomUUID(), "Bow build", "Huntsman Bow I", null, null, null, null, null, null, null)
        // A build the backup does not have; a merge must leave it in place.
        db.buildDao().upsertWithChildren(bow, emptyList())
        val crit = db.buildDao().findBuildByName("Crit build")!!
        // Same id and name, but a different weapon, favorite set, and the decoration list replaced
        // by an empty one.
        db.buildDao().upsertWithChildren(crit.copy(weaponName = "Ember Tachi II", isFavorite = true), emptyList())
        // An unlock the backup lacks.
        db.inventoryDao().unlockArmor(UnlockedArmorEntity("Emberhide Helm"))

        // Merge: the clashing build takes the backup's values again, but the expected value below
        // keeps isFavorite true, and its one decoration returns. Unlocks end as the union of both
        // sides, and the augmented weapon, with the same id, is not duplicated.
        db.service().importBackup(backup, replaceExisting = false)
        assertEquals(setOf("Crit build", "Bow build"), db.buildDao().getAllBuilds().map { it.name }.toSet())
        assertEquals(crit.copy(isFavorite = true), db.buildDao().findBuildByName("Crit build"))
        assertEquals(1, db.buildDao().decorationsForBuild(crit.id).size)
        assertEquals(setOf("Galeplume Crown", "Emberhide Helm"), db.inventoryDao().observeUnlockedArmorNames().first().toSet())
        assertEquals(1, db.augmentedWeaponDao().getAll().size)

        // Replace starts over: the bow build and the extra unlock disappear, and a fresh export
        // equals the backup.
        db.service().importBackup(backup, replaceExisting = true)
        assertEquals(backup, db.service().exportBackup())

        // A search that locks a weapon the backup never unlocked fails the import, and the clear goes back with it.
        val broken = backup.copy(backup = backup.backup.copy(
            savedSearches = backup.backup.savedSearches.map { it.copy(manualWeapons = listOf(BackupManualWeapon("Ironline Blade I"))) },
        ))
        // runBlocking sits inside the lambda because assertThrows takes a plain function, not a
        // suspending one.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { db.service().importBackup(broken, replaceExisting = true) } }
        // After the failed replace the data still equals the backup; it is not left empty.
        assertEquals(backup, db.service().exportBackup())
    }

    @Test fun aMalformedForeignOrOtherVersionFileIsRefused() {
        // An empty backup written by the same codec, which parse must accept, as the next line
        // checks.
        val good = BackupCodec.encode(BackupEnvelope.of(BackupData()))
        assertTrue(BackupCodec.parse(good).backup.builds.isEmpty())
        // Each text must throw IllegalArgumentException: one that isn't JSON, a file of type
        // build, a backup relabelled as search, and version 2. The last two depend on encode
        // writing "type": "backup" and "version": 1 with a space after the colon. If it didn't,
        // replace would change nothing and the text would parse.
        listOf(
            "{ not json",
            """{"type": "build", "version": 1, "build": {"name": "x"}}""",
            good.replace("\"type\": \"backup\"", "\"type\": \"search\""),
            good.replace("\"version\": 1", "\"version\": 2"),
        ).forEach { text -> assertThrows(IllegalArgumentException::class.java) { BackupCodec.parse(text) } }
    }
}
