/*
 * Parses a JSON list of releases and checks every entry, so callers get either a validated history
 * or UpdateManifestException.Invalid. Unknown JSON keys are ignored, and download links are
 * accepted only for a fixed set of HTTPS hosts.
 */
package com.mivono.redgaugerise.data.update

import java.net.URI
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object ReleaseManifest {
    private val json = Json { ignoreUnknownKeys = true }

    @Throws(UpdateManifestException.Invalid::class)
    fun decode(raw: String): List<AppRelease> {
        // Any parse failure, including missing required fields or wrong value types, is wrapped as
        // Invalid with the original error as its cause.
        val history = try {
            json.decodeFromString(ListSerializer(AppRelease.serializer()), raw)
        } catch (error: Exception) {
            throw UpdateManifestException.Invalid(error)
        }
        if (history.isEmpty()) throw UpdateManifestException.Invalid()
        // Releases must be listed newest first, with strictly decreasing version codes.
        history.forEachIndexed { index, release ->
            val valid = release.versionCode > 0 &&
                release.versionName.isNotBlank() &&
                release.releasedAt.isNotBlank() &&
                release.notes.isNotEmpty() &&
                release.notes.all { it.isNotBlank() } &&
                (index == 0 || release.versionCode < history[index - 1].versionCode) &&
                (release.apkUrl == null || release.apkUrl.isOfficialApkUrl())
            if (!valid) throw UpdateManifestException.Invalid()
        }
        // The newest release must carry an APK link; older entries may omit it.
        if (history.first().apkUrl == null) throw UpdateManifestException.Invalid()
        return history
    }

    private val officialHosts = setOf(
        "downloads.vendor-app.example",
        "vendor.example",
        "file.vendor.example"
    )

    /**
     * Requires https, a listed host matched case-insensitively, no explicit port (-1), no user
     * info, and a path ending in .apk. Strings that cannot be parsed as a URI yield false.
     */
    private fun String.isOfficialApkUrl(): Boolean = try {
        val uri = URI(this)
        uri.scheme == "https" &&
            officialHosts.any { it.equals(uri.host, ignoreCase = true) } &&
            uri.port == -1 &&
            uri.userInfo == null &&
            uri.path.endsWith(".apk")
    } catch (_: Exception) {
        false
    }
}
