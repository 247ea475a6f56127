/*
 * Checks AppUpdateRepositoryImpl against a stub update server and against its bundled release
 * history. serve sets the manifest text and optional status the stub answers with, and release
 * builds one manifest entry for a version code. remoteFailure runs remoteHistory and returns what
 * it threw, or null.
 */
package com.mivono.redgaugerise.data.update

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mivono.redgaugerise.UpdateServerStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateRepositoryTest {
    @get:Rule val server = UpdateServerStub()
    /**
     * Lazy, so it is first built inside a test method, while the rule is in effect.
     */
    private val repository by lazy { AppUpdateRepositoryImpl(ApplicationProvider.getApplicationContext()) }

    private fun serve(manifest: String, status: Int? = null) = server.serve(manifest, status)

    private fun release(code: Int) =
        """{"versionCode": $code, "versionName": "1.$code", "releasedAt": "2025-10-01", "notes": ["Fixes."],
           "apkUrl": "https://downloads.vendor-app.example/app/redgaugerise-1.$code.apk"}"""

    private fun remoteFailure(): Throwable? = runBlocking { runCatching { repository.remoteHistory() }.exceptionOrNull() }

    @Test fun aNewerReleaseOnTheServerIsFound() = runBlocking {
        serve("[${release(15)}, ${release(14)}]")
        val checker = AppUpdateChecker(repository)
        // Installed at 14, release 15 is offered; installed at 15, nothing is.
        assertEquals(15, checker.latestAvailableUpdate(14)?.versionCode)
        assertNull(checker.latestAvailableUpdate(15))
    }

    @Test fun aFailedStatusIsANetworkErrorAndABadManifestIsInvalid() {
        // A 3xx answers with a readable (empty) body: only the status rule makes it a Network failure.
        serve("[${release(15)}]", status = 304)
        assertTrue(remoteFailure() is UpdateManifestException.Network)
        serve("{not a manifest")
        // Text that isn't a manifest is reported as Invalid, not Network.
        assertTrue(remoteFailure() is UpdateManifestException.Invalid)
        // Listed oldest first.
        serve("[${release(14)}, ${release(15)}]")
        assertTrue(remoteFailure() is UpdateManifestException.Invalid)
    }

    @Test fun theBundledHistoryDecodes() = runBlocking {
        val history = repository.bundledHistory()
        assertEquals(14, history.first().versionCode)
        // Strictly newest first: each version code is greater than the next one's.
        assertTrue(history.zipWithNext().all { (newer, older) -> newer.versionCode > older.versionCode })
    }
}
