package com.mivono.redgaugerise.data.update

/** Source of the app's release history. */
interface AppUpdateRepository {
    /** Release history bundled with the app. */
    suspend fun bundledHistory(): List<AppRelease>

    /** Release history used for the update check. */
    suspend fun remoteHistory(): List<AppRelease>
}
