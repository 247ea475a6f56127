/*
 * Supplies two chevron icons: forward returns the Material auto-mirrored arrow on each read, while
 * back is drawn once as a filled vector path and kept in _back. Both flip in right-to-left
 * layouts.
 */
package com.mivono.pebble

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Directional chevrons shared across navigation-style rows.
 *
 * [forward] is the auto-mirrored Material forward arrow. [back] is a left-pointing "<" chevron,
 * built on first use and cached.
 */
object PebbleChevrons {
    val forward: ImageVector
        get() = Icons.AutoMirrored.Filled.ArrowForwardIos

    /**
     * Returns _back when it is non-null; otherwise builds the vector, stores it through also and
     * returns it, so later reads reuse the stored value.
     */
    val back: ImageVector
        get() = _back ?: ImageVector.Builder(
            name = "Pebble.Filled.ChevronBack",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true,
        ).apply {
            // Filled with solid black and drawn without a stroke, so the shape comes from the fill
            // alone.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(17.67f, 3.87f)
                lineTo(15.9f, 2.1f)
                // The outer edge reaches its tip at x = 6, the leftmost point of the path, so the
                // chevron points left.
                lineTo(6f, 12f)
                lineTo(15.9f, 21.9f)
                lineTo(17.67f, 20.13f)
                lineTo(9.54f, 12f)
                close()
            }
        }.build()
            .also { _back = it }
}
