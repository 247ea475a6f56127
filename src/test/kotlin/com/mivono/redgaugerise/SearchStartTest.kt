/*
 * Drives MainActivity's Search tab under Robolectric from start to finish. Each test first unlocks
 * the whole inventory from the hub or imports a shared build link, then closes the search
 * tutorial. It sets a weapon type and targets through pickers, runs a search, and checks the
 * result rows, saved builds or saved searches. The helpers share the compose rule and the scenario
 * field, and a test must first call openSearchWithInventory, importCritBuild, or its own launch,
 * because those create the activity. Result rows are found by a description containing "Defense:"
 * and read back as their merged texts and description, so order and contents can be checked as
 * values. A last class checks ReviewRequest's counter against plain shared preferences without
 * launching the activity.
 */
package com.mivono.redgaugerise

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Search tab through MainActivity, on the shipped game data with an inventory unlocked through the app. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Set by whichever step launches the activity; close() closes it when set, and the recreate
     * test reaches the activity through it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    /**
     * Searches the unmerged tree, so a text inside a merged row or field matches on its own; the
     * wait is fifteen seconds, longer than the ten-second waits elsewhere.
     */
    private fun waitFor(text: String, substring: Boolean = false) {
        rule.waitUntil(15_000) {
            rule.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun waitForRow(description: String) {
        // A substring match lets a prefix such as "Selected: " wait for any picker row at all.
        rule.waitUntil(15_000) { rule.onAllNodes(hasContentDescription(description, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * The Button role separates the form's Search button from the Search tab and other nodes with
     * the same text.
     */
    private fun button(text: String) =
        rule.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    /**
     * Unlocks the whole inventory from the Inventory hub, runs [onInventory] there, then opens the Search tab; its
     * tutorial opens by itself.
     */
    private fun openSearchWithInventory(onInventory: () -> Unit = {}) {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Unlock all").performClick()
        // The first tap brings up a second Unlock all control, and the last node with that text is
        // the one confirmed.
        rule.onAllNodesWithText("Unlock all").onLast().performClick()
        rule.waitUntil(10_000) {
            // The Weapons row reaching the expected count marks the unlock as done before anything
            // else runs.
            rule.onAllNodes(hasText("Weapons") and hasText("36")).fetchSemanticsNodes().isNotEmpty()
        }
        // Runs while still on the hub, e.g. makeTalisman, before the Search tab is opened.
        onInventory()
        rule.onNodeWithText("Search").performClick()
        waitFor("How to search")
        // The tutorial must be closed before the form can be used; the form shows Untitled once it
        // is gone.
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Untitled")
    }

    private fun chooseLongSword() {
        rule.onNodeWithText("Great Sword").performClick()
        // The form starts on Great Sword; tapping it lists the types, and the last Long Sword node
        // is the list's entry.
        rule.onAllNodesWithText("Long Sword").onLast().performClick()
        waitFor("Long Sword")
    }

    /** Taps each skill in the skill level picker the given number of times (each tap is one level up). */
    private fun pickTargetSkills(vararg taps: Pair<String, Int>) {
        rule.onNodeWithContentDescription("Edit: Target skills").performClick()
        waitFor("Raw Fury")
        for ((skill, count) in taps) {
            // Scrolling first composes the skill's row so that the taps can find it.
            scrollListTo(skill)
            repeat(count) { rule.onAllNodesWithText(skill).onFirst().performClick() }
        }
        rule.onNodeWithContentDescription("Back").performClick()
        // Waits until the first skill shows on the form, which proves the picker closed and kept
        // the choice.
        waitFor(taps.first().first)
    }

    /** Scrolls the screen's lazy list until a row with [text] is composed. */
    private fun scrollListTo(text: String) {
        // Throws if no row ever matches, which the exclusion test relies on to show that a row is
        // absent.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    }

    private fun runSearch() {
        button("Search").performClick()
    }

    @Test fun twoTargetSkillsFromTheSkillLevelPickerAreReachedByTheResults() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1, "Protective Polish" to 1)
        runSearch()
        // Results, then a line containing "found", must both show before the rows are checked.
        waitFor("Results")
        waitFor("found", substring = true)
        // Only the Mirescale Helm carries Protective Polish.
        waitFor("Mirescale Helm")
    }

    /** The result rows, top to bottom, each as its merged texts and its content description. */
    private fun resultRows(): List<Pair<List<String>, String>> =
        rule.onAllNodes(hasContentDescription("Defense:", substring = true)).fetchSemanticsNodes()
            .sortedBy { it.boundsInRoot.top }
            .map { node ->
                val texts = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
                // Each row is one merged node: Text lists every text inside it, and its
                // descriptions are joined into one string for stat lookups; sorting by top edge
                // puts rows in on-screen order whatever order the tree returns them in.
                texts to node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.joinToString()
            }

    /**
     * Reads the signed number after "Name: " in the row's description, e.g. "Fire: -2" gives -2;
     * the !! fails the test when the stat is missing.
     */
    private fun resistance(row: Pair<List<String>, String>, name: String): Int =
        Regex("$name: (-?\\d+)").find(row.second)!!.groupValues[1].toInt()

    private fun assertSortedByFire() {
        val fire = resultRows().map { resistance(it, "Fire") }
        // At least two rows are needed, or a single row would pass as sorted without proving
        // anything.
        assertTrue("rows $fire", fire.size > 1)
        // Values must be non-increasing, e.g. [3, 1, -2] passes and [1, 3] fails.
        assertEquals(fire.sortedDescending(), fire)
    }

    // A tall window composes every result row.
    @Config(qualifiers = "w360dp-h4000dp")
    @Test fun resultsSortedByFireResistanceStaySortedForTheNextSearch() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        runSearch()
        waitFor("Results")
        rule.onNodeWithContentDescription("Sort").performClick()
        rule.onNodeWithText("Fire resistance").performClick()
        // Lets the list recompose in the new order before its rows are read.
        rule.waitForIdle()
        assertSortedByFire()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Long Sword")
        runSearch()
        waitFor("Results")
        assertSortedByFire()
    }

    /**
     * Endings that tell armor pieces apart from the weapon and skills among a row's texts; a text
     * counts only when it ends with a space followed by one of these words.
     */
    private val armorNames = listOf("Helm", "Cap", "Crown", "Mail", "Vest", "Gloves", "Braces", "Vambraces", "Belt", "Coil", "Faulds", "Boots", "Greaves")

    /** The first armor piece named in the first result row. */
    private fun firstArmorOfFirstRow(): String =
        resultRows().first().first.first { text -> armorNames.any { text.endsWith(" $it") } }

    @Test fun aLoadoutSavedAsABuildIsListedInTheBuildPicker() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        runSearch()
        waitFor("Results")
        // Opening the top row shows that loadout's build detail.
        rule.onAllNodes(hasContentDescription("Defense:", substring = true)).onFirst().performClick()
        waitFor("Build")
        // button() targets the detail's Save button rather than any other Save text.
        button("Save").performClick()
        waitFor("Save build")
        rule.onNode(hasSetTextAction()).performTextReplacement("Handy set")
        // The dialog's confirm button is the last Save node, after the detail's own Save button.
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Results")
        rule.onNodeWithContentDescription("Back").performClick()
        // From the results, Back leads to the form, whose menu lists saved builds under New search
        // from build.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("New search from build").performClick()
        waitFor("Choose a build")
        waitFor("Handy set")
    }

    @Test fun anExcludedArmorPieceNoLongerAppearsInTheNextSearch() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        runSearch()
        waitFor("Results")
        // Read before the row is opened, because the name is needed for the exclude control and
        // for the checks that follow.
        val piece = firstArmorOfFirstRow()
        rule.onAllNodes(hasContentDescription("Defense:", substring = true)).onFirst().performClick()
        waitFor("Build")
        // The exclude control carries the piece's name and must be scrolled into view on the build
        // detail.
        rule.onNodeWithContentDescription("Exclude from search: $piece").performScrollTo().performClick()
        rule.onNodeWithText("Exclude").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Results")
        // Two backs: build detail to results, then results to the form.
        rule.onNodeWithContentDescription("Back").performClick()
        // The search form lists the exclusion.
        waitFor(piece)
        runSearch()
        waitFor("Results")
        // A non-empty list gives the absence check below something to scroll through.
        assertTrue(resultRows().isNotEmpty())
        // No row of the list holds the piece.
        assertTrue(runCatching { scrollListTo(piece) }.isFailure)
    }

    @Test fun aRampageSkillFromItsPickerIsTheSearchsRampageTarget() {
        openSearchWithInventory()
        chooseLongSword()
        // The rampage field sits lower on the form, so it is scrolled into view.
        rule.onNodeWithContentDescription("Edit: Rampage skills").performScrollTo().performClick()
        waitFor("Edge Tempering I")
        rule.onNodeWithText("Edge Tempering I").performClick()
        // Picking a rampage skill returns straight to the form.
        waitFor("Untitled")
        // Uses the unmerged tree because the skill name sits inside a merged form field.
        rule.onNodeWithText("Edge Tempering I", useUnmergedTree = true).assertExists()
        runSearch()
        waitFor("Results")
        assertTrue(resultRows().isNotEmpty())
    }

    @Test fun aResultsEfaDetailOpensFromItsLoadout() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        runSearch()
        waitFor("Results")
        rule.onAllNodes(hasContentDescription("Defense:", substring = true)).onFirst().performClick()
        // Effective attack shows on the build detail once the loadout opens.
        waitFor("Effective attack")
        rule.onNodeWithText("No config", substring = true).performClick()
        // The EFA detail's config picker, at "none" while no EFA config exists.
        waitFor("Config")
        rule.onNodeWithText("Effective attack").assertExists()
    }

    @Test fun aTargetNothingReachesShowsTheNoResultMessage() {
        openSearchWithInventory()
        chooseLongSword()
        // Adrenal Surge comes only from one armor piece, at level 1; it is not among the long sword's
        // recommended skills, which the picker shows first.
        rule.onNodeWithContentDescription("Edit: Target skills").performClick()
        waitFor("Raw Fury")
        // Tapped so that the list reaches past the recommended skills to Adrenal Surge.
        rule.onNodeWithText("Recommended").performClick()
        scrollListTo("Adrenal Surge")
        // Three taps ask for level 3, while its only source gives level 1, so no build can reach
        // it.
        repeat(3) { rule.onAllNodesWithText("Adrenal Surge").onFirst().performClick() }
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Adrenal Surge")
        runSearch()
        waitFor("No builds found")
    }

    @Test fun stopEndsARunningSearch() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Hide Plating" to 1)
        // Changes the 5 to 200, choosing the last 200 node in the list that opens, so the search
        // has more to find before it ends.
        rule.onNodeWithText("5").performScrollTo().performClick()
        rule.onAllNodesWithText("200").onLast().performClick()
        runSearch()
        // Stop is tapped at once, while the search is still running.
        button("Stop").performClick()
        // Either ending counts: stopped with some builds or with none; the wait allows up to a
        // minute for the stop to take effect.
        rule.waitUntil(60_000) {
            rule.onAllNodesWithText("Results").fetchSemanticsNodes().isNotEmpty() ||
                rule.onAllNodesWithText("No builds found").fetchSemanticsNodes().isNotEmpty()
        }
        if (rule.onAllNodesWithText("Results").fetchSemanticsNodes().isNotEmpty()) {
            waitFor("found", substring = true)
            val found = rule.onNode(hasText("found", substring = true)).fetchSemanticsNode()
                .config[SemanticsProperties.Text].first().text.substringBefore(" ").toInt()
            assertTrue("found $found", found < 200)
        }
    }

    @Test fun aSavedSearchLoadsBackAfterAChange() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        rule.onNodeWithContentDescription("More options").performClick()
        // Saving a new search asks for a name first.
        rule.onNodeWithText("Save").performClick()
        waitFor("Save search")
        rule.onNode(hasSetTextAction()).performTextReplacement("Handy search")
        // The dialog's confirm is the last Save node, after the menu item.
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Handy search")
        // Change it: another weapon type.
        chooseGreatSword()
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Saved searches").performClick()
        waitFor("Handy search")
        rule.onNodeWithText("Handy search").performClick()
        waitFor("Long Sword")
        // The loaded search must bring back its skill along with its weapon type.
        rule.onNodeWithText("Handicraft", useUnmergedTree = true).assertExists()
        // "Save" on the open search stores the change under its own name.
        chooseGreatSword()
        menu("Save")
        // The app's database file is read directly, so the check sees what was stored rather than
        // what the screen shows.
        val stored = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("redgaugerise.db").path
        // The save resumes on the main thread between its reads, so each check lets it run first.
        rule.waitUntil(15_000) {
            rule.waitForIdle()
            // Opened read-only and closed on every poll; the wait ends only when the row named
            // Handy search holds great_sword.
            SQLiteDatabase.openDatabase(stored, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT weapon_type FROM search WHERE name = ?", arrayOf("Handy search")).use { it.moveToFirst() && it.getString(0) == "great_sword" }
            }
        }
        menu("Saved searches")
        waitFor("Handy search")
        rule.onNodeWithText("Handy search").performClick()
        // Loading again now gives Great Sword, with Handicraft kept.
        waitFor("Great Sword")
        rule.onNodeWithText("Handicraft", useUnmergedTree = true).assertExists()
    }

    /** From the Long Sword to the Great Sword, the type menu's first row. */
    private fun chooseGreatSword() {
        // Tapping the current type opens the type list; the last Great Sword node is the list's
        // row.
        rule.onNodeWithText("Long Sword").performClick()
        rule.onAllNodesWithText("Great Sword").onLast().performClick()
        // Waiting for Long Sword to vanish is the sign of the change, because Great Sword text may
        // already be on screen.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Long Sword").fetchSemanticsNodes().isEmpty() }
    }

    /** Opens the search form's menu and taps [item]. */
    private fun menu(item: String) {
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText(item).performClick()
    }

    /** Types [name] into the open name dialog, confirms with [confirm] and waits for the dialog to close. */
    private fun nameDialog(name: String, confirm: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(name)
        // The confirm button is the last node with that text; the wait ends when no text field is
        // left, which means the dialog has closed.
        rule.onAllNodesWithText(confirm).onLast().performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun aSearchSavedAsASecondNameIsRenamedAndTheFirstIsSwipeDeleted() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1)
        menu("Save")
        nameDialog("Handy search", "Save")
        // Save as stores a copy under a new name, and the form then carries that name.
        menu("Save as…")
        nameDialog("Second search", "Save")
        waitFor("Second search")
        // Rename acts on the open search, which is now Second search.
        menu("Rename")
        nameDialog("Renamed search", "Done")
        waitFor("Renamed search")
        menu("Saved searches")
        waitFor("Handy search")
        // Rename changed Second search in place, so only Handy search and Renamed search are
        // listed.
        rule.onNodeWithText("Renamed search").assertExists()
        rule.onNodeWithText("Second search").assertDoesNotExist()
        // A left swipe on the row deletes it from the list.
        rule.onNodeWithText("Handy search").performTouchInput { swipeLeft() }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Handy search").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Renamed search").assertExists()
    }

    /** A talisman with Raw Fury and Keen Eye made in the charm editor of the Inventory hub. */
    private fun makeTalisman() {
        rule.onNodeWithText("Charms").performScrollTo().performClick()
        waitFor("No charms")
        // With no charms yet, the first Add starts a new charm; the second, on the editor, opens
        // the skill picker.
        rule.onAllNodesWithContentDescription("Add").onFirst().performClick()
        waitFor("New charm")
        rule.onAllNodesWithContentDescription("Add").onFirst().performClick()
        waitFor("Target skills")
        rule.onNodeWithText("Raw Fury").performClick()
        rule.onNodeWithText("Keen Eye").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("New charm")
        // Done stores the charm, and the charm list then shows its Raw Fury skill.
        rule.onNodeWithText("Done").performClick()
        waitFor("Raw Fury")
        rule.onNodeWithContentDescription("Back").performClick()
    }

    /** Locks the armor piece [name] in the armor picker and goes back to the search form. */
    private fun lockArmor(name: String) {
        rule.onNodeWithText("Armor").performScrollTo().performClick()
        waitFor("Select armor")
        // The picker's rows come with the inventory, read off the main thread.
        waitForRow("Selected: ")
        scrollListTo(name)
        // Each picker row's toggle is described as "Selected: " plus the piece's name.
        rule.onNodeWithContentDescription("Selected: $name").performClick()
        rule.onNodeWithContentDescription("Back").performClick()
    }

    @Config(qualifiers = "w360dp-h4000dp")
    @Test fun aWeaponAnArmorPieceAndATalismanLockedThroughTheirPickersAreInTheResults() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Unlock all").performClick()
        rule.onAllNodesWithText("Unlock all").onLast().performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("Weapons") and hasText("36")).fetchSemanticsNodes().isNotEmpty()
        }
        makeTalisman()
        rule.onNodeWithText("Search").performClick()
        waitFor("How to search")
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Untitled")
        chooseLongSword()
        pickTargetSkills("Raw Fury" to 1)
        rule.onNodeWithText("Weapon").performScrollTo().performClick()
        waitFor("Galecutter")
        // Locks Galecutter in the weapon picker.
        rule.onNodeWithContentDescription("Selected: Galecutter").performScrollTo().performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        lockArmor("Galeplume Coil")
        rule.onNodeWithText("Charm").performScrollTo().performClick()
        waitFor("Select charm")
        waitForRow("Selected: Raw Fury")
        // A charm row's description starts with its first skill, so a substring match finds it
        // whatever follows.
        rule.onNode(hasContentDescription("Selected: Raw Fury", substring = true)).performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Long Sword")
        runSearch()
        waitFor("Results")
        val rows = resultRows()
        assertTrue(rows.isNotEmpty())
        // Every row must hold the locked weapon and armor piece.
        assertTrue(rows.all { row -> "Galecutter" in row.first && "Galeplume Coil" in row.first })
        // Every row must also have a text naming both charm skills, one that starts with Raw Fury
        // and contains Keen Eye.
        assertTrue(rows.all { row -> row.first.any { it.startsWith("Raw Fury") && "Keen Eye" in it } })
    }

    @Config(qualifiers = "w360dp-h4000dp")
    @Test fun aCharmLockedInItsPickerStaysLockedWhenTheScreenIsRecreated() {
        // makeTalisman runs on the hub, so the charm exists before the Search tab opens.
        openSearchWithInventory(::makeTalisman)
        rule.onNodeWithText("Charm").performScrollTo().performClick()
        waitFor("Select charm")
        waitForRow("Selected: Raw Fury")
        rule.onNode(hasContentDescription("Selected: Raw Fury", substring = true)).performClick()
        // Recreating the activity rebuilds the screen; the lock must still be there afterwards.
        scenario!!.recreate()
        waitForRow("Selected: Raw Fury")
        rule.onNode(hasContentDescription("Selected: Raw Fury", substring = true)).assertIsOn()
    }

    @Config(qualifiers = "w360dp-h4000dp")
    @Test fun aLockedPieceForTheOtherGenderIsDroppedWhenTheGenderChanges() {
        openSearchWithInventory()
        lockArmor("Mirescale Vest")
        // Exactly one piece is selected.
        waitFor("1 selected")
        // Gender starts at Both; choosing Male drops the locked Mirescale Vest, so the "1
        // selected" line must go away.
        rule.onNodeWithText("Both").performScrollTo().performClick()
        rule.onAllNodesWithText("Male").onLast().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isEmpty() }
    }

    /** Opens a share link of a Galecutter and Galeplume Mail build and saves it as "Crit build" on the import screen. */
    private fun importCritBuild() {
        server.serveBundled()
        val build = ExportBuild(name = "Crit build", weaponName = "Galecutter", chestName = "Galeplume Mail")
        // Builds a share URL from an export file of the build; the activity receives it as an
        // ACTION_VIEW intent.
        val link = Uri.parse(ShareLink.url(ExportFile.buildFile(build, "Crit build")))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setClass sends the intent straight to MainActivity instead of resolving it through
        // intent filters.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, link).setClass(context, MainActivity::class.java))
        // The import screen lists the build's chest piece.
        waitFor("Galeplume Mail", substring = true)
        rule.onNodeWithText("Save").performClick()
        // The first Save opens a dialog, and its last Save node confirms it.
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Adjust in search")
    }

    @Test fun adjustInSearchOnTheShareImportScreenLandsOnTheSearchTab() {
        importCritBuild()
        rule.onNodeWithText("Adjust in search").performClick()
        waitFor("How to search")
        rule.onNodeWithContentDescription("Back").performClick()
        // The build's weapon type and skills are the search's targets.
        waitFor("Long Sword")
        waitFor("Critical Boost")
    }

    @Test fun aNewSearchFromASavedBuildTakesItsWeaponTypeAndSkills() {
        importCritBuild()
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Search").performClick()
        waitFor("How to search")
        rule.onNodeWithContentDescription("Back").performClick()
        // A fresh form starts on Great Sword, so seeing Long Sword later proves the build's type
        // was taken.
        waitFor("Great Sword")
        menu("New search from build")
        waitFor("Choose a build")
        waitFor("Crit build")
        rule.onNodeWithText("Crit build").performClick()
        waitFor("Long Sword")
        waitFor("Critical Boost")
    }
}

/** ReviewRequest counts build saves in the preferences and says "ask" once, at the count it sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewRequestTest {
    @Test fun recordBuildSaveSaysAskAtTheSetCountAndNotBefore() {
        // A preferences file of its own keeps this counter apart from any other stored values.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("review-test", Context.MODE_PRIVATE)
        // Records one save past the threshold and collects the answer from each call.
        val answers = (1..ReviewRequest.ASK_AT_BUILD_SAVES + 1).map { ReviewRequest.recordBuildSave(prefs) }
        // The expected answers are false before the threshold, true exactly at it and false after
        // it; with a threshold of 3 that gives [false, false, true, false].
        assertEquals(List(ReviewRequest.ASK_AT_BUILD_SAVES - 1) { false } + true + false, answers)
    }
}
