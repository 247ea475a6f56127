/*
 * Launches MainActivity with the shipped manifest served and waits for Compose to settle. It then
 * walks each semantics tree from its root and prints every Text value it finds. Finally it draws
 * the window's decor view into a bitmap and writes that bitmap out as a PNG. NATIVE graphics mode
 * makes Robolectric draw real pixels, and the qualifiers fix the screen at 411 by 891 dp at xhdpi
 * density.
 */
package com.mivono.redgaugerise

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as a device would (RedGaugeRiseApp and MainActivity from the manifest), prints the text of
 * its first screen and saves a picture of it to target/start-screen.png. Run it with the README's start command;
 * the name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @get:Rule val server = UpdateServerStub()
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        server.serveBundled()
        // use closes the scenario when the block ends, including when an assertion or write
        // throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            val texts = mutableListOf<String>()
            // Visits a node before its children, depth first; a node's Text property is a list, so
            // one node can add several strings.
            fun collect(node: SemanticsNode) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::collect)
            }
            // The unmerged tree is used so each Text is read once at the node that holds it, not
            // again on merged ancestors; every root is walked, since windows such as dialogs each
            // have their own root.
            rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::collect)
            println("=== First screen ===")
            texts.forEach(::println)
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The size comes from the laid-out decor view; a width or height of zero would
                // make createBitmap throw.
                val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(image))
                // The relative path resolves against the working directory, and its target folder
                // must already exist for outputStream to succeed.
                val file = File("target/start-screen.png")
                // PNG is lossless, so the quality argument of 100 has no effect.
                file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Picture: ${file.absolutePath}")
            }
        }
    }
}
