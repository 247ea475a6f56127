/*
 * Holds one reusable composable that draws a check icon in the theme's primary color.
 */
package com.mivono.pebble

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PickerKt` {
  /**
   * A null content description marks the icon as decorative.
   */
  internal val `lambda$212906362`: @Composable () -> Unit = {
    Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
  }
}
