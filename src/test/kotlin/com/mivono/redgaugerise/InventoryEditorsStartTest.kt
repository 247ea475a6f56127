/*
 * Runs the charm, qurious weapon and qurious armor editors from the inventory hub against the
 * shipped game data. Items are created through their pickers, then listed, filtered, edited and
 * deleted by swiping. The helpers build on each other: start launches the app, open taps a hub
 * row, and newCharm and pickBaseWeapon fill an editor up to the point where a test diverges. The
 * wait helpers poll the unmerged tree by text, by exact count or for absence. pickBaseWeapon also
 * reads the app's shared preferences, so the weapon picker is not opened before the chosen type is
 * stored.
 */
package com.mivono.redgaugerise

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inventory editors and their pickers, run from MainActivity on the shipped game data. */
@RunWith(RobolectricTestRunner::class)
class InventoryEditorsStartTest {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * serveBundled is called before each launch.
     */
    private fun start() {
        server.serveBundled()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After fun close() {
        scenario?.close()
    }

    private fun waitForText(text: String, substring: Boolean = false) {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText(text, substring = substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Waits for an exact number of matches, for example one +1 on the armor row and later two once
     * a second change is added.
     */
    private fun waitForCount(text: String, count: Int) {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size == count
        }
    }

    /**
     * Used where the editor's title or a filtered row must leave before the next step.
     */
    private fun waitGone(text: String) {
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
        }
    }

    /**
     * Takes the first node with [description]. The scroll sits in runCatching because
     * performScrollTo throws for a node outside any scrollable container, and the click happens
     * either way.
     */
    private fun click(description: String): SemanticsNodeInteraction =
        rule.onAllNodesWithContentDescription(description).onFirst().also { runCatching { it.performScrollTo() } }.performClick()

    private fun open(hubRow: String) {
        waitForText(hubRow)
        // The hub row may or may not be in a scrolling list, so a failed scroll is ignored here as
        // well.
        rule.onNodeWithText(hubRow).also { runCatching { it.performScrollTo() } }.performClick()
    }

    /** Swipes the list row showing [text] from the end to the start edge, which deletes it. */
    private fun swipeAway(text: String) {
        // Only the row's vertical centre is used. The swipe crosses the whole root, from 4 px
        // inside the right edge to 4 px from the left, over 400 ms, so the row is dragged the full
        // width of the screen.
        val y = rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot.center.y
        rule.onRoot().performTouchInput { swipe(Offset(width - 4f, y), Offset(4f, y), durationMillis = 400) }
    }

    /** Charm editor: skills picked in the skill level picker (one tap on a row = level 1) and a level-2 slot. */
    private fun newCharm(skills: List<String> = listOf("Raw Fury", "Keen Eye")) {
        // The list's Add opens an empty editor titled New charm; inside it, the first Add opens
        // the skill level picker.
        click("Add")
        waitForText("New charm")
        rule.onAllNodesWithContentDescription("Add").onFirst().performClick()
        waitForText("Target skills")
        skills.forEach {
            // The picker's list is lazy, so it is scrolled to the skill first; until then the row
            // may not be composed and could not be clicked.
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(it))
            rule.onNodeWithText(it).performClick()
        }
        click("Back")
        waitForText("New charm")
        // The editor shows the first skill's name, possibly inside a longer label, once the picks
        // have been applied.
        waitForText(skills.first(), substring = true)
        // Adds one slot of level 2, the same for every charm built here.
        click("Add: Slots Lv2")
    }

    @Test fun aTalismanWithTwoSkillsAndASlotIsListedAndDeleted() {
        start()
        open("Charms")
        waitForText("No charms")
        newCharm()
        rule.onNodeWithText("Done").performClick()
        waitGone("New charm")
        waitForText("Raw Fury")
        rule.onNodeWithText("Keen Eye", useUnmergedTree = true).assertExists()
        // The slot appears on the row as an icon described Lv2.
        rule.onNodeWithContentDescription("Lv2", useUnmergedTree = true).assertExists()
        swipeAway("Raw Fury")
        waitForText("No charms")
    }

    @Test fun aFavouriteTalismanIsTheOnlyOneUnderFavouritesAndTheSearchFindsOneBySkill() {
        start()
        open("Charms")
        newCharm(listOf("Critical Boost"))
        rule.onNodeWithText("Done").performClick()
        waitGone("New charm")
        newCharm()
        rule.onNodeWithText("Done").performClick()
        waitGone("New charm")
        waitForText("Raw Fury")
        waitForText("Critical Boost")
        // Substring matching lets the description continue after Raw Fury, because this charm
        // holds more than one skill.
        rule.onNode(hasContentDescription("Add to favorites: Raw Fury", substring = true)).performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasContentDescription("Remove from favorites: Raw Fury", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Favorites").performClick()
        waitGone("Critical Boost")
        rule.onNodeWithText("Raw Fury", useUnmergedTree = true).assertExists()
        // Favourites off again; the search by skill name keeps only the other talisman.
        rule.onNodeWithText("Favorites").performClick()
        waitForText("Critical Boost")
        click("Search")
        // The query Critical matches only the Critical Boost charm, so the Raw Fury and Keen Eye
        // charm drops out.
        rule.onNode(hasSetTextAction()).performTextInput("Critical")
        waitGone("Raw Fury")
        rule.onNodeWithText("Critical Boost", useUnmergedTree = true).assertExists()
    }

    @Test fun anIdenticalTalismanShowsTheDuplicateWarning() {
        start()
        open("Charms")
        newCharm()
        // The warning is the editor list's last item, below the slots.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        rule.onNodeWithText("An identical charm already exists.").assertDoesNotExist()
        rule.onNodeWithText("Done").performClick()
        waitGone("New charm")
        waitForText("Raw Fury")
        // The same skills and slot as the stored charm, so the editor now finds a duplicate.
        newCharm()
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        waitForText("An identical charm already exists.")
    }

    /** The qurious weapon list on the page of [type] (long sword unless given), then "+" to the weapon picker in augment-base mode. */
    private fun pickBaseWeapon(name: String, type: String = "Long Sword", rawType: String = "long_sword") {
        open("Qurious weapons")
        waitForText("No qurious weapons")
        // The list's type menu opens from the current Great Sword label, which may carry more
        // text, hence the substring match.
        rule.onNodeWithText("Great Sword", substring = true).performClick()
        rule.onAllNodesWithText(type).onFirst().performClick()
        // The list stores the chosen type off the main thread and the picker opens on the stored
        // type, so wait for the write before opening it.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("redgaugerise_preferences", Context.MODE_PRIVATE)
        // [rawType] is the stored form of [type], for example long_sword for Long Sword; the wait
        // ends when the preference holds it.
        rule.waitUntil(10_000) { prefs.getString("preferredWeaponType", null) == rawType }
        // Add on the list opens the weapon picker, where [name] is offered as a base of that type.
        click("Add")
        waitForText(name)
        rule.onNodeWithText(name).performClick()
        waitForText("New augmented weapon")
    }

    @Test fun aQuriousWeaponFromAPickedBaseWithTwoAugmentsIsListedEditedAndDeleted() {
        start()
        pickBaseWeapon("Ember Tachi II")
        // After two attack levels and one affinity level the budget reads 6 / 10, and one more
        // affinity level later makes it 8 / 10. So each level of either augment costs 2 slots
        // here: 2 × 2 + 2 = 6.
        click("Increase Attack")
        click("Increase Attack")
        click("Increase Affinity")
        waitForText("6 / 10")
        rule.onNodeWithText("Save").performClick()
        waitForText("Qurious weapons")
        waitForText("Ember Tachi II", substring = true)
        // Base attack 170 + 8 from attack level 2; affinity 0 + 4 from affinity level 1.
        waitForText("178", substring = true)
        rule.onNodeWithText("Ember Tachi II", substring = true).performClick()
        waitForText("Edit augmented weapon")
        waitForText("6 / 10")
        click("Increase Affinity")
        waitForText("8 / 10")
        rule.onNodeWithText("Save").performClick()
        waitForText("Qurious weapons")
        // Affinity level 2 shows on the list as 8%, 4 per level.
        waitForText("8%", substring = true)
        swipeAway("Ember Tachi II")
        waitForText("No qurious weapons")
    }

    @Test fun aGunlancesShellingFollowsItsAugmentAndAnAugmentPastTheSlotBudgetIsRefused() {
        start()
        // This gunlance base starts at Wide Shelling Lv 3, which the shelling augment then raises.
        pickBaseWeapon("Ember Cannon", "Gunlance", "gunlance")
        waitForText("Wide Shelling Lv 3")
        repeat(4) { click("Increase Attack") }
        waitForText("8 / 10")
        // The shelling level takes the budget from 8 to 10 and turns the shelling into Lv 4.
        click("Increase Shelling level")
        waitForText("Wide Shelling Lv 4")
        waitForText("10 / 10")
        // At 10 / 10, another affinity level would need 2 more slots, so it is refused with a
        // message and the count stays.
        click("Increase Affinity")
        waitForText("Not enough augment slots.")
        rule.onNodeWithText("10 / 10").assertExists()
    }

    /** From the empty qurious armor list, the editor on a new piece based on the Leather Hunter Cap. */
    private fun openCapInQuriousArmorEditor() {
        // Starts the app itself, so tests using it do not call start.
        start()
        open("Qurious armor")
        waitForText("No qurious armor")
        click("Add")
        waitForText("Leather Hunter Cap")
        rule.onNodeWithText("Leather Hunter Cap").performClick()
        waitForText("Skill changes")
    }

    @Test fun aQuriousArmorPieceFromAPickedBaseWithAChangedSkillAndSlotIsSavedEditedAndDeleted() {
        openCapInQuriousArmorEditor()
        click("Skill augments")
        waitForText("Skill augments")
        // Signed mode: the base piece's skill sorts first; raise it by one.
        rule.onAllNodesWithText("0", useUnmergedTree = true).onFirst().performClick()
        // The value picker's first +1 entry raises the base piece's skill by one.
        rule.onAllNodesWithText("+1").onFirst().performClick()
        click("Back")
        waitForText("Skill changes")
        waitForText("+1", substring = true)
        // The slot increase does not show as +1 on the list row; the count there is 1.
        click("Increase Slot 1")
        rule.onNodeWithText("Save").performClick()
        waitForText("Qurious armor")
        waitForText("Leather Hunter Cap", substring = true)
        // The list row shows the changes against the base piece: the skill's +1.
        waitForCount("+1", 1)
        rule.onNodeWithText("Leather Hunter Cap", substring = true).performClick()
        waitForText("Skill changes")
        // The stored skill change comes back into the editor.
        waitForText("+1")
        // The defence raise adds a second +1 to the row.
        click("Increase Defense")
        rule.onNodeWithText("Save").performClick()
        // Skill changes leaving means the editor has closed after the save.
        waitGone("Skill changes")
        // Now the defence's +1 stands beside the skill's.
        waitForCount("+1", 2)
        swipeAway("Leather Hunter Cap")
        waitForText("No qurious armor")
    }

    @Test fun aQuriousArmorSlotKeepsItsRowWhenAnEarlierSlotIsEmpty() {
        openCapInQuriousArmorEditor()
        // The cap's one Lv1 slot is emptied, then slot 3 and slot 2 are raised in that order.
        click("Decrease Slot 1")
        click("Increase Slot 3")
        click("Increase Slot 2")
        // Slot 1 is at zero, so its Decrease is disabled, while slot 3 keeps its row and level
        // even though the slot before it is empty.
        rule.onNodeWithContentDescription("Decrease Slot 1").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Decrease Slot 3").assertIsEnabled()
    }
}
