/*
 * Lays out motion values as list rows with a name on the left and the value plus its element
 * multiplier on the right. A matching header row puts its title over that right column. Both share
 * the same inset and spacing constants, and when a row shows a selection check, the header
 * reserves the same check width with a spacer so that the columns stay aligned.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.pebble.ListRow
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.ui.theme.numeric
import java.text.NumberFormat

/** 技能系数与倍率的精确文本呈现。 / Exact motion-value and multiplier text. */
@Composable
fun MotionValueRow(
    motionValue: MotionValue,
    selected: Boolean? = null,
    onClick: (() -> Unit)? = null,
) {
    // The row is clickable only when onClick is given, so display-only lists get no ripple or
    // click semantics.
    ListRow(
        modifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick),
        contentPadding = PaddingValues(horizontal = MotionValueInset, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(MotionValueSpacing),
    ) {
        Text(
            text = motionValue.localizedName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        // A value of 30 with modifier 1.5 shows "30 (1.5)"; the minimum width and end alignment
        // keep the numbers lined up across rows.
        Text(
            text = "${motionValue.motionValue} (${formatMultiplier(motionValue.elementModifier)})",
            modifier = Modifier.widthIn(min = 96.dp),
            style = MaterialTheme.typography.bodyLarge.numeric,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
        // A null selected draws no icon at all, while false draws it fully transparent; the icon
        // still takes its 24 dp, so selected and unselected rows keep the same widths.
        selected?.let {
            Icon(
                Icons.Outlined.Check,
                contentDescription = null,
                modifier = Modifier.size(CheckSize).alpha(if (it) 1f else 0f),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/** 共享原始元素倍率标题。 / Shared raw element-multiplier heading. */
@Composable
fun MotionValueHeader(
    modifier: Modifier = Modifier,
    showsSelection: Boolean = false,
    inset: Dp = 0.dp,
) {
    // The caller's inset is added to the shared inset, so the header can line up with rows that
    // are nested deeper.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = MotionValueInset + inset, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(MotionValueSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.efa_raw_element_multiplier),
            modifier = Modifier.weight(1f),
            style =
                MaterialTheme.typography.labelLarge.copy(
                    fontFeatureSettings = "halt",
                ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
        )
        // This matches the check icon's size in selectable rows, keeping the title over the value
        // column.
        if (showsSelection) Spacer(Modifier.size(CheckSize))
    }
}

/**
 * Uses the default locale's number format, so separators follow that locale; for example, 1.0
 * gives "1", 1.5 gives "1.5", and 1.234 is rounded to two digits as "1.23".
 */
private fun formatMultiplier(value: Double): String =
    NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }.format(value)

/**
 * These are shared by the row and header, so changing one value shifts both together and keeps
 * them aligned.
 */
private val MotionValueInset = 16.dp
private val MotionValueSpacing = 8.dp
private val CheckSize = 24.dp
