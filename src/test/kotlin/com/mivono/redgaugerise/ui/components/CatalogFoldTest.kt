/*
 * Checks the pure geometry that lays catalog columns around a device fold. plan picks a split,
 * flexible or adaptive layout from width, minimum column width, gap, an optional fixed count and
 * an optional hinge span. splitOffsets turns a split into column x offsets. expandThinHinge and
 * span turn fold bounds into a span only for a tall fold with room on both sides.
 */
package com.mivono.redgaugerise.ui.components

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CatalogFoldTest {
    @Test fun columnPlanSplitsEvenlyAroundAnActiveHingeAndFallsBackToAnEvenFlatGrid() {
        val hinge = CatalogFold.Span(450f, 550f, active = true)
        // 1000 wide, 200 minimum, 16 gap: four columns, two a side, the right pair starting at the hinge's edge.
        val split = CatalogFold.plan(1000f, 200f, 16f, count = null, span = hinge)
        // Each side of the 450-to-550 hinge is 450 wide. Two 217 columns plus one 16 gap make 450,
        // and the bridge is the hinge's own 100 width.
        assertEquals(CatalogFold.Plan.Split(width = 217f, perSide = 2, spacing = 16f, bridge = 100f), split)
        // The left columns start at 0 and 233 (217 + 16). The right columns start at 550 (450 +
        // 100) and 783 (550 + 233).
        assertArrayEquals(intArrayOf(0, 233, 550, 783), CatalogFold.splitOffsets(2, 217, 16, 100))
        // An inactive hinge rounds five fitting columns down to four; no hinge at all keeps the grid adaptive.
        assertEquals(CatalogFold.Plan.Flexible(4, 16f), CatalogFold.plan(1100f, 200f, 16f, null, hinge.copy(active = false)))
        assertEquals(CatalogFold.Plan.Adaptive(200f, 16f), CatalogFold.plan(1100f, 200f, 16f, null, null))
        // A fixed odd count cannot be halved across the hinge.
        assertEquals(CatalogFold.Plan.Flexible(3, 16f), CatalogFold.plan(1000f, 200f, 16f, count = 3, span = hinge))
    }

    @Test fun onlyATallHingeWithRoomOnBothSidesBecomesASpan() {
        // A zero-width hinge is widened to the visible gap around its middle.
        val thin = CatalogFold.expandThinHinge(CatalogFold.Bounds(500f, 0f, 500f, 800f), gap = 24f)
        // The middle at 500 is widened by half the 24 gap on each side.
        assertEquals(CatalogFold.Bounds(488f, 0f, 512f, 800f), thin)
        val region = CatalogFold.Region(thin.left, thin.top, thin.right, thin.bottom, active = true)
        // In a 1000-wide window the widened hinge leaves 488 on each side.
        assertEquals(CatalogFold.Span(488f, 512f, true), CatalogFold.span(1000f, listOf(region)))
        // Too close to an edge, or lying flat, gives no span.
        assertNull(CatalogFold.span(1000f, listOf(region.copy(minX = 150f, maxX = 174f))))
        assertNull(CatalogFold.span(1000f, listOf(CatalogFold.Region(0f, 388f, 1000f, 412f, true))))
    }
}
