package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Picker
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.iconRes

@Composable
private fun ResistanceRequirementRow(
    type: ResistanceType,
    label: String,
    value: Int?,
    onValueChange: (Int?) -> Unit,
) {
    // Resolved once so the title value, the shown value and every option label use the same text
    // for null.
    val none = stringResource(R.string.common_none)
    // Offers 27 choices: null, then -5 to 20 inclusive. The selected entry, null included, goes
    // straight to onValueChange.
    Picker(
        title = label,
        value = value?.toString() ?: none,
        // A null entry means no resistance requirement.
        entries = listOf(null) + (-5..20).toList(),
        valueLabel = { it?.toString() ?: none },
        onSelected = onValueChange,
        valueContent = {
            Text(
                text = value?.toString() ?: none,
                style = MaterialTheme.typography.bodyMedium,
                color = if (value != null) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        optionContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every option shows the same icon for this row's type, whatever its value.
                AppAssetIcon(type.iconRes(), size = 20.dp)
                Text(it?.toString() ?: none)
            }
        },
    )
}
