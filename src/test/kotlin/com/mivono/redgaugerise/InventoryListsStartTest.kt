/*
 * Drives MainActivity under Robolectric through the Inventory hub. Each test launches the
 * activity, waits for hub rows to show their counts, opens a list or detail, and changes unlock,
 * favourite or count state through controls found by content description. It then backs out and
 * checks that the hub count followed the change. The helpers share the compose rule and the
 * scenario field, and start() must run first in every test because nothing is on screen until it
 * launches the activity. Every wait polls the semantics tree, because rows and states show up some
 * time after the action that causes them.
 */
package com.mivono.redgaugerise

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isHeading
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inventory lists and details, reached from MainActivity's Inventory tab on the shipped game data. */
@RunWith(RobolectricTestRunner::class)
class InventoryListsStartTest {
    @get:Rule val server = UpdateServerStub()
    /**
     * An empty compose rule hosts no content of its own; it attaches to whatever ActivityScenario
     * launches, so no node can be found before start().
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Null until start() launches the activity; close() closes it only when set, so a test that
     * fails before launching has nothing to close.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    private fun start() {
        // The stub is set up before the activity exists, so nothing the activity does at launch
        // runs ahead of it.
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After fun close() {
        scenario?.close()
    }

    private fun waitFor(matcher: SemanticsMatcher) {
        // Polls until at least one node matches, failing the test once ten seconds pass; an empty
        // fetch just returns an empty list, which is what makes it usable as a poll.
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Matches one merged node that holds both texts, e.g. hubRow("Weapons", 1) keeps waiting while
     * the Weapons row still reads 0.
     */
    private fun hubRow(label: String, count: Int) = waitFor(hasText(label) and hasText(count.toString()))

    private fun open(hubRowLabel: String) {
        // Waiting for a zero count proves the hub has loaded with nothing unlocked before the row
        // is tapped.
        hubRow(hubRowLabel, 0)
        // A hub row below the fold must be scrolled into view before it can be clicked.
        rule.onNodeWithText(hubRowLabel).performScrollTo().performClick()
    }

    /** Scrolls the screen's lazy list (rows below the fold are not composed) to the row showing [text]. */
    private fun scrollListTo(text: String) {
        waitFor(hasScrollToIndexAction())
        // Scrolls by index until a node with the text is composed; a row that was never composed
        // could not be found by text.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        // After the index scroll the row may be only partly visible, so it is brought fully into
        // the viewport before callers tap it.
        rule.onNodeWithText(text).performScrollTo()
    }

    /**
     * Waits for the state rather than asserting it, covering the gap between a tap and the switch
     * recomposing in its new state.
     */
    private fun waitSwitch(description: String, on: Boolean) =
        waitFor(hasContentDescription(description) and if (on) isOn() else isOff())

    /**
     * onFirst picks one node when several carry the description, where a single-node lookup would
     * fail.
     */
    private fun back() = rule.onAllNodesWithContentDescription("Back").onFirst().performClick()

    @Test fun weaponsFilteredToOneTypeUnlockAndFavouriteAndTheHubCountFollows() {
        start()
        open("Weapons")
        // The list opens on the Great Sword and its weapons.
        waitFor(hasText("Ironhewer"))
        // Switches the list's type filter from Great Sword to Long Sword.
        rule.onNodeWithText("Great Sword").performClick()
        rule.onNodeWithText("Long Sword").performClick()
        waitFor(hasText("Ironline Blade I"))
        // The bow must be filtered out of the Long Sword list.
        rule.onNodeWithText("Huntsman Bow I").assertDoesNotExist()
        // Per-row controls carry the weapon's name, so one row can be hit among many.
        rule.onNodeWithContentDescription("Unlocked: Ironline Blade I").performClick()
        waitSwitch("Unlocked: Ironline Blade I", on = true)
        rule.onNodeWithContentDescription("Add to favorites: Ironline Blade I").performClick()
        waitFor(hasContentDescription("Remove from favorites: Ironline Blade I"))
        // The type chip counts the unlocked weapons of its type.
        waitFor(hasText("Long Sword (1)"))
        back()
        // Back on the hub, the Weapons count must have moved from 0 to 1.
        hubRow("Weapons", 1)
    }

    @Test fun aWeaponsDetailShowsItsStatsAndUnlocksIt() {
        start()
        open("Weapons")
        rule.onNodeWithText("Great Sword").performClick()
        rule.onNodeWithText("Gunlance").performClick()
        // Mire Bastion is below the fold of the lazy Gunlance list, so it is scrolled to first.
        scrollListTo("Mire Bastion")
        rule.onNodeWithText("Mire Bastion").performClick()
        waitFor(hasText("Stats"))
        rule.onNodeWithText("Attack").assertExists()
        rule.onNodeWithText("180").assertExists()
        rule.onNodeWithText("Shelling").assertExists()
        rule.onNodeWithText("Long Shelling Lv4").assertExists()
        // On the detail screen the switch's description has no item name.
        rule.onNodeWithContentDescription("Unlocked").performClick()
        waitSwitch("Unlocked", on = true)
        // Two backs: detail to list, then list to hub.
        back()
        back()
        hubRow("Weapons", 1)
    }

    @Test fun anArmourSetsDetailUnlocksOnePieceThenTheWholeSet() {
        start()
        open("Armor sets")
        // Galeplume may be below the fold, so it is scrolled into view before the tap.
        rule.onNodeWithText("Galeplume").performScrollTo().performClick()
        waitFor(hasText("Set totals"))
        rule.onNodeWithText("Galeplume Mail").performScrollTo()
        rule.onNodeWithContentDescription("Unlocked: Galeplume Mail").performScrollTo().performClick()
        waitSwitch("Unlocked: Galeplume Mail", on = true)
        rule.onNodeWithContentDescription("Add to favorites: Galeplume Mail").performClick()
        waitFor(hasContentDescription("Remove from favorites: Galeplume Mail"))
        // Only the piece that was touched changes; its sibling stays off.
        rule.onNodeWithContentDescription("Unlocked: Galeplume Crown").assertIsOff()
        // One piece unlocked counts the set as unlocked; the set switch then locks it all, and on again unlocks every piece.
        // Back to the top, where the set's switch sits below the top bar.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        // With one piece on, the set's own switch already reads on.
        waitSwitch("Unlocked", on = true)
        rule.onNodeWithContentDescription("Unlocked").performClick()
        // Turning the set off also locks the piece that was unlocked by hand.
        waitSwitch("Unlocked: Galeplume Mail", on = false)
        rule.onNodeWithContentDescription("Unlocked").performClick()
        waitSwitch("Unlocked: Galeplume Crown", on = true)
        waitSwitch("Unlocked: Galeplume Mail", on = true)
        back()
        back()
        hubRow("Armor sets", 1)
    }

    @Test fun decorationsCountStepperMaxAllAndClearAll() {
        start()
        open("Decorations")
        scrollListTo("Crit Jewel [3]")
        // The first tap raises the count from 0 to 1 and enables decrease; waiting for that proves
        // the tap landed before the second one.
        rule.onNodeWithContentDescription("Increase Crit Jewel [3]").performClick()
        waitFor(hasContentDescription("Decrease Crit Jewel [3]") and isEnabled())
        rule.onNodeWithContentDescription("Increase Crit Jewel [3]").performClick()
        waitFor(hasText("2"))
        back()
        // The hub reads 1, not 2: the jewel is counted once even though two are owned.
        hubRow("Decorations", 1)
        rule.onNodeWithText("Decorations").performScrollTo().performClick()
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Max all").performClick()
        back()
        // After Max all, the hub count must reach the value expected for the shipped data.
        hubRow("Decorations", 13)
        rule.onNodeWithText("Decorations").performScrollTo().performClick()
        rule.onNodeWithContentDescription("More options").performClick()
        rule.onNodeWithText("Clear all").performClick()
        back()
        // Clear all returns the hub to zero.
        hubRow("Decorations", 0)
    }

    private fun searchInventory(query: String) {
        // The hub is waited on at zero before searching, so the search runs on a loaded, empty
        // inventory.
        hubRow("Weapons", 0)
        rule.onAllNodesWithContentDescription("Search").onFirst().performClick()
        rule.onNode(hasSetTextAction()).performTextInput(query)
    }

    @Test fun anInventorySearchForAWeaponsNameOpensTheHit() {
        start()
        searchInventory("Galecutter")
        // The substring match finds the result row, whose description holds the weapon's attack
        // along with its other stats.
        waitFor(hasContentDescription("Attack: 200", substring = true))
        // The hit's row, not the search field that holds the same text.
        rule.onNode(hasText("Galecutter") and hasContentDescription("Attack: 200", substring = true)).performClick()
        waitFor(hasText("Stats"))
        // On the detail screen the weapon's name is a heading.
        rule.onNode(hasText("Galecutter") and isHeading()).assertExists()
    }

    @Test fun anInventorySearchThatMatchesNothingShowsNoResults() {
        start()
        searchInventory("Zzyzx")
        waitFor(hasText("No results"))
    }
}
