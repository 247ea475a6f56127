package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.LabeledContent
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Skill

// This part of the EFA config editor holds two private composables: a skill row with a
// segmented selector for the cart count, and a navigation row that shows a label with a value.
@Composable
private fun FortifyRow(
    skill: Skill,
    current: Int,
    onSkillClick: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the skill name is clickable, so a tap on it never changes the cart selection.
        Text(
            text = skill.localizedName,
            modifier = Modifier.clickable(onClick = onSkillClick),
            style = MaterialTheme.typography.bodyLarge,
        )
        SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
            val options = listOf(
                0 to stringResource(R.string.common_none),
                1 to stringResource(R.string.efa_one_cart),
                2 to stringResource(R.string.efa_two_carts),
            )
            // The shape uses the list position, not the cart count, so only the first and last
            // buttons get rounded outer corners. A current value outside 0..2 leaves no button
            // selected.
            options.forEachIndexed { index, (value, label) ->
                SegmentedButton(
                    selected = current == value,
                    onClick = { onSelect(value) },
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                ) { Text(label) }
            }
        }
    }
}

@Composable
private fun NavigationValueRow(
    label: String,
    value: String,
    onClick: () -> Unit,
) {
    LabeledContent(
        label = label,
        modifier = Modifier.clickable(onClick = onClick),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight with fill = false lets a long value shrink and end in an ellipsis so the
            // disclosure indicator stays visible, while a short value takes only its own width.
            Text(
                text = value,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.weight(weight = 1f, fill = false),
                style = MaterialTheme.typography.bodyLarge,
            )
            DisclosureIndicator()
        }
    }
}
