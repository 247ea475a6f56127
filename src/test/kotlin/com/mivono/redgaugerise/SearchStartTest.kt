package com.mivono.redgaugerise

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Search tab through MainActivity, on the shipped game data with an inventory unlocked through the app. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun close() {
        scenario?.close()
    }

    private fun waitFor(text: String, substring: Boolean = false) {
        try {
            rule.waitUntil(15_000) {
                rule.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: Throwable) {
            println(rule.onAllNodes(androidx.compose.ui.test.isRoot()).onFirst().printToString())
            throw e
        }
    }

    private fun button(text: String) =
        rule.onNode(hasText(text) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    /** Unlocks the whole inventory from the Inventory hub, then opens the Search tab; its tutorial opens by itself. */
    private fun openSearchWithInventory() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Unlock all").performClick()
        rule.onAllNodesWithText("Unlock all").onLast().performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("Weapons") and hasText("14")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Search").performClick()
        waitFor("How to search")
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor("Untitled")
    }

    private fun chooseLongSword() {
        rule.onNodeWithText("Great Sword").performClick()
        rule.onAllNodesWithText("Long Sword").onLast().performClick()
        waitFor("Long Sword")
    }

    /** Taps each skill in the skill level picker the given number of times (each tap is one level up). */
    private fun pickTargetSkills(vararg taps: Pair<String, Int>) {
        rule.onNodeWithContentDescription("Edit: Target skills").performClick()
        waitFor("Raw Fury")
        for ((skill, count) in taps) {
            scrollListTo(skill)
            repeat(count) { rule.onAllNodesWithText(skill).onFirst().performClick() }
        }
        rule.onNodeWithContentDescription("Back").performClick()
        waitFor(taps.first().first)
    }

    /** Scrolls the screen's lazy list until a row with [text] is composed. */
    private fun scrollListTo(text: String) {
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    }

    private fun runSearch() {
        button("Search").performClick()
    }

    @Test fun twoTargetSkillsFromTheSkillLevelPickerAreReachedByTheResults() {
        openSearchWithInventory()
        chooseLongSword()
        pickTargetSkills("Handicraft" to 1, "Protective Polish" to 1)
        runSearch()
        waitFor("Results")
        waitFor("found", substring = true)
        // Only the Mirescale Helm carries Protective Polish.
        waitFor("Mirescale Helm")
    }
}
