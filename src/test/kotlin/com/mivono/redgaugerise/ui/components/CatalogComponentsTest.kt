/*
 * Exercises AdaptiveCatalog and SharpnessView in a Compose test activity under Robolectric. One
 * test switches between card and row layouts by screen width and deletes through a long-press
 * menu. Another deletes by swiping a list row, and the last renders the sharpness bar to a bitmap
 * and counts pixels of each tier color. Every deletion goes through onDelete into one list that
 * the assertions read.
 */
package com.mivono.redgaugerise.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.SharpnessTier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogComponentsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private val deleted = mutableListOf<String>()

    /**
     * The screen is exactly 800dp wide, so a cardAt of 800dp is met exactly, showing that the
     * threshold is inclusive.
     */
    @Test @Config(qualifiers = "w800dp-h800dp")
    fun catalogShowsCardsFromTheThresholdWidthAndTheirMenuDeletesThatItem() {
        // Held in Compose state so that changing it later recomposes the same content instead of
        // setting it again.
        var cardAt by mutableStateOf(800.dp)
        rule.setContent {
            AdaptiveCatalog(listOf("a", "b"), minColumnWidth = 300.dp, cardAt = cardAt, onDelete = { deleted += it }) { item, cards ->
                Text(if (cards) "$item card" else "$item row")
            }
        }
        // A long press opens that item's menu, and its Delete entry must report only b.
        rule.onNodeWithText("b card").performTouchInput { longClick() }
        rule.onNodeWithText("Delete").performClick()
        assertEquals(listOf("b"), deleted)
        // 801dp is wider than the 800dp screen, so the catalog must fall back to rows.
        cardAt = 801.dp
        rule.onNodeWithText("a row").assertExists()
    }

    @Test fun listRowSwipedFromTheEndDeletesThatItemAndNotTheOtherWay() {
        rule.setContent {
            AdaptiveCatalog(listOf("a", "b"), minColumnWidth = 300.dp, cardAt = 600.dp, onDelete = { deleted += it }) { item, _ ->
                Text(item, Modifier.fillMaxWidth())
            }
        }
        // Swiping a to the right must delete nothing. Only b's leftward swipe should reach
        // onDelete.
        rule.onNodeWithText("a").performTouchInput { swipeRight() }
        rule.onNodeWithText("b").performTouchInput { swipeLeft() }
        // Lets the swipe gestures and any resulting callbacks settle before the list is checked.
        rule.waitForIdle()
        assertEquals(listOf("b"), deleted)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "xhdpi")
    fun sharpnessBarDrawsEachTierInProportionAgainstTheFullGauge() {
        // Gauge 200 plus handicraft 100 against a 400 maximum fill 3/4 of the 130dp (260px) bar: 195px split 50:150:100.
        rule.setContent {
            SharpnessView(Sharpness(red = 50, green = 150), maxTotal = 400, handicraft = Sharpness(purple = 100), showsValues = false)
        }
        // The bar's content description contains Red, and its semantics node gives the bar's
        // bounds in window pixels.
        val bar = rule.onNodeWithContentDescription("Red", substring = true).fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The view is drawn on the UI thread. NATIVE graphics mode makes Robolectric rasterize
        // real pixels, so getPixel sees the tier colors.
        rule.runOnUiThread { view.draw(Canvas(image)) }
        // A single line of pixels across the bar's width at its vertical center.
        val row = (bar.left.toInt() until bar.right.toInt()).map { image.getPixel(it, bar.center.y.toInt()) }
        val widths = listOf(SharpnessTier.Red, SharpnessTier.Green, SharpnessTier.Purple)
            .map { tier -> row.count { it == tier.color().toArgb() } }
        // Exact shares of 260px would be 32.5, 97.5 and 65, which sum to 195. The half pixel at
        // the red-green boundary is expected to land on red, and pixels of any other color are not
        // counted.
        assertEquals(listOf(33, 97, 65), widths)
    }
}
