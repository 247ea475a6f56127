package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon

@Composable
private fun SectionHeaderText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall)
}

@Composable
private fun ExclusionRow(data: ExclusionRowData, onRemove: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weapon and Armor carry per-item flags (augmented, qurious), while Charm has no data and
        // always uses the same drawable. All three draw at 24.dp so titles line up across rows.
        when (val icon = data.icon) {
            is ExclusionRowIcon.Weapon -> WeaponTypeIcon(
                type = icon.type,
                size = 24.dp,
                augmented = icon.isAugmented,
            )

            is ExclusionRowIcon.Armor -> ArmorPartIcon(
                part = icon.part,
                size = 24.dp,
                qurious = icon.isQurious,
            )

            ExclusionRowIcon.Charm -> AppAssetIcon(resId = R.drawable.ic_charm, size = 24.dp)
        }
        // weight(1f) lets the title take the leftover width, which keeps the remove button pinned
        // to the end even for long titles.
        Text(
            text = data.title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        IconButton(onClick = onRemove) {
            Icon(imageVector = Icons.Default.Close, tint = MaterialTheme.colorScheme.onSurfaceVariant, contentDescription = stringResource(R.string.common_delete))
        }
    }
}

@Composable
private fun EmptySlotRequirementRow(
    level: Int,
    count: Int,
    onCountChange: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EmptySlotIcon(
            level = level,
            size = 24.dp,
            contentDescription = stringResource(R.string.level_full, level),
        )
        // The spacer takes the free width so the stepper sits at the row's end, matching the
        // remove button in exclusion rows.
        Spacer(Modifier.weight(1f))
        Stepper(
            value = count,
            onIncrement = { onCountChange(count + 1) },
            onDecrement = { onCountChange(count - 1) },
            enabled = count < 9,
            valueColor = if (count == 0) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            decrementDescription = stringResource(
                R.string.action_decrease_value,
                "${stringResource(R.string.common_slots)} ${stringResource(R.string.slot_level_short, level)}",
            ),
            incrementDescription = stringResource(
                R.string.action_increase_value,
                "${stringResource(R.string.common_slots)} ${stringResource(R.string.slot_level_short, level)}",
            ),
        )
    }
}
