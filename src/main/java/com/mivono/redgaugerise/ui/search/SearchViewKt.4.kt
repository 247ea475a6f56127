package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.pebble.InlineActionRow
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.model.RampageSkill

@Composable
private fun TargetRampageSkillRow(skill: RampageSkill) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            skill.localizedName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun SwipeDeleteRow(
    onDelete: () -> Unit,
    content: @Composable () -> Unit,
) {
    // remember(onDelete) below rebuilds the dismiss callback only when onDelete changes, so
    // recompositions reuse the same lambda.
    val dismissState = rememberSwipeToDismissBoxState()
    // Only an end-to-start swipe triggers the delete.
    val deleteAndReset = remember(onDelete) {
        { value: SwipeToDismissBoxValue ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
        }
    }
    // Start-to-end dismissal is disabled, so onDismiss should only ever receive EndToStart; the
    // value check in deleteAndReset guards this a second time.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = deleteAndReset,
    ) {
        // backgroundContent draws nothing, so this opaque surfaceContainer fill is the only
        // surface behind the content while the row slides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
private fun SectionHeaderRow(
    title: String,
    actions: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the title all leftover width, which pushes the actions to the row's end.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall,
        )
        InlineActionRow { actions() }
    }
}
