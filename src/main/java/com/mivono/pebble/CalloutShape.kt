package com.mivono.pebble

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.ranges.coerceIn

/**
 * A rounded [Shape] with a triangular "beak" protruding from its top or bottom edge.
 * The outline is the union (via [Path.op]) of the rounded rectangle and the beak,
 * so anything drawn from the outline follows the combined silhouette.
 */
internal class CalloutShape(
    private val cornerRadius: Dp,
    private val beakWidth: Dp,
    private val beakHeight: Dp,
    private val beakCenterX: Float,
    private val beakOnTop: Boolean,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val cornerPx = with(density) { cornerRadius.toPx() }
        val beakWidthPx = with(density) { beakWidth.toPx() }
        val beakHeightPx = with(density) { beakHeight.toPx() }

        // The beak's height comes out of the given size. With height 100px and a 10px beak on top,
        // the body spans 10 to 100.
        val rectTop = if (beakOnTop) beakHeightPx else 0f
        val rectBottom = if (beakOnTop) size.height else size.height - beakHeightPx

        val bodyPath = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(0f, rectTop, size.width, rectBottom),
                    cornerRadius = CornerRadius(cornerPx),
                ),
            )
        }

        // keep the beak clear of the rounded corners
        val halfBeak = beakWidthPx / 2f
        // beakCenterX is in pixels. A bubble too narrow for corners and beak (width 40, corner 12
        // and beak 20 would clamp to 22..18) puts the beak at its middle.
        val clampedCenter = if (size.width < 2f * (cornerPx + halfBeak)) size.width / 2f else beakCenterX.coerceIn(
            cornerPx + halfBeak,
            size.width - cornerPx - halfBeak,
        )

        val beakPath = Path().apply {
            if (beakOnTop) {
                // The beak's base lies on the body edge and its apex on the outer edge of the
                // size.
                moveTo(clampedCenter - halfBeak, rectTop)
                lineTo(clampedCenter, 0f)
                lineTo(clampedCenter + halfBeak, rectTop)
            } else {
                moveTo(clampedCenter - halfBeak, rectBottom)
                lineTo(clampedCenter, size.height)
                lineTo(clampedCenter + halfBeak, rectBottom)
            }
            close()
        }

        // The union merges the overlap so the outline fills as one silhouette.
        val combined = Path().apply { op(bodyPath, beakPath, PathOperation.Union) }
        return Outline.Generic(combined)
    }
}
