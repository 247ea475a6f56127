/*
 * Drives the Builds tab end to end under Robolectric, with every build entering the app the way a
 * user receives it. A share-link URL is built from an ExportBuild, launched as an ACTION_VIEW
 * intent, saved on the import screen under a chosen name, and then found on the Builds list. Each
 * test first calls serveBundled on the server rule and then chains importBuild and openBuild. Both
 * helpers wait on visible text instead of sleeping, so each step runs only after the screen has
 * caught up with the database. The scenario field holds the one live activity; importBuild closes
 * any earlier one before relaunching, and close() ends the last one after the test.
 */
package com.mivono.redgaugerise

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Builds tab from MainActivity: builds come in as a user gets them, through a share link's import screen. */
@RunWith(RobolectricTestRunner::class)
class BuildsStartTest {
    /**
     * Every test calls serveBundled on this rule before MainActivity is launched.
     */
    @get:Rule val server = UpdateServerStub()
    /**
     * An empty compose rule owns no activity; it attaches to whatever ActivityScenario launches,
     * which is why each test launches MainActivity itself.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Null until the first launch, then replaced by every import, so it always refers to the
     * activity the rule is currently looking at.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * The null check covers a test that fails before anything was launched.
     */
    @After fun close() {
        scenario?.close()
    }

    /**
     * The ExportBuild is wrapped as a build file under the same name, and ShareLink.url turns that
     * file into the link text the import screen reads.
     */
    private fun link(name: String) = ShareLink.url(ExportFile.buildFile(sharedBuild(name), name))

    /**
     * Every shared build has the same weapon and chest piece, so the import screen and the build
     * detail can both be recognised by the text Galeplume Mail, whatever the build is called.
     */
    private fun sharedBuild(name: String) = ExportBuild(name = name, weaponName = "Galecutter", chestName = "Galeplume Mail")

    /**
     * Polls for up to 10 seconds until at least one node shows [text]; with substring true, a
     * longer label that contains it also counts. A missing text fails the test by timeout, not by
     * an assertion.
     */
    private fun waitFor(text: String, substring: Boolean = false) {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens [url] as the system would hand it to the app, and saves the build under [name] on the import screen. */
    private fun importBuild(url: String, name: String) {
        // Only one activity is kept, so node lookups after the relaunch see the new screen alone.
        scenario?.close()
        // The explicit class makes the VIEW intent go straight to MainActivity, carrying the link
        // as its data the way the system would hand it over.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(context, MainActivity::class.java))
        // The chest piece name appears once the link has been read; Save is not looked for before
        // that.
        waitFor("Galeplume Mail", substring = true)
        rule.onNodeWithText("Save").performClick()
        // The name dialog's field is the only node with a set-text action here, and replacing its
        // text drops whatever the field offered, so the build is stored under [name].
        rule.onNode(hasSetTextAction()).performTextReplacement(name)
        // Two nodes now read Save, the screen's button and the dialog's confirm; the last one
        // found is the dialog's.
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Build saved")
        rule.onNodeWithText("Done").performClick()
        // Done leaves the import screen; the Builds tab then lists the new row once it has loaded
        // from the database, which the final wait covers.
        rule.onNodeWithText("Builds").performClick()
        waitFor(name)
    }

    /**
     * The detail also shows the shared chest piece, so waiting for it means the detail has loaded.
     */
    private fun openBuild(name: String) {
        rule.onNodeWithText(name).performClick()
        waitFor("Galeplume Mail", substring = true)
    }

    @Test fun aSavedBuildIsListedFiltersByFavouriteAndOpens() {
        server.serveBundled()
        importBuild(link("Crit build"), "Crit build")
        // Favorites is a toggle. The first click filters the list and the unfavoured build
        // disappears, the second clears the filter, the row's star then marks the build, and the
        // third click filters again with the build still shown.
        rule.onNodeWithText("Favorites").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Crit build").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Favorites").performClick()
        rule.onNodeWithContentDescription("Add to favorites: Crit build").performClick()
        rule.onNodeWithText("Favorites").performClick()
        // The row's description turns from Add to Remove once the favourite is stored, which also
        // shows it passed the filter.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithContentDescription("Remove from favorites: Crit build").fetchSemanticsNodes().isNotEmpty()
        }
        openBuild("Crit build")
        rule.onNodeWithText("Galecutter", substring = true).assertExists()
        // No EFA config has been chosen for this build, which the detail shows as No config.
        rule.onNodeWithText("No config").assertExists()
    }

    /**
     * Both imports come from the same link, giving two builds that differ only in name; renaming
     * the second to the first's name must be refused before a free name is accepted.
     */
    @Test fun aBuildIsRenamedToAFreeNameButNotToATakenOneAndFoundByPartOfItsName() {
        server.serveBundled()
        importBuild(link("Crit build"), "Crit build")
        importBuild(link("Crit build"), "Second build")
        openBuild("Second build")
        rule.onNodeWithContentDescription("Rename").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Crit build")
        // The other builds' names arrive from the database after the build itself has shown.
        waitFor("This name is already in use.")
        // While the name is taken, the dialog's Done button stays disabled.
        rule.onNode(hasText("Done") and isNotEnabled()).assertExists()
        rule.onNode(hasSetTextAction()).performTextReplacement("Gale build")
        rule.onNode(hasText("Done") and isEnabled()).performClick()
        // The dialog closes once the rename is stored; the title then shows the new name.
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Gale build").assertExists()
        // Back on the list, the first build and the renamed one are shown, and the old name Second
        // build is gone.
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Gale build")
        rule.onNodeWithText("Crit build").assertExists()
        rule.onNodeWithText("Second build").assertDoesNotExist()
        // The list's search by part of a name leaves only that build.
        rule.onAllNodesWithContentDescription("Search").onFirst().performClick()
        // The query is lower-case gale yet keeps Gale build, so the match ignores case; Crit build
        // holds no gale and drops out.
        rule.onNode(hasSetTextAction()).performTextInput("gale")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Crit build").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Gale build").assertExists()
    }

    @Test fun aBuildsShareSendsALinkThatImportsBack() {
        server.serveBundled()
        importBuild(link("Crit build"), "Crit build")
        openBuild("Crit build")
        // The share action starts a chooser; Robolectric's shadow records it as the activity's
        // next started intent, and the SEND intent travels inside it as EXTRA_INTENT.
        rule.onNodeWithContentDescription("Share").performClick()
        var sent: Intent? = null
        scenario!!.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The untyped getParcelableExtra is deprecated from API 33 on; the suppression covers
            // this one call.
            @Suppress("DEPRECATION")
            sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT)
        }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        val text = sent!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text starts with a title line holding the build's name; its last line is the link,
        // which is fed back through importBuild.
        assertTrue(text, text.startsWith("RedGaugeRise Build: Crit build\n"))
        importBuild(text.lines().last(), "Crit build again")
        // Importing under a new name keeps the first build listed beside the copy.
        rule.onNodeWithText("Crit build").assertExists()
        openBuild("Crit build again")
        rule.onNodeWithText("Galecutter", substring = true).assertExists()
    }

    /**
     * A config saved in the EFA tab is chosen on a build's detail, and the expected value is
     * computed directly by EFACalculator from the same inputs. After the pick, that value shows as
     * a whole number; one Back later, the detail shows it to one decimal; on the list it is whole
     * again. For example, 187.46 would be shown as 187, then 187.5, then 187.
     */
    @Test fun anEFAConfigChosenForABuildShowsItsValueOnTheDetailAndTheList() {
        server.serveBundled()
        // A Long Sword config made in the EFA tab with what it needs to be saved: a custom sever
        // hitzone (47) and a custom motion value (44), under the offered name "Custom".
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("EFA").performClick()
        rule.onNodeWithContentDescription("Add").performClick()
        // The editor opens on Great Sword; clicking that label opens the weapon type menu, and the
        // last Long Sword node is the menu's item.
        rule.onNodeWithText("Great Sword", useUnmergedTree = true).performClick()
        rule.onAllNodesWithText("Long Sword").onLast().performClick()
        rule.onNodeWithText("Monster", useUnmergedTree = true).performScrollTo().performClick()
        rule.onNodeWithText("Custom").performClick()
        rule.onNodeWithContentDescription("Sever").performTextInput("47")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Motion value", useUnmergedTree = true).performScrollTo().performClick()
        rule.onNodeWithContentDescription("Custom").performTextInput("44")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Save").performClick()
        rule.onAllNodesWithText("Save").onLast().performClick()
        waitFor("Effective attack")
        importBuild(link("Crit build"), "Crit build")
        // The same inputs for the engine: a new config starts at half uptime on each conditional skill.
        val gameDb = runBlocking { openSqliteGameDatabase(context) }
        val config = EFAConfig(
            name = "Custom",
            weaponType = WeaponType.LongSword,
            target = HitzoneTarget(hitzones = Hitzones(sever = 47)),
            motionValue = MotionValueSelection.Custom(44),
            skillUptimes = gameDb.allSkills().filter { it.hasConditionalEfa && !it.isFortify }.map { SkillUptime(it, 0.5) },
        )
        // The build is resolved into a loadout against the same game data the app uses; a null
        // result fails at the !! before any screen is checked.
        val efa = EFACalculator.calculate(sharedBuild("Crit build").toLoadout(gameDb), config, gameDb)!!.efa
        openBuild("Crit build")
        rule.onNodeWithText("No config").performClick()
        waitFor("Config")
        // Tapping the current choice, None, lists the saved configs, where Custom can then be
        // picked.
        rule.onNodeWithText("None").performClick()
        waitFor("Custom")
        rule.onNodeWithText("Custom").performClick()
        waitFor("%.0f".format(efa))
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Custom")
        rule.onNodeWithText("%.1f".format(efa)).assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("%.0f".format(efa))
        rule.onNodeWithText("Crit build").assertExists()
    }

    /**
     * A left swipe on the row deletes the build; the empty-list text shows it is gone.
     */
    @Test fun aSwipedBuildIsDeleted() {
        server.serveBundled()
        importBuild(link("Crit build"), "Crit build")
        rule.onNodeWithText("Crit build").performTouchInput { swipeLeft() }
        waitFor("No saved builds")
        rule.onNodeWithText("Crit build").assertDoesNotExist()
    }
}
