/*
 * Opens each screen of the Hunting hub from MainActivity and checks what the shipped game data
 * puts there. It covers skills filtered by weapon and favourites down to a skill's decorations, a
 * material's combination and gathering details, a decoration's recipe, a monster's hitzones, and
 * motion values per weapon type. openFromHunting launches the app and taps a hub row. The wait
 * helpers and clickText all use the unmerged semantics tree, because the texts sit inside merged
 * clickable rows.
 */
package com.mivono.redgaugerise

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Hunting tab's screens, opened from MainActivity on the shipped game data. */
@RunWith(RobolectricTestRunner::class)
class HuntingStartTest {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    /** Starts the app and opens [row] of the Hunting hub. */
    private fun openFromHunting(row: String) {
        // Called before launching, as in every test of this class.
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Hunting").performClick()
        rule.onNodeWithText(row).performClick()
    }

    /**
     * Polls for up to 10 seconds for any unmerged node matching [matcher]; a timeout fails the
     * test.
     */
    private fun waitFor(matcher: SemanticsMatcher) {
        rule.waitUntil(10_000) { rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForText(text: String) = waitFor(hasText(text))

    /**
     * True once no unmerged node shows [text]; it serves as a waitUntil condition for rows that a
     * filter removes.
     */
    private fun gone(text: String) =
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    /** Clicks the unmerged node with [text] (a text inside a merged clickable row), scrolled into view. */
    private fun clickText(text: String) {
        // onNode requires exactly one match, so [text] must be unique; the click is a touch at the
        // text's centre, which lands on the row holding it.
        rule.onNode(hasText(text), useUnmergedTree = true).performScrollTo().performClick()
    }

    @Test fun skillsAreFilteredByWeaponAndFavouritesAndOpenTheirDetail() {
        openFromHunting("Skills")
        // The list starts on the saved weapon, Great Sword, with the skills it recommends.
        waitForText("Critical Boost")
        // The weapon menu opens from the current weapon's label, and choosing Long Sword swaps in
        // the skills recommended for it.
        rule.onNodeWithText("Great Sword").performClick()
        rule.onNodeWithText("Long Sword").performClick()
        waitForText("Raw Fury")
        waitForText("Keen Eye")
        // Favourite Raw Fury from its row, then keep favourites only.
        rule.onNode(
            hasAnyChild(hasContentDescription("Add to favorites")) and hasParent(hasAnyDescendant(hasText("Raw Fury"))),
            useUnmergedTree = true,
        ).performClick()
        waitFor(hasContentDescription("Remove from favorites"))
        rule.onNodeWithText("Favorites").performClick()
        // Keen Eye leaving the list shows the favourites filter keeps only Raw Fury.
        rule.waitUntil(10_000) { gone("Keen Eye") }
        clickText("Raw Fury")
        // The detail: its levels and the decorations that give it.
        waitForText("Levels")
        rule.onNodeWithText("Fury Jewel [2]").performScrollTo().assertExists()
    }

    @Test fun aMaterialShowsWhereToGetItAndItsCombinationIngredientsOpen() {
        openFromHunting("Materials")
        // The category menu names each raw item category.
        rule.onNodeWithText("Category").performClick()
        rule.onNodeWithText("Items").assertExists()
        rule.onNodeWithText("Tools").assertExists()
        rule.onNodeWithText("Other").assertDoesNotExist()
        // All closes the menu with no category filter, so Demondrug can be found whatever its
        // category.
        rule.onNodeWithText("All").performClick()
        clickText("Demondrug")
        waitForText("Combination")
        // Tapping an ingredient in the combination opens that material's own detail.
        rule.onNodeWithText("Glowcap Mushroom").performScrollTo().performClick()
        // The ingredient's own detail, with where it is gathered.
        waitForText("Gathering")
    }

    @Test fun aDecorationOfASkillOpensItsCraftDetailWhoseMaterialsOpen() {
        openFromHunting("Skills")
        rule.onNodeWithText("Great Sword").performClick()
        rule.onNodeWithText("Long Sword").performClick()
        clickText("Raw Fury")
        rule.onNodeWithText("Fury Jewel [2]").performScrollTo().performClick()
        // The decoration's recipe: its materials and their counts.
        waitForText("Recipe")
        rule.onNodeWithText("×2").assertExists()
        // The shard's detail is recognised by the source it lists, Anomaly research.
        clickText("Anomaly Shard")
        waitForText("Anomaly research")
    }

    @Test fun aMonsterOpensOnItsHitzones() {
        openFromHunting("Monsters")
        clickText("Embertusk")
        waitForText("Hitzones")
        // Head appears among the hitzone parts, and Status ailments lies further down, hence the
        // scroll.
        rule.onNodeWithText("Head").assertExists()
        rule.onNodeWithText("Status ailments").performScrollTo().assertExists()
    }

    @Test fun motionValuesFollowTheChosenWeaponType() {
        openFromHunting("Motion values")
        waitForText("Charged Slash")
        // Switching to Long Sword replaces the Great Sword's moves, such as Charged Slash, with
        // its own; the value text is matched exactly.
        rule.onNodeWithText("Great Sword").performClick()
        rule.onNodeWithText("Long Sword").performClick()
        waitForText("Rising Cut")
        rule.onNodeWithText("26 (1)").assertExists()
    }
}
