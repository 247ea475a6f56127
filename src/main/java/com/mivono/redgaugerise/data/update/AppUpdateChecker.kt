package com.mivono.redgaugerise.data.update

import javax.inject.Inject
import javax.inject.Singleton

/** Checks whether the release history holds a release newer than the installed build. */
@Singleton
class AppUpdateChecker @Inject constructor(
    private val updates: AppUpdateRepository,
) {
    /** First release in the remote history newer than [installedVersionCode], or null when there is none. */
    suspend fun latestAvailableUpdate(installedVersionCode: Int): AppRelease? =
        updates.remoteHistory().firstOrNull { it.isNewerThan(installedVersionCode) }
}
