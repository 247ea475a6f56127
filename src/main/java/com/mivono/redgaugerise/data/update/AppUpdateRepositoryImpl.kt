/*
 * Loads the app's release history from two sources: a manifest bundled in the assets, or a
 * manifest fetched over HTTP(S). Both reads run on the IO dispatcher and pass the raw text to
 * ReleaseManifest.decode. Failures reach callers as UpdateManifestException: Invalid for
 * unreadable bundled data, Network for connection, timeout or status failures, with Invalid from
 * decode passing through unchanged.
 */
package com.mivono.redgaugerise.data.update

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.use
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AppUpdateRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context
) : AppUpdateRepository {
    /**
     * A missing or unreadable asset is wrapped as Invalid rather than Network, since no network is
     * involved.
     */
    override suspend fun bundledHistory(): List<AppRelease> = withContext(Dispatchers.IO) {
        try {
            context.assets.open(BUNDLED_MANIFEST).bufferedReader().use {
                ReleaseManifest.decode(it.readText())
            }
        } catch (error: UpdateManifestException) {
            throw error
        } catch (error: IOException) {
            throw UpdateManifestException.Invalid(error)
        }
    }

    override suspend fun remoteHistory(): List<AppRelease> = withContext(Dispatchers.IO) {
        val connection = try {
            // When the system property is set, it overrides the built-in URL. A malformed value
            // raises MalformedURLException, which is an IOException and so becomes Network.
            URL(System.getProperty(MANIFEST_URL_PROPERTY, REMOTE_MANIFEST_URL)).openConnection() as HttpURLConnection
        } catch (error: IOException) {
            throw UpdateManifestException.Network(error)
        } catch (error: SecurityException) {
            throw UpdateManifestException.Network(error)
        }
        try {
            connection.connectTimeout = CONNECT_TIMEOUT_MILLIS
            connection.readTimeout = READ_TIMEOUT_MILLIS
            // Caching is turned off both locally and through the request header, so a newly
            // published manifest is seen at once.
            connection.useCaches = false
            connection.setRequestProperty("Cache-Control", "no-cache")
            // Reading responseCode sends the request. Any status outside 2xx, such as 304 or 404,
            // is reported as Network with no cause.
            val code = connection.responseCode
            if (code !in 200..299) throw UpdateManifestException.Network()
            connection.inputStream.bufferedReader().use {
                ReleaseManifest.decode(it.readText())
            }
        } catch (error: IOException) {
            throw UpdateManifestException.Network(error)
        } catch (error: SecurityException) {
            throw UpdateManifestException.Network(error)
        } finally {
            // Runs after success and after failure alike, once the body has been fully read or
            // abandoned.
            connection.disconnect()
        }
    }

    private companion object {
        const val BUNDLED_MANIFEST = "release.json"
        const val REMOTE_MANIFEST_URL = "https://downloads.vendor-app.example/app/release.json"
        /** System property that, when set, replaces [REMOTE_MANIFEST_URL] (e.g. a local stand-in server). */
        const val MANIFEST_URL_PROPERTY = "redgaugerise.update.manifest.url"
        /**
         * A connect that takes longer than 10 s, or a read that waits longer than 15 s, raises
         * SocketTimeoutException, which is reported as Network.
         */
        const val CONNECT_TIMEOUT_MILLIS = 10_000
        const val READ_TIMEOUT_MILLIS = 15_000
    }
}
