/*
 * Defines the search screen's fixed pieces of Compose UI as top-level lambda values rather than
 * functions: menu labels, icons, dialog texts, section headers and footers, and a swipe-to-delete
 * background. Each value is created once when the file is initialized, so every use receives the
 * same lambda instance, and passing it to a slot parameter gives Compose an argument that stays
 * equal across recompositions. None of them takes parameters, so text that must vary with data
 * cannot live here. Strings come from stringResource at composition time, so they follow the
 * current locale and configuration.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.automirrored.outlined.NoteAdd
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.SaveAs
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.LabeledContent
import com.mivono.redgaugerise.R

/**
 * Carries its own content description, so a screen reader has something to announce for it even
 * without a neighboring text label.
 */
internal val moreOptionsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.MoreHoriz,
        contentDescription = stringResource(R.string.action_more_options)
    )
}

internal val newSearchText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.action_new_search)) }

/**
 * A null content description marks the icon as decorative, and accessibility services skip it. The
 * same holds for every icon here that passes null: its meaning has to come from a text label
 * placed alongside it, since the icon itself announces nothing.
 */
internal val newSearchIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Outlined.NoteAdd, contentDescription = null) }

internal val saveText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.action_save)) }

internal val saveIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Save, contentDescription = null) }

internal val saveAsText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.action_save_as)) }

internal val saveAsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.SaveAs, contentDescription = null) }

internal val renameText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.action_rename)) }

internal val renameIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.DriveFileRenameOutline, contentDescription = null) }

internal val savedSearchesText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search_saved_searches)) }

internal val folderOpenIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.FolderOpen, contentDescription = null) }

internal val newSearchFromBuildText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search_new_search_from_build)) }

internal val buildIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Build, contentDescription = null) }

internal val shareText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.action_share)) }

internal val shareIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Share, contentDescription = null) }

internal val howToSearchText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search_how_to_search)) }

internal val helpIcon: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null) }

/**
 * Drawn at 20dp instead of Icon's default 24dp. It is tinted with the theme's primary color rather
 * than the inherited content color.
 */
internal val aboutIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(R.string.efa_config_about),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Builds the description by joining two localized strings with a colon and a space in a fixed
 * order. A language that needs another order or separator cannot change this through translations
 * alone.
 */
internal val editSkillsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = stringResource(R.string.action_edit) + ": " + stringResource(
            R.string.search_target_skills
        )
    )
}

/**
 * Draws the same content as noneLabeledContentSecond, but the two are separate instances, so a
 * change to one does not reach the other.
 */
internal val noneLabeledContentFirst: @Composable () -> Unit = { LabeledContent(stringResource(R.string.common_none), "") }

internal val editRampageSkillsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = stringResource(R.string.action_edit) + ": " + stringResource(
            R.string.search_target_rampage_skills
        )
    )
}

internal val noneLabeledContentSecond: @Composable () -> Unit = { LabeledContent(stringResource(R.string.common_none), "") }

internal val resetResistancesIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Refresh,
        contentDescription = stringResource(R.string.action_reset) + ": " + stringResource(
            R.string.search_resistances
        )
    )
}

/**
 * SectionHeaderText receives only the localized header string. The three headers here differ only
 * in which string they pass.
 */
internal val emptySlotsHeader: @Composable () -> Unit = {
    SectionHeaderText(stringResource(R.string.search_empty_slots_optional))
}

/**
 * Uses 32dp padding at start and end and 4dp on top, with the onSurfaceVariant color and bodySmall
 * style. manualLocksFooter and exclusionsFooter repeat these values exactly, so a visual change
 * must be made in all three.
 */
internal val emptySlotsFooter: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_empty_slots_footer),
        modifier = Modifier.padding(
            start = 32.dp,
            top = 4.dp,
            end = 32.dp
        ),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val manualLocksHeader: @Composable () -> Unit = {
    SectionHeaderText(stringResource(R.string.search_manual_locks_optional))
}

internal val manualLocksFooter: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_manual_locks_footer),
        modifier = Modifier.padding(
            start = 32.dp,
            top = 4.dp,
            end = 32.dp
        ),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val exclusionsHeader: @Composable () -> Unit = {
    SectionHeaderText(stringResource(R.string.search_exclusions))
}

internal val exclusionsFooter: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_exclusions_footer),
        modifier = Modifier.padding(
            start = 32.dp,
            top = 4.dp,
            end = 32.dp
        ),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

internal val comparesText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.efa_config_compares)) }

/**
 * Has a RowScope receiver, as do startText and cancelText, so it can be passed where a slot
 * expects RowScope content; a plain () -> Unit lambda is not accepted there. It reads the platform
 * string android.R.string.ok rather than an app resource, so its wording comes from the system's
 * translations.
 */
internal val okText: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = android.R.string.ok)) }

internal val startNewSearchTitleText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search_start_new_search_title)) }

internal val startNewSearchMessageText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search_start_new_search_message)) }

internal val startText: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.action_start)) }

internal val cancelText: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.action_cancel)) }

/**
 * Draws exactly what aboutIcon draws. The same holds for each Second icon below and its earlier
 * counterpart, so each pair must be edited together to stay alike.
 */
internal val aboutIconSecond: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(R.string.efa_config_about),
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

internal val editSkillsIconSecond: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = stringResource(R.string.action_edit) + ": " + stringResource(
            R.string.search_target_skills
        )
    )
}

internal val editRampageSkillsIconSecond: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Edit,
        contentDescription = stringResource(R.string.action_edit) + ": " + stringResource(
            R.string.search_target_rampage_skills
        )
    )
}

internal val resetResistancesIconSecond: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Refresh,
        contentDescription = stringResource(R.string.action_reset) + ": " + stringResource(
            R.string.search_resistances
        )
    )
}

/**
 * Emits nothing, which suits a slot that requires a composable but should show no content.
 */
internal val placeholderLambda: @Composable () -> Unit = {}

/**
 * Shows the same common_none string that the two LabeledContent values use, but as bare Text
 * without LabeledContent's layout.
 */
internal val noneText: @Composable () -> Unit = { Text(text = stringResource(id = R.string.common_none)) }

/**
 * Modifier order matters here. background is applied before padding, so the error container color
 * fills the whole area, including the 24dp horizontal inset; the padding only moves the icon in
 * from the edges. CenterEnd places the icon at the trailing edge, which is on the left in
 * right-to-left layouts.
 */
internal val swipeDeleteBackground: @Composable RowScope.() -> Unit = {
    Box(
        contentAlignment = Alignment.CenterEnd,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 24.dp),
        propagateMinConstraints = (false)
    ) {
        // With propagateMinConstraints set to false, the Box does not pass its fillMaxSize minimum
        // down to this icon. The icon therefore keeps the 24dp size set here instead of being
        // stretched to the full area.
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onErrorContainer
        )
    }
}

/**
 * Uses the filled RemoveCircle glyph tinted with the theme's error color and carries its own
 * description, unlike the decorative Delete icon in swipeDeleteBackground.
 */
internal val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.RemoveCircle,
        contentDescription = stringResource(R.string.action_delete),
        tint = MaterialTheme.colorScheme.error
    )
}
