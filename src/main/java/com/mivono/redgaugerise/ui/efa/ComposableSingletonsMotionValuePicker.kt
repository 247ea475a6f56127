/*
 * Holds two shared composable lambdas: one draws a MotionValueHeader with true and 16.dp, the
 * other a bottom-padded spacer for a lazy list.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.ui.components.MotionValueHeader

public object `ComposableSingletons$MotionValuePickerKt` {
  internal val `lambda$_504975078`: @Composable () -> Unit = {
      MotionValueHeader(Modifier, true, 16.dp)
  }

  /**
   * The LazyItemScope receiver means this lambda can only run as lazy list item content; the
   * Spacer's only size is its 16.dp bottom padding.
   */
  internal val `lambda$_827842876`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.padding(bottom = 16.dp))
  }
}
