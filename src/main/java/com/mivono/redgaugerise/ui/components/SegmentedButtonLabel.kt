/*
 * Shows a single-line, horizontally centered label with an optional suffix after it. The Row fills
 * the width it is given, and that is what lets Arrangement.Center center the texts within the
 * whole slot rather than within their own width.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SegmentedButtonLabel(text: String, modifier: Modifier = Modifier, suffix: String? = null) {
    // fillMaxWidth is chained after the caller's modifier, so a caller cannot make the row
    // narrower than its available width through that modifier.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 主文字单独成一个 Text 并用 weight(fill = false) 约束：空间不足时
        // 主文字让给后缀，自己以省略号截断。suffix 永远完整显示。
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // With a null suffix, only the main text is placed, and it can use the full width before
        // it is cut off with an ellipsis.
        if (suffix != null) {
            Text(text = suffix, maxLines = 1)
        }
    }
}
