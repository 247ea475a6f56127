/*
 * Lets Room store UUID columns as text and Instant columns as epoch milliseconds, converting both
 * ways and passing null through unchanged.
 */
package com.mivono.redgaugerise.data.local

import androidx.room.TypeConverter
import java.time.Instant
import java.util.UUID

class Converters {

    // ── UUID ──────────────────────────────────────────────────────────────────

    @TypeConverter
    fun uuidToString(uuid: UUID?): String? = uuid?.toString()

    /**
     * UUID.fromString throws on malformed text, so a corrupted stored id fails the read.
     */
    @TypeConverter
    fun stringToUuid(value: String?): UUID? = value?.let { UUID.fromString(it) }

    // ── Instant ───────────────────────────────────────────────────────────────

    @TypeConverter
    fun instantToEpoch(instant: Instant?): Long? = instant?.toEpochMilli()

    /**
     * Only millisecond precision is stored, so sub-millisecond parts are lost on write.
     */
    @TypeConverter
    fun epochToInstant(value: Long?): Instant? = value?.let { Instant.ofEpochMilli(it) }
}
