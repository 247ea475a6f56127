package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Serialization model for the `.redgaugerise` backup file, wrapping a [BackupData]
 * with its type, format version and app identifier.
 */

@Serializable
data class BackupEnvelope(
    val type: String = BACKUP_TYPE,
    val version: Int = BACKUP_VERSION,
    val app: String? = APP_ID,
    val backup: BackupData
) {
    companion object {
        const val BACKUP_TYPE = "backup"
        /**
         * Written into every new envelope, so changing it changes the declared backup format.
         */
        const val BACKUP_VERSION = 1
        const val FILE_EXTENSION = "redgaugerise"
        const val APP_ID = "redgaugerise"

        /**
         * Relies on the defaults, so type, version and app take the constants above.
         */
        fun of(backup: BackupData): BackupEnvelope = BackupEnvelope(backup = backup)
    }
}
