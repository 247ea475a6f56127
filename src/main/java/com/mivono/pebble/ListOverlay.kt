/*
 * Draws one centered status view over a list, picked from loading, error and empty states; a
 * loaded list with items draws nothing at all. ListOverlay first reduces its flags to a single
 * ListOverlayState, then maps that state to a message and an optional icon, so the order of checks
 * in the first when decides which state wins. Search and filter misses share one string resource,
 * and only a search miss gets the built-in search icon. The caller's empty message and description
 * appear only in the no-content case, while its empty icon also shows over a filter miss.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

/**
 * Center overlay for list-like pages, drawn over the list in the same Box.
 *
 * Shows a progress indicator until [isLoaded], then nothing while the list has items. An empty
 * list shows "no results" when [query] is not blank or [hasFilter] is set, otherwise
 * [emptyIcon], [emptyMessage] and [emptyDescription]. A non-null [error] wins over every other
 * state.
 *
 * @param isEmpty Whether the list shows no items.
 * @param isLoaded Whether the first load has finished.
 * @param modifier Modifier for the overlay; pass the list's content padding to keep clear of bars.
 * @param query Current search query; blank when the page has no search.
 * @param hasFilter Whether any filter besides the query is active.
 * @param error Error text, or null when there is no error.
 * @param emptyMessage Message for an empty list with no query or filter.
 * @param emptyDescription Optional second line under [emptyMessage].
 * @param emptyIcon Optional icon above [emptyMessage], tinted `onSurfaceVariant`.
 */
@Composable
fun ListOverlay(
    isEmpty: Boolean,
    isLoaded: Boolean,
    modifier: Modifier = Modifier,
    query: String = "",
    hasFilter: Boolean = false,
    error: String? = null,
    emptyMessage: String? = null,
    emptyDescription: String? = null,
    emptyIcon: (@Composable () -> Unit)? = null,
) {
    // Checks run in priority order: error beats loading, and loading beats the has-items case.
    // Example: error = "Timeout" with isLoaded false still gives Error, and isLoaded true with
    // isEmpty false and query "abc" returns before the query is looked at.
    val state = when {
        error != null -> ListOverlayState.Error
        !isLoaded -> ListOverlayState.Loading
        // Returning from the composable here emits no layout at all, not even the full-size Box,
        // so the list underneath is drawn on its own.
        !isEmpty -> return
        // A query of only spaces counts as blank, so with hasFilter false it falls through to
        // NoContent.
        query.isNotBlank() -> ListOverlayState.NoSearchResults
        hasFilter -> ListOverlayState.NoFilterResults
        else -> ListOverlayState.NoContent
    }
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The spinner replaces the whole column; return@Box leaves only this Box's content lambda,
        // so no message or icon is built for Loading.
        if (state == ListOverlayState.Loading) {
            CircularProgressIndicator()
            return@Box
        }
        // Error shows the caller's text, which is non-null here because Error is only chosen when
        // error != null; NoContent uses emptyMessage, and when that is null no title Text is
        // drawn.
        val message = when (state) {
            ListOverlayState.Error -> error
            ListOverlayState.NoSearchResults, ListOverlayState.NoFilterResults ->
                stringResource(R.string.search_no_results)
            else -> emptyMessage
        }
        // Only NoSearchResults gets the fixed 36 dp search icon; NoFilterResults and NoContent
        // both fall to the caller's emptyIcon, which may be null.
        val icon: (@Composable () -> Unit)? = when (state) {
            ListOverlayState.NoSearchResults -> {
                { Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier.size(36.dp)) }
            }
            ListOverlayState.Error -> null
            else -> emptyIcon
        }
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Providing onSurfaceVariant here tints the icon and both texts alike, because Icon
            // and Text fall back to LocalContentColor when no color is passed.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant) {
                icon?.invoke()
                message?.let {
                    Text(text = it, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                }
                // The second line appears only for NoContent, so a search or filter miss never
                // repeats the caller's description.
                if (state == ListOverlayState.NoContent && emptyDescription != null) {
                    Text(text = emptyDescription, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
