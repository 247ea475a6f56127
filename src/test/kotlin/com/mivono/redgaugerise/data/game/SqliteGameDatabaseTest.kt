/*
 * Checks what SqliteGameDatabase reads from the bundled game database: weapon stats and slots,
 * motion values, monster hitzones, armour and decorations by part and by skill, material sources,
 * and localized names. Each test calls open, which blocks on the suspending openSqliteGameDatabase
 * with the test's application context. The assertions pin exact names, counts, order and values,
 * so a change to the shipped data or to a query's ordering shows up here.
 */
package com.mivono.redgaugerise.data.game

import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.DamageType
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.HuntingKind
import com.mivono.redgaugerise.model.MaterialSourceKind
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.model.QuestRank
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the shipped rise.sqlite asset the way DatabaseModule does and checks the answers against rise.sql. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SqliteGameDatabaseTest {
    // Robolectric makes a new application per test, so each test opens the asset afresh.
    private fun open(): SqliteGameDatabase =
        runBlocking { openSqliteGameDatabase(ApplicationProvider.getApplicationContext()) }

    @Test fun damageInputsComeFromTheRightColumns() {
        val db = open()
        // Long swords come back in the database's order, which the test pins down; Galecutter is
        // last, so the next line reads it.
        assertEquals(
            listOf("Ironline Blade I", "Ironline Blade II", "Ember Tachi I", "Ember Tachi II", "Mirefang Katana", "Galecutter"),
            db.weapons(WeaponType.LongSword).map { it.name },
        )
        val blade = db.weapons(WeaponType.LongSword).last()
        // elementValue is the stored integer 280, not a scaled value.
        assertEquals(listOf(200, 15, 10, 280), listOf(blade.attack, blade.affinity, blade.defenseBonus, blade.elementValue))
        assertEquals(WeaponElement.Thunder, blade.element)
        // The base bar and the Handicraft extension are separate seven-value Sharpness objects;
        // this weapon's extension fills only the last two.
        assertEquals(Sharpness(30, 30, 50, 60, 100, 60, 20), blade.sharpness)
        assertEquals(Sharpness(0, 0, 0, 0, 0, 20, 30), blade.handicraft)
        // Slot rows (level, count) expand and sort largest first.
        assertEquals(listOf(3, 1), blade.slots)
        // A bow with two level-1 slots yields two entries of 1.
        assertEquals(listOf(1, 1), db.weapon("Huntsman Bow II")!!.slots)
        // A bow has no sharpness bar, so the value is null.
        assertNull(db.weapon("Galewing Bow")!!.sharpness)

        val moves = db.motionValues(WeaponType.LongSword)
        // All eight long sword moves, each named once, so single below finds exactly one.
        assertEquals(8, moves.size)
        val release = moves.single { it.name == "Crimson Release" }
        assertEquals(110, release.motionValue)
        assertEquals(1.5, release.elementModifier, 0.0)
        // Crimson Release is tied to the spirit_red state id, the same state the EFA test selects.
        assertEquals("spirit_red", release.requiredWeaponStateId)
        val flash = moves.single { it.name == "Sheathe Flash" }
        // This move halves status but keeps element at 1.0, and ignores the weapon state for both
        // raw and element.
        assertEquals(listOf(0.5, 1.0), listOf(flash.statusModifier, flash.elementModifier))
        assertTrue(flash.ignoresWeaponStateRaw && flash.ignoresWeaponStateElement)
        assertEquals(DamageType.Blunt, db.motionValues(WeaponType.Gunlance).single { it.name == "Overhead Smash" }.damageType)

        val hitzones = db.monsterHitzones("Mirefang")
        // Sorted by part name, then by state index. Fin has two states, so index 2 is Fin in state
        // 1.
        assertEquals(listOf("Body" to 0, "Fin" to 0, "Fin" to 1, "Head" to 0, "Tail" to 0), hitzones.map { it.partName to it.stateIndex })
        // The whole row for that entry, with its localized part name "Dorsal Fin".
        assertEquals(
            MonsterHitzone("Mirefang", "Fin", "Dorsal Fin", 1, 52, 36, 56, 12, 0, 12, 35, 12),
            hitzones[2],
        )
    }

    @Test fun armourAndDecorationsAreFoundByPartAndBySkill() {
        val db = open()
        val chests = db.armors(ArmorPart.Chest)
        // Exactly five chest pieces, all tagged Chest, and not a part filtered afterwards.
        assertEquals(5, chests.size)
        assertTrue(chests.all { it.part == ArmorPart.Chest })
        // A female-only piece, which the gender checks of the search test rely on.
        assertEquals(Gender.Female, chests.single { it.name == "Mirescale Vest" }.gender)

        // By skill: ordered by the set's sort order, then part; each piece carries the skill at its level.
        val fury = db.armorsWithSkill("Raw Fury")
        assertEquals(
            listOf(
                "Emberhide Helm" to 1, "Emberhide Mail" to 1, "Emberhide Coil" to 1,
                "Mirescale Mail" to 2, "Mirescale Vest" to 2, "Mirescale Faulds" to 1,
            ),
            fury.map { armor -> armor.name to armor.skills.single { it.skill.name == "Raw Fury" }.level },
        )
        // The coil's slots, sorted largest first like weapon slots.
        assertEquals(listOf(3, 1), db.armor("Galeplume Coil")!!.slots)

        // Every decoration that grants Raw Fury, with the slot level each one needs.
        assertEquals(
            listOf("Fury Jewel 2" to 2, "Fury Jewel+ 4" to 4, "Keen Fury Jewel 4" to 4),
            db.decorationsWithSkill("Raw Fury").map { it.name to it.slotLevel },
        )
        // Only single-skill level-1 jewels give a skill its decoration level.
        assertEquals(2, db.decorationLevelForSkill("Raw Fury"))
        // Critical Boost has a qualifying jewel at slot level 3.
        assertEquals(3, db.decorationLevelForSkill("Critical Boost"))
        // No decoration qualifies for Rallying Spirit, so the answer is null and not 0.
        assertNull(db.decorationLevelForSkill("Rallying Spirit"))
    }

    @Test fun materialSourcesJoinMonsterDropsToQuestsAndListGatheringAndCombinations() {
        val db = open()
        // Embertusk Hide, which drops from a monster and is also a quest reward.
        val hide = db.materialSources("Embertusk Hide")
        // Low-rank drops reach every quest Embertusk appears in at that drop rank; the best chance
        // (palico 50) beats the quest's own 18 % reward, and target rewards need a target quest.
        assertEquals(
            listOf(101 to 50, 102 to 50, 201 to 50),
            hide.hunting.map { it.quest.questNo to it.chance },
        )
        // Every hunting entry here is a palico drop, because 50 is the best chance on offer.
        assertTrue(hide.hunting.all { it.kind == HuntingKind.Palico })
        assertEquals("Ashen Tusks", hide.hunting[0].quest.localizedName)
        // Only the kinds that actually occur are listed.
        assertEquals(setOf(MaterialSourceKind.Monster, MaterialSourceKind.Quest), db.materialSourceKinds("Embertusk Hide"))

        val ore = db.materialSources("Iron Ore")
        // Gathering is ordered by rank, Village, Low, High; within Low, Ashfall Ridge comes before
        // Gale Plateau.
        assertEquals(
            listOf("Ashfall Ridge" to QuestRank.Village, "Ashfall Ridge" to QuestRank.Low, "Gale Plateau" to QuestRank.Low, "Ashfall Ridge" to QuestRank.High),
            ore.gathering.map { it.mapLocalizedName to it.rank },
        )
        // Iron Ore has five kinds of source, and none of them is Monster.
        assertEquals(
            setOf(
                MaterialSourceKind.Quest, MaterialSourceKind.Gathering, MaterialSourceKind.Shop,
                MaterialSourceKind.Meowcenaries, MaterialSourceKind.Exchange,
            ),
            db.materialSourceKinds("Iron Ore"),
        )

        val tonic = db.materialSources("Herbal Tonic")
        // Herbal Tonic has exactly one combination, and its ingredients come back in this order.
        assertEquals(listOf("Bitterleaf Herb", "Honey Drop"), tonic.combinations.single().ingredients.map { it.name })
        // The material row itself carries the shop price.
        assertEquals(30, tonic.material.shopPrice)
    }

    /**
     * The fr qualifier gives the application a French locale for this test only.
     */
    @Test @Config(qualifiers = "fr")
    fun namesFallBackToEnglishThenToTheKey() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // French is picked as the language, so the fallbacks below really run.
        assertEquals("fr", LocalizationStore.pickLanguage(context.resources.configuration.locales[0]))
        val db = open()
        // Only English rows ship, so a French device reads the English text, not the bare key.
        assertEquals("Fury Jewel [2]", db.decoration("Fury Jewel 2")!!.localizedName)
        assertEquals("Dorsal Fin", db.monsterHitzones("Mirefang").first { it.partName == "Fin" }.localizedPartName)
        assertEquals("Spirit Cleave I", db.motionValues(WeaponType.LongSword).single { it.name == "Spirit Cleave 1" }.localizedName)
        // Armour parts have display names too; Helm shows as "Head".
        assertEquals("Head", db.displayName(ArmorPart.Helm))
        // A key with no row in either language gives the text after the colon.
        assertEquals("brute_wyvern", db.displayNameForSpecies("brute_wyvern"))
        // "move:Unlisted Move" has no row, so it shows as "Unlisted Move".
        assertEquals("Unlisted Move", db.term("move:Unlisted Move"))
    }
}
