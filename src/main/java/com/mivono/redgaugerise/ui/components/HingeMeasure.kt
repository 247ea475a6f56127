package com.mivono.redgaugerise.ui.components

/**
 * A hinge span paired with the measured content width.
 *
 * @property span the hinge span, or null when there is none
 * @property contentWidthPx the measured content width in pixels
 */
data class HingeMeasure(
    val span: CatalogFold.Span?,
    val contentWidthPx: Float,
)
