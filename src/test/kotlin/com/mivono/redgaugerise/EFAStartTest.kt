/*
 * Exercises the EFA tab end to end. Configs are built in the editor through its weapon type menu
 * and its sharpness, monster and motion value pickers, saved through a name dialog, and then
 * listed, edited, replaced and deleted. They are also reached from a build's detail and from the
 * Search tab. The helpers chain in order: startOnEfaTab waits for the empty list,
 * newLongSwordConfig opens an editor, the pick and set helpers fill it, and saveNew confirms the
 * offered name. Where a number is checked, the expected value comes from EFACalculator given the
 * same inputs.
 */
package com.mivono.redgaugerise

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.game.openSqliteGameDatabase
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.data.share.toLoadout
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Hitzones
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SkillUptime
import com.mivono.redgaugerise.model.WeaponType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The EFA tab through MainActivity: the config list, the editor with its pickers, saving, and where a config is used. */
@RunWith(RobolectricTestRunner::class)
class EFAStartTest {
    /**
     * Each test calls serveBundled on this rule before MainActivity is launched.
     */
    @get:Rule val server = UpdateServerStub()
    /**
     * The empty rule attaches to whatever activity ActivityScenario starts.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Null until a test launches; close() ends whichever activity was launched last.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    /**
     * Leaves the app on an empty EFA list; the tests that use it count on no config existing yet.
     */
    private fun startOnEfaTab() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("EFA").performClick()
        waitFor("No EFA configs")
    }

    /**
     * Searches the unmerged tree, so a label inside a row whose semantics are merged is still
     * found; polls for up to 10 seconds.
     */
    private fun waitFor(text: String, substring: Boolean = false) {
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Opens the editor's row labelled [label] (a picker or a value row). */
    private fun openRow(label: String) {
        // Scrolls first, because lower rows such as Motion value can sit below the visible part of
        // the editor.
        rule.onNodeWithText(label, useUnmergedTree = true).performScrollTo().performClick()
    }

    /** Picks [move] in the motion value picker; the editor then shows [summary]. */
    private fun pickMove(move: String, summary: String) {
        // The picker closes on a choice, and the row's summary then reads the move with its motion
        // value in brackets, for example Rising Cut (26).
        openRow("Motion value")
        rule.onNodeWithText(move).performScrollTo().performClick()
        waitFor(summary)
    }

    /** A new config for the Long Sword; the editor opens on the stored weapon type (Great Sword here). */
    private fun newLongSwordConfig(switchType: Boolean = true) {
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("EFA config")
        // With switchType false, the test relies on the editor still holding Long Sword from an
        // earlier config in the same test.
        if (switchType) {
            rule.onNodeWithText("Great Sword", useUnmergedTree = true).performClick()
            // The menu's item is the last Long Sword node; the wait below confirms that the editor
            // switched.
            rule.onAllNodesWithText("Long Sword").onLast().performClick()
        }
        waitFor("Long Sword")
    }

    /** Saves a new config: the editor asks for a name, offering [defaultName]; then [landing] shows. */
    private fun saveNew(defaultName: String, landing: String = "Effective attack") {
        rule.onNodeWithText("Save").performClick()
        waitFor("Save config")
        // The dialog's text field must already hold [defaultName]; the test confirms with the last
        // Save, the dialog's, without typing anything.
        rule.onNode(hasText(defaultName) and hasSetTextAction()).assertExists()
        rule.onAllNodesWithText("Save").onLast().performClick()
        // New configs land on the EFA list by default; callers from another screen pass the text
        // that screen shows.
        waitFor(landing)
    }

    @Test fun aConfigWithSharpnessPartAndMoveIsSavedListedEditedAndDeleted() {
        startOnEfaTab()
        newLongSwordConfig()
        openRow("Sharpness")
        rule.onNodeWithText("Peak").performClick()
        // Choosing Auto (with Handicraft) turns the picked Peak into Peak (auto), which the row
        // then shows.
        rule.onNodeWithContentDescription("Auto (with Handicraft)").performClick()
        waitFor("Peak (auto)")
        pickMove("Rising Cut", "Rising Cut (26)")
        openRow("Monster")
        rule.onNodeWithText("Embertusk").performClick()
        // The head has two hitzone states; the first is the unbroken one.
        rule.onAllNodesWithText("Head").onFirst().performClick()
        waitFor("Embertusk - Head")
        // The name offered is the monster's, Embertusk.
        saveNew("Embertusk")
        // Back on the list: the name, then "motion · target".
        waitFor("Embertusk")
        waitFor("Rising Cut (26)")
        rule.onNodeWithText("Embertusk - Head", useUnmergedTree = true).assertExists()

        // Tapping the row by its name reopens the same config in the editor, with its sharpness
        // kept.
        rule.onNodeWithText("Embertusk", useUnmergedTree = true).performClick()
        waitFor("Peak (auto)")
        pickMove("Crescent Sweep", "Crescent Sweep (30)")
        // Saving an existing config goes straight back to the list without the name dialog, and
        // its row then shows only the new move.
        rule.onNodeWithText("Save").performClick()
        waitFor("Effective attack")
        waitFor("Crescent Sweep (30)")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Rising Cut (26)", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

        // A row swiped from the end is deleted once it has slid away.
        rule.onNodeWithText("Embertusk", useUnmergedTree = true).performTouchInput { swipeLeft() }
        // The main clock is pushed on so the slide-away animation ends and the delete it triggers
        // can run.
        rule.mainClock.advanceTimeBy(2_000)
        waitFor("No EFA configs")
    }

    /** Sets a custom target (sever hitzone 47) and a custom motion value (44) in the open editor. */
    private fun setCustomTargetAndMotion() {
        // Custom in the monster picker opens typed hitzones, and only sever is filled, which
        // matches Hitzones(sever = 47) in the engine check.
        openRow("Monster")
        rule.onNodeWithText("Custom").performClick()
        rule.onNodeWithContentDescription("Sever").performTextInput("47")
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Custom")
        openRow("Motion value")
        // In the motion value picker, the custom field is found by its content description,
        // Custom.
        rule.onNodeWithContentDescription("Custom").performTextInput("44")
        rule.onNodeWithContentDescription("Back").performClick()
        // Waiting for 44 confirms that the editor's row took the typed value.
        waitFor("44")
    }

    /** Saves the build [build] as a user gets it, through a share link's import screen. */
    private fun importBuild(build: ExportBuild) {
        // The name field is left as the import screen fills it, so the build is later found under
        // its exported name, Crit build.
        val url = ShareLink.url(ExportFile.buildFile(build, build.name))
        // The scenario is replaced without closing the old one; this helper runs only before any
        // other launch in its test.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(context, MainActivity::class.java))
        waitFor("Galeplume Mail", substring = true)
        rule.onNodeWithText("Save").performClick()
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Build saved")
        rule.onNodeWithText("Done").performClick()
    }

    @Test fun aCustomHitzoneAndMotionValueGiveTheCalculatorsValueOnABuildsEfaScreen() {
        server.serveBundled()
        val build = ExportBuild(name = "Crit build", weaponName = "Galecutter", chestName = "Galeplume Mail")
        importBuild(build)
        rule.onNodeWithText("EFA").performClick()
        waitFor("No EFA configs")
        newLongSwordConfig()
        setCustomTargetAndMotion()
        saveNew("Custom")
        // The list shows the custom motion value, the custom target (under the offered name
        // "Custom") and the typed sever hitzone.
        waitFor("44")
        rule.onAllNodesWithText("Custom", useUnmergedTree = true).assertCountEquals(2)
        rule.onNodeWithText("47", useUnmergedTree = true).assertExists()

        // A build's detail reads No config until one is chosen, and that row leads to the config
        // picker.
        rule.onNodeWithText("Builds").performClick()
        waitFor("Crit build")
        rule.onNodeWithText("Crit build").performClick()
        waitFor("No config")
        rule.onNodeWithText("No config").performClick()
        waitFor("Config")
        rule.onNodeWithText("None").performClick()
        waitFor("Custom")
        rule.onNodeWithText("Custom").performClick()
        // The same inputs for the engine: a new config starts at half uptime on each conditional skill.
        val gameDb = runBlocking { openSqliteGameDatabase(context) }
        val config = EFAConfig(
            name = "Custom",
            weaponType = WeaponType.LongSword,
            target = HitzoneTarget(hitzones = Hitzones(sever = 47)),
            motionValue = MotionValueSelection.Custom(44),
            skillUptimes = gameDb.allSkills().filter { it.hasConditionalEfa && !it.isFortify }.map { SkillUptime(it, 0.5) },
        )
        // toLoadout resolves the named weapon and chest piece against the game data; the !! fails
        // the test if the calculator returns null.
        val efa = EFACalculator.calculate(build.toLoadout(gameDb), config, gameDb)!!.efa
        // The breakdown's header shows the value to one decimal.
        waitFor("Effective attack  %.1f".format(efa))
        // The breakdown shows the config's motion value as typed.
        rule.onNode(hasText("44") and hasParent(hasAnyDescendant(hasText("Motion value"))), useUnmergedTree = true).assertExists()

        // The screen's menu opens the glossary.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Glossary").performClick()
        waitFor("Effective attack: the expected damage of one hit after affinity, sharpness, hitzone and motion value.")
    }

    @Test fun aConfigSavedFromTheSearchsConfigPickerIsChosenForTheSearch() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The Search tab first shows its help, How to search; Back dismisses it and reveals the
        // untitled search.
        rule.onNodeWithText("Search").performClick()
        waitFor("How to search")
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Untitled")
        // The search and the editor both start on the Great Sword.
        rule.onNodeWithText("EFA config", useUnmergedTree = true).performClick()
        // Add in the search's config picker opens the same editor, and no weapon switch is made,
        // so the config keeps the starting type.
        rule.onNodeWithContentDescription("Add").performClick()
        waitFor("Great Sword")
        setCustomTargetAndMotion()
        // After saving, control returns to the search, whose title Untitled marks the landing
        // instead of the EFA list.
        saveNew("Custom", landing = "Untitled")
        // The search's EFA config row reads "label, value".
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("EFA config, Custom")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aTakenNameOffersToReplaceTheConfig() {
        startOnEfaTab()
        newLongSwordConfig()
        openRow("Monster")
        rule.onNodeWithText("Galevane").performClick()
        rule.onNodeWithText("Neck").performScrollTo().performClick()
        waitFor("Galevane - Neck")
        pickMove("Rising Cut", "Rising Cut (26)")
        saveNew("Galevane")
        waitFor("Galevane - Neck")

        // The editor keeps the weapon type last chosen.
        newLongSwordConfig(switchType = false)
        openRow("Monster")
        rule.onNodeWithText("Galevane").performClick()
        rule.onNodeWithText("Body").performClick()
        waitFor("Galevane - Body")
        pickMove("Rising Cut", "Rising Cut (26)")
        // The same monster and move, but Body: only the target differs from the first config, so
        // the offered name clashes.
        rule.onNodeWithText("Save").performClick()
        // The name dialog offers the monster's name, which the first config holds: it says so and
        // its confirm button replaces that config.
        waitFor("Save config")
        waitFor("This name is already in use.")
        // Replace overwrites the Neck config instead of adding a second one. The exact-text count
        // of Galevane below is then 1, because target labels such as Galevane - Body do not match
        // exactly.
        rule.onNodeWithText("Replace").performClick()
        waitFor("Effective attack")
        waitFor("Galevane - Body")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Galevane - Neck", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(1, rule.onAllNodesWithText("Galevane", useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
