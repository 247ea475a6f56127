/*
 * Keeps the charm editor's fixed composable content as top-level lambda values, so each use shares
 * one instance. None takes parameters or reads state; text comes from stringResource and colors
 * from MaterialTheme when composed, so both follow the current locale and theme.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Delete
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
 * The RowScope receiver fits row-based content slots; it shows only the localized done text.
 */
internal val charmEditorDoneLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_done))
}

internal val charmEditorCreateIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, stringResource(R.string.action_create))
}

/**
 * The value is empty, so only the not-set label shows text; charmEditorNotSetSecond has identical
 * content.
 */
internal val charmEditorNotSetFirst: @Composable () -> Unit = {
    LabeledContent(
        label = stringResource(R.string.common_not_set),
        value = "",
    )
}

internal val charmEditorNotSetSecond: @Composable () -> Unit = {
    LabeledContent(
        label = stringResource(R.string.common_not_set),
        value = "",
    )
}

/**
 * The LazyItemScope receiver means it runs only as lazy list item content; 32dp side padding and
 * the error color set it apart from other rows.
 */
internal val charmEditorDuplicateMessage: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.charm_duplicate_message),
        modifier = Modifier.padding(horizontal = 32.dp),
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Background comes before padding in the chain, so the error container color fills the whole area
 * while only the icon is inset 24dp, placed at the end edge by CenterEnd.
 */
internal val charmEditorSwipeDeleteBackground: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = stringResource(R.string.action_delete),
            tint = MaterialTheme.colorScheme.onErrorContainer,
        )
    }
}
