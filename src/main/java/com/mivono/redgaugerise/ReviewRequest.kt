/*
 * Keeps a running save count in SharedPreferences; recordBuildSave reads it, adds one, writes it
 * back with apply() and compares.
 */
package com.mivono.redgaugerise

import android.content.SharedPreferences

/**
 * Decides when to ask for a Play in-app review: every saved build is counted in the preferences,
 * and the review is asked for once, when the count reaches [ASK_AT_BUILD_SAVES]. The review itself
 * goes through the Play review library (LoadoutDetailEventCollector).
 */
object ReviewRequest {
    /** The build save at which the review is asked for. */
    const val ASK_AT_BUILD_SAVES = 3

    private const val KEY_BUILD_SAVE_COUNT = "review_build_save_count"

    /** Counts one build save; true when this save is the one to ask for a review after. */
    fun recordBuildSave(prefs: SharedPreferences): Boolean {
        // A missing key reads as 0, so the first save stores 1.
        val count = prefs.getInt(KEY_BUILD_SAVE_COUNT, 0) + 1
        prefs.edit().putInt(KEY_BUILD_SAVE_COUNT, count).apply()
        // Equality, not >=, so saves 4 and later return false and the review is asked for once;
        // counts 1, 2, 3 give false, false, true.
        return count == ASK_AT_BUILD_SAVES
    }
}
