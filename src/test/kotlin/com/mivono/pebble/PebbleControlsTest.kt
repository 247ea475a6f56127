/*
 * Robolectric UI tests for two shared controls, which drive them through their accessibility
 * labels and visible text. Each test hosts the control in a compose rule, with state held in
 * remember, so that clicks recompose it as they would in the app.
 */
package com.mivono.pebble

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mivono.redgaugerise.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PebbleControlsTest {
    /**
     * Config runs the tests with the plain platform Application class.
     */
    @get:Rule val rule = createComposeRule()

    @Test fun stepperStepsAndStopsAtZero() {
        rule.setContent {
            var count by remember { mutableIntStateOf(0) }
            Stepper(
                count = count,
                onIncrement = { count++ },
                onDecrement = { count-- },
                decrementLabel = stringResource(R.string.action_decrease_value, "count"),
                incrementLabel = stringResource(R.string.action_increase_value, "count"),
            )
        }
        rule.onNodeWithContentDescription("Decrease count").assertIsNotEnabled()
        // Traced from 0: the decrement button is disabled at zero, two increments show 2, and one
        // decrement then shows 1. The labels come from the string resource formatted with count.
        rule.onNodeWithContentDescription("Increase count").performClick().performClick()
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithContentDescription("Decrease count").performClick()
        rule.onNodeWithText("1").assertExists()
    }

    @Test fun searchTopBarBacksOutWithTheAppsStrings() {
        // A plain variable outside the content counts back taps; the back button is found by its
        // Back content description.
        var backs = 0
        rule.setContent {
            var query by remember { mutableStateOf("") }
            SearchTopBar(title = "Weapons", searchQuery = query, onSearchQueryChange = { query = it }, onBack = { backs++ })
        }
        rule.onNodeWithText("Weapons").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backs)
    }
}
