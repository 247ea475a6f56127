/*
 * Drives the Settings screen through MainActivity as it runs on launch. Each test has the rule
 * serve the shipped release history, launches the activity and opens Settings from the overflow
 * menu. Where a test needs a different manifest, it swaps the served manifest and then presses the
 * check button. Every assertion on loaded content waits on semantics text, because reading the
 * history and checking for updates both finish asynchronously.
 */
package com.mivono.redgaugerise

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, opened from the Inventory menu of the app as a device starts it, against the stub update server. */
@RunWith(RobolectricTestRunner::class)
class SettingsStartTest {
    /**
     * serve sets a process-wide system property pointing at a freshly started server, so
     * openSettings always serves before it launches the activity.
     */
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Stays null until openSettings launches; close() then skips it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    /**
     * The order is required: the manifest is served before launch, and the overflow menu must be
     * open before its Settings item exists to be clicked.
     */
    private fun openSettings() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Settings").performClick()
    }

    /**
     * Starts a new server and repoints the property after the app is already running, so only
     * checks begun afterwards see this manifest; a non-null status makes the server answer with
     * that status instead of the manifest.
     */
    private fun checkAgainst(manifest: String, status: Int? = null) {
        server.serve(manifest, status)
        rule.onNodeWithText("Check for updates").performClick()
    }

    /**
     * Polls for up to 10 000 ms until some node's text contains text as a substring, and fails the
     * test with a timeout if none ever does.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun showsTheInstalledVersionAndTheBundledHistory() {
        openSettings()
        // The bundled history is read off the main thread.
        waitForText("Share builds and searches as links")
        rule.onNodeWithText("Current version").assertExists()
        // The same versionName that the last test's manifest pairs with versionCode 14 and treats
        // as already installed.
        rule.onNodeWithText("1.12").assertExists()
    }

    @Test fun aCheckFindsTheNewerReleaseWhoseDownloadOpensItsApkLink() {
        openSettings()
        // The value the VIEW intent's data must carry once Download is pressed.
        val apk = "https://downloads.vendor-app.example/app/redgaugerise-1.13.apk"
        // versionCode 15 is above the 14 that the last test treats as installed, so this single
        // release counts as newer and offers a download.
        checkAgainst(
            """[{"versionCode": 15, "versionName": "1.13", "releasedAt": "2026-12-01", "notes": ["Faster search."],
                "apkUrl": "$apk"}]""",
        )
        waitForText("Faster search.")
        // The button is scrolled into view first, because performClick needs it to be displayed.
        rule.onNodeWithText("Download").performScrollTo().performClick()
        rule.waitForIdle()
        // Robolectric records started activities instead of running them, and nextStartedActivity
        // returns the earliest one not yet read, here the one launched by Download.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(apk, opened.dataString)
    }

    @Test fun aFailedCheckShowsTheFailureMessage() {
        openSettings()
        // The body is never read, because the server answers with status 500 in its place.
        checkAgainst("[]", status = 500)
        waitForText("Couldn't check for updates.")
    }

    @Test fun aManifestWhoseNewestReleaseIsInstalledOffersNoDownload() {
        openSettings()
        checkAgainst(
            """[{"versionCode": 14, "versionName": "1.12", "releasedAt": "2025-09-18", "notes": ["Checked."],
                "apkUrl": "https://downloads.vendor-app.example/app/redgaugerise-1.12.apk"}]""",
        )
        waitForText("Checked.")
        // The newest release has the installed versionCode 14, so its notes are shown but no
        // Download button is.
        rule.onNodeWithText("Download").assertDoesNotExist()
    }
}
