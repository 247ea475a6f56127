/*
 * Starts MainActivity on the real Hilt graph and data, with the rule serving an update manifest
 * before each launch. The tests then drive the activity through semantics nodes. They check the
 * inventory counts after Unlock all and Lock all, a backup export and import, the tab layout at
 * two window widths, share links opened by VIEW intents, and update-check recovery. Waits poll the
 * semantics tree for up to 10 s, because data loads asynchronously.
 */
package com.mivono.redgaugerise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportFile
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app as a device starts it: RedGaugeRiseApp and MainActivity from the manifest, the real Hilt graph and data. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Set by start() or by a direct launch; close() skips it while null.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    private fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After fun close() {
        scenario?.close()
    }

    /**
     * Waits until one merged node holds both label and the count as whole texts, so a row with the
     * label but a different count does not match; fails with a timeout after 10 s.
     */
    private fun hubRow(label: String, count: Int) {
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText(label) and hasText(count.toString())).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test fun opensOnInventoryWhoseUnlockAllAndLockAllChangeTheCounts() {
        server.serveBundled()
        start()
        // The hub is found as a heading, so a tab labelled Inventory alone would not match.
        rule.onNode(hasText("Inventory") and isHeading()).assertExists()
        hubRow("Weapons", 0)
        // The first click brings up a second node with the same text, and onLast presses that
        // later node to confirm.
        rule.onNodeWithText("Unlock all").performClick()
        rule.onAllNodesWithText("Unlock all").onLast().performClick()
        // Every weapon, armour set, decoration and rampage decoration the shipped game data holds.
        hubRow("Weapons", 36)
        // These totals rely on the shipped game data, so changing that data changes the expected
        // numbers.
        hubRow("Armor sets", 4)
        hubRow("Decorations", 13)
        hubRow("Rampage decorations", 11)
        // Unlike Unlock all, Lock all is reached only through the overflow menu and needs the same
        // two-step confirm.
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Lock all").performClick()
        rule.onAllNodesWithText("Lock all").onLast().performClick()
        hubRow("Weapons", 0)
        hubRow("Armor sets", 0)
    }

    /** Answers the document picker that [menuItem] opens with [file], as the system picker would. */
    private fun pick(menuItem: String, file: File) {
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText(menuItem).performClick()
        scenario!!.onActivity { activity ->
            val shadow = shadowOf(activity)
            // Takes the oldest recorded request not yet consumed, so each pick answers the picker
            // its own menu click opened.
            val request = shadow.nextStartedActivityForResult
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test fun aBackupExportedFromTheMenuImportsBackAfterLockAll() {
        server.serveBundled()
        start()
        rule.onNodeWithText("Unlock all").performClick()
        rule.onAllNodesWithText("Unlock all").onLast().performClick()
        hubRow("Weapons", 36)
        // The file already exists, empty, so the export below writes into it; deleteOnExit removes
        // it when the JVM ends.
        val file = File.createTempFile("backup", ".redgaugerise").apply { deleteOnExit() }
        pick("Export backup", file)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Backup exported.").fetchSemanticsNodes().isNotEmpty() }
        // A nonzero length shows the export actually wrote bytes, not just its message.
        assertNotEquals(0L, file.length())
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Lock all").performClick()
        rule.onAllNodesWithText("Lock all").onLast().performClick()
        hubRow("Weapons", 0)
        pick("Import backup", file)
        // The import first asks how to combine the backup with current data; Merge brings the
        // exported unlocks back in.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Merge").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Merge").performClick()
        hubRow("Weapons", 36)
        hubRow("Decorations", 13)
    }

    @Test fun theBottomBarSwitchesTabs() {
        server.serveBundled()
        start()
        // Bounds in root coordinates let the two tabs' positions be compared directly.
        val search = rule.onNodeWithText("Search").fetchSemanticsNode().boundsInRoot
        val builds = rule.onNodeWithText("Builds").fetchSemanticsNode().boundsInRoot
        // A bottom bar: the tabs stand side by side.
        assertEquals(search.top, builds.top)
        rule.onNodeWithText("Hunting").performClick()
        rule.onNodeWithText("Hunting guides").assertExists()
        rule.onNodeWithText("Inventory").performClick()
        hubRow("Weapons", 0)
    }

    /**
     * 900 dp is wider than the 840 dp the test name sets as the rail threshold.
     */
    @Config(qualifiers = "w900dp-h700dp")
    @Test fun aWindow840dpOrWiderShowsTheNavigationRail() {
        server.serveBundled()
        start()
        val search = rule.onNodeWithText("Search").fetchSemanticsNode().boundsInRoot
        val builds = rule.onNodeWithText("Builds").fetchSemanticsNode().boundsInRoot
        // A rail: the tabs stand one above the other on the leading edge.
        assertEquals(search.left, builds.left)
        assertNotEquals(search.top, builds.top)
    }

    @Test fun anOpenedShareLinkIsHandedToTheImportScreen() {
        server.serveBundled()
        val build = ExportBuild(name = "Crit build", weaponName = "Galecutter", chestName = "Galeplume Mail")
        // The link is built from a real build file, so its payload decodes and the chest name can
        // appear on the import screen.
        val link = Uri.parse(ShareLink.url(ExportFile.buildFile(build, "Crit build")))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // setClass aims the VIEW intent at MainActivity directly instead of relying on
        // intent-filter resolution.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, link).setClass(context, MainActivity::class.java))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Galeplume Mail", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Import build").assertExists()
    }

    @Test fun aShareLinkWhosePayloadDoesNotDecodeShowsTheImportScreensError() {
        server.serveBundled()
        // The d parameter contains characters outside the base64 alphabet, so the payload cannot
        // decode.
        val link = Uri.parse("https://share.example/en/builds/import?d=notbase64!!")
        val context = ApplicationProvider.getApplicationContext<Context>()
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, link).setClass(context, MainActivity::class.java))
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Something went wrong.").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aFailedUpdateCheckOffersRetryWhichFindsTheNewRelease() {
        // The server fails before launch, so the update check the app runs at start shows the
        // failure with a Retry button.
        server.serve("[]", status = 500)
        start()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Couldn't check for updates.").fetchSemanticsNodes().isNotEmpty() }
        // A new server now serves a newer release, and Retry checks against it because the
        // property now points there.
        server.serve(
            """[{"versionCode": 15, "versionName": "1.13", "releasedAt": "2026-12-01", "notes": ["Faster search."],
                "apkUrl": "https://downloads.vendor-app.example/app/redgaugerise-1.13.apk"}]""",
        )
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Update available").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Faster search.", substring = true).assertExists()
        // Later dismisses the prompt, which the next assertion confirms is gone.
        rule.onNodeWithText("Later").performClick()
        rule.onNodeWithText("Update available").assertDoesNotExist()
    }
}
