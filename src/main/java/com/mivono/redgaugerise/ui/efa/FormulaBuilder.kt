/*
 * Collects formula text into one AnnotatedString, appending terms and text unstyled and
 * underlining section terms; build returns what has been added so far.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/** Builds the styled AnnotatedString for the calculation formula, underlining section terms. */
private class FormulaBuilder {
    private val underline = SpanStyle(textDecoration = TextDecoration.Underline)
    private val builder = AnnotatedString.Builder()
    fun term(text: String) { builder.append(text) }
    fun sectionTerm(text: String) {
        // The pop right after the append limits the underline to this text, so later appends stay
        // plain.
        builder.pushStyle(underline)
        builder.append(text)
        builder.pop()
    }
    fun text(text: String) { builder.append(text) }
    fun build(): AnnotatedString = builder.toAnnotatedString()
}
