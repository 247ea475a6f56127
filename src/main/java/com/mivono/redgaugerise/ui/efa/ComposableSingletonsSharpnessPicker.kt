/*
 * Holds two composable lambdas that draw an EFRIcon and an EFEIcon at 16.dp, stored once in an
 * object so callers share the same instances.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.ui.components.EFEIcon
import com.mivono.redgaugerise.ui.components.EFRIcon

public object `ComposableSingletons$SharpnessPickerKt` {
  internal val `lambda$877940598`: @Composable () -> Unit = {
      EFRIcon(Modifier, 16.dp)
  }

  internal val `lambda$1866515565`: @Composable () -> Unit = {
      EFEIcon(Modifier, 16.dp)
  }
}
