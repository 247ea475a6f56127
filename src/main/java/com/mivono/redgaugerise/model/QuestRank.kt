/*
 * Quest ranks, each pairing a raw string key with a sort position.
 */
package com.mivono.redgaugerise.model

enum class QuestRank(val rawValue: String, val sortOrder: Int) {
    Village("village", 0),
    Low("low", 1),
    High("high", 2),
    Master("master", 3);

    companion object {
        /**
         * Returns null when no rank's rawValue matches exactly.
         */
        fun fromRaw(value: String): QuestRank? = entries.firstOrNull { it.rawValue == value }
    }
}
