/*
 * Wraps a single error message, built either from a throwable or from plain text.
 */
package com.mivono.redgaugerise.model

import android.content.Context
import com.mivono.redgaugerise.R

class AppError(
    val message: String,
) {
    companion object {
        /**
         * Uses the error_unexpected string when the cause has no localized message.
         */
        fun from(
            context: Context,
            cause: Throwable,
        ): AppError = AppError(
            cause.localizedMessage ?: context.getString(R.string.error_unexpected),
        )

        fun message(text: String): AppError = AppError(text)
    }
}
