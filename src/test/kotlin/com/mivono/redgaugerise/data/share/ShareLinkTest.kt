/*
 * Round-trips builds and searches through ShareLink's URL form and checks which URLs it refuses.
 * throughLink encodes an ExportFile with ShareLink.url, parses the string back with Uri.parse and
 * ShareLink.envelopeFrom, and asserts the decoded file equals the input before returning it. The
 * first test then resolves the decoded build and search against the bundled game database, so
 * names must turn into real items. The second test needs only the URL codec and opens no database.
 */
package com.mivono.redgaugerise.data.share

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.CompactDecoration
import com.mivono.redgaugerise.model.CompactRampageDecoration
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportCharm
import com.mivono.redgaugerise.model.ExportEmptySlot
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.ExportQuriousArmor
import com.mivono.redgaugerise.model.ExportResistance
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareLinkTest {

    /**
     * The `!!` turns a refused link into a failure, and the equality check covers every field
     * before any lookup runs.
     */
    private fun throughLink(file: ExportFile): ExportFile =
        ShareLink.envelopeFrom(Uri.parse(ShareLink.url(file)))!!.also { assertEquals(file, it) }

    @Test fun aBuildAndASearchSurviveTheLink() = runBlocking {
        // Needed because toLoadout and toSearch resolve names and type strings against game data.
        val gameDb = openSqliteGameDatabase(ApplicationProvider.getApplicationContext())
        val build = ExportBuild(
            name = "Crit build",
            weaponName = "Galecutter",
            helmName = "Galeplume Crown",
            chestName = "Galeplume Mail",
            charm = ExportCharm(listOf(CompactSkillLevel("Critical Boost", 1)), listOf(2, 1)),
            decorations = listOf(CompactDecoration("Crit Jewel 3", "chest", 0)),
            rampageDecorations = listOf(CompactRampageDecoration("Tempering Sigil I", 0)),
            quriousArmors = listOf(
                ExportQuriousArmor("Galeplume Mail", "chest", 60, 0, 0, 0, 0, 0, listOf(CompactSkillLevel("Raw Fury", 1)), listOf(3, 1)),
            ),
        )
        // The decoded build must resolve into a Loadout whose items are the named ones.
        val loadout = throughLink(ExportFile.buildFile(build, "Crit build")).build!!.toLoadout(gameDb)
        // Names without a qurious entry become base items.
        assertEquals("Galecutter", (loadout.weapon as WeaponItem.Base).weapon.name)
        assertEquals("Galeplume Crown", (loadout.helm as ArmorItem.Base).name)
        // The chest has a qurious entry, so it becomes a Qurious item with that entry's defense
        // 60, slots 3 and 1 and skill, not the base Galeplume Mail's.
        val chest = (loadout.chest as ArmorItem.Qurious).quriousArmor
        assertEquals(60 to listOf(3, 1), chest.defense to chest.slots)
        assertTrue(chest.skills.any { it.skill.name == "Raw Fury" && it.level == 1 })
        assertEquals(listOf("Critical Boost" to 1), loadout.charm!!.skills.map { it.skill.name to it.level })
        assertEquals(listOf(2, 1), loadout.charm!!.slots)
        // Each decoration keeps its slot index, and the "chest" string becomes
        // EquipmentType.Chest.
        assertEquals(
            listOf(Triple("Crit Jewel 3", EquipmentType.Chest, 0)),
            loadout.decorationAssignments.map { Triple(it.decoration.name, it.equipmentType, it.slotIndex) },
        )
        assertEquals(listOf("Tempering Sigil I"), loadout.rampageDecorationAssignments.map { it.rampageDecoration.name })

        // Weapon type, resistance and gender travel as strings, and toSearch maps them back to
        // enums.
        val search = ExportSearch(
            weaponType = "long_sword",
            targetSkillLevels = listOf(CompactSkillLevel("Critical Boost", 3), CompactSkillLevel("Weak Point Hunter", 2)),
            targetRampageSkillNames = listOf("Edge Tempering I"),
            resistanceRequirements = listOf(ExportResistance("fire", 3)),
            emptySlotRequirements = listOf(ExportEmptySlot(2, 1)),
            gender = "female",
        )
        val restored = throughLink(ExportFile.searchFile(search, "Crit search")).search!!.toSearch(gameDb)
        assertEquals(WeaponType.LongSword, restored.weaponType)
        assertEquals(listOf("Critical Boost" to 3, "Weak Point Hunter" to 2), restored.targetSkillLevels.map { it.skill.name to it.level })
        assertEquals(listOf("Edge Tempering I"), restored.targetRampageSkills.map { it.name })
        // "fire" resolves to the resistance enum whose name, lowercased, is fire.
        assertEquals(listOf("fire" to 3), restored.resistanceRequirements.map { it.resistance.name.lowercase() to it.minimumValue })
        assertEquals(listOf(EmptySlotRequirement(2, 1)), restored.emptySlotRequirements)
        assertEquals(Gender.Female, restored.gender)
    }

    @Test fun aForeignOrBrokenLinkIsRefused() {
        // A minimal search. Only its payload after ?d= is reused below.
        val url = ShareLink.url(ExportFile.searchFile(ExportSearch("long_sword")))
        val payload = url.substringAfter("?d=")
        // The same payload under a second accepted host and path also decodes.
        assertNotNull(ShareLink.envelopeFrom(Uri.parse("https://legacy.example/redgauge-rise/search/import?d=$payload")))
        // Every variant must come back null: another host, plain http, the second host with a
        // different path, a /view path, no payload, half the payload, and a replaced payload.
        // assertNull takes the URL as its message, so a failure names the case.
        listOf(
            url.replace("https://share.example", "https://other.example"),
            url.replace("https://", "http://"),
            "https://legacy.example/en/search/import?d=$payload",
            url.replace("/import?", "/view?"),
            url.substringBefore("?d="),
            url.replace(payload, payload.take(payload.length / 2)),
            url.replace(payload, "bm90LWpzb24"),
        ).forEach { assertNull(it, ShareLink.envelopeFrom(Uri.parse(it))) }
    }
}
