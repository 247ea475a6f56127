/*
 * Keeps reusable row-content lambdas: an empty one, a "More" label, and a button that wraps that
 * label.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SearchTopBarKt` {
  // Row content that draws nothing
  internal val `lambda$-1960080066`: @Composable RowScope.() -> Unit = {
  }

  internal val `lambda$-1847210866`: @Composable RowScope.() -> Unit = {
    Text("More")
  }

  /**
   * The click handler is empty, and the button's label comes from the "More" lambda.
   */
  internal val `lambda$922908459`: @Composable RowScope.() -> Unit = {
    TextButton(onClick = { }, content = `lambda$-1847210866`)
  }
}
