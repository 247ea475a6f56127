/*
 * Turns a BackupEnvelope into pretty-printed JSON and back with one shared Json configuration.
 * parse also checks the envelope's type, app and version before returning it.
 */
package com.mivono.redgaugerise.data.backup

import com.mivono.redgaugerise.model.BackupEnvelope
import kotlinx.serialization.json.Json

/**
 * Text form of the `.redgaugerise` backup file. Defaults are written, so every file states its
 * type, version and app.
 */
object BackupCodec {
    private val json = Json {
        // Unknown keys are skipped when reading, so a file with extra fields still parses as long
        // as its version matches.
        ignoreUnknownKeys = true
        encodeDefaults = true
        prettyPrint = true
    }

    fun encode(envelope: BackupEnvelope): String = json.encodeToString(BackupEnvelope.serializer(), envelope)

    /**
     * Malformed text fails as a SerializationException; a file of another type, app or format
     * version is refused with an IllegalArgumentException. Both are IllegalArgumentExceptions.
     */
    fun parse(text: String): BackupEnvelope {
        val envelope = json.decodeFromString(BackupEnvelope.serializer(), text)
        // A missing app field is treated as this app's id, so for such a file only the type has to
        // match.
        require(envelope.type == BackupEnvelope.BACKUP_TYPE && (envelope.app ?: BackupEnvelope.APP_ID) == BackupEnvelope.APP_ID) {
            "This file is not a backup of this app."
        }
        // The version must equal BACKUP_VERSION exactly; older and newer formats are both refused.
        require(envelope.version == BackupEnvelope.BACKUP_VERSION) {
            "Backup format version ${envelope.version} is not supported."
        }
        return envelope
    }
}
