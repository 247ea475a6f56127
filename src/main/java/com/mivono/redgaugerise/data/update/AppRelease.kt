package com.mivono.redgaugerise.data.update

import kotlinx.serialization.Serializable

/** One entry of the app's release history. */
@Serializable
data class AppRelease(
    val versionCode: Int,
    val versionName: String,
    /** When the release shipped. */
    val releasedAt: String,
    /** Release notes, one line each. */
    val notes: List<String>,
    /** Optional download URL of the release. */
    val apkUrl: String? = null,
) {
    /** True when this release's version code is above [installedVersionCode]. */
    fun isNewerThan(installedVersionCode: Int): Boolean = versionCode > installedVersionCode
}
