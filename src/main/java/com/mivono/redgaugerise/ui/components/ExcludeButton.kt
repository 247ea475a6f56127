/*
 * Toggle icon button for excluding an item from search. It shows a filled or outlined icon
 * depending on isExcluded, and a press only calls onClick.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

@Composable
fun ExcludeButton(
    isExcluded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 26.dp,
    contentDescription: String = stringResource(R.string.action_exclude_from_search),
) {
    IconToggleButton(
        checked = isExcluded,
        onCheckedChange = { onClick() },
        modifier = modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp),
    ) {
        // The tint is the same in both states, so only the icon's shape shows whether the item is
        // excluded.
        Icon(
            painter = painterResource(
                if (isExcluded) R.drawable.hide_source_fill1_24px else R.drawable.hide_source_24px,
            ),
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
