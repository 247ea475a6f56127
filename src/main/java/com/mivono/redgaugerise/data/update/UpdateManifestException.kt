/*
 * Defines the two ways loading the update manifest can fail: Invalid for bad content and Network
 * for failed fetches. Because the base is sealed, callers can match both cases exhaustively.
 */
package com.mivono.redgaugerise.data.update

sealed class UpdateManifestException(message: String, cause: Throwable? = null) :
    Exception(message, cause) {
    class Invalid(cause: Throwable? = null) : UpdateManifestException(
        message = "Invalid update manifest",
        cause = cause
    )

    class Network(cause: Throwable? = null) : UpdateManifestException(
        message = "Could not load update manifest",
        cause = cause
    )
}
