/*
 * Keeps three parameterless composable lambdas as fields of one object, so every caller reuses the
 * same instance rather than building a new lambda.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.ui.components.EFAIcon
import com.mivono.redgaugerise.ui.components.EFEIcon
import com.mivono.redgaugerise.ui.components.EFRIcon

public object `ComposableSingletons$EFAResultDetailKt` {
  /**
   * Each icon here is drawn at 20.dp with a plain Modifier, larger than the 16.dp icons in the
   * sharpness picker.
   */
  internal val `lambda$_1810674264`: @Composable () -> Unit = {
      EFAIcon(Modifier, 20.dp)
  }

  internal val `lambda$345161844`: @Composable () -> Unit = {
      EFRIcon(Modifier, 20.dp)
  }

  internal val `lambda$1533896224`: @Composable () -> Unit = {
      EFEIcon(Modifier, 20.dp)
  }
}
