/*
 * Sealed set of field appearances; the inline variant rejects a non-positive minimum digit count.
 */
package com.mivono.pebble

sealed interface PlainTextFieldAppearance {
    data object Plain : PlainTextFieldAppearance

    data class InlineValue(
        val minimumDigits: Int = 4,
    ) : PlainTextFieldAppearance {
        init {
            require(minimumDigits > 0)
        }
    }
}
