/*
 * Keeps reusable content lambdas: two label-value rows for version and build, two notification
 * toggles, and three plain text items.
 */
package com.mivono.pebble

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SectionKt` {
  internal val `lambda$-1430443758`: @Composable () -> Unit = {
    LabeledContent("Version", "1.0.0")
  }

  internal val `lambda$-508448197`: @Composable () -> Unit = {
    LabeledContent("Build", "42")
  }

  /**
   * Toggle gets a label, a fixed true value and an empty change callback; the next lambda passes
   * false.
   */
  internal val `lambda$231018743`: @Composable () -> Unit = {
    Toggle("Push Notifications", true, { })
  }

  internal val `lambda$-330410144`: @Composable () -> Unit = {
    Toggle("Email Notifications", false, { })
  }

  internal val `lambda$766400183`: @Composable () -> Unit = {
    Text("Item 1")
  }

  internal val `lambda$861214240`: @Composable () -> Unit = {
    Text("Item 2")
  }

  internal val `lambda$-948689345`: @Composable () -> Unit = {
    Text("Item 3")
  }
}
