package com.mivono.pebble

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

/** Width for the wide-window inline search field. */
private val InlineSearchFieldWidth: Dp = 240.dp

/**
 * Pebble's title bar with integrated inline search.
 *
 * Displays a back button and title with a search icon in the actions area. When tapped, the search
 * icon transforms into a search bar for expanded search.
 *
 * @param title The screen title displayed in the bar.
 * @param searchQuery Current search query text.
 * @param onSearchQueryChange Callback when search text changes.
 * @param modifier Modifier applied to the top bar.
 * @param onBack Optional back click handler. When null, no back affordance is shown.
 * @param placeholder Search text placeholder, or null to hide the placeholder.
 * @param backContentDescription Back button accessibility label.
 * @param searchContentDescription Search icon accessibility label.
 * @param clearContentDescription Clear search accessibility label.
 * @param cancelText Cancel button text for the expanded search bar.
 * @param height Top bar height.
 * @param searchInputHeight Height of the capsule search field.
 * @param containerColor Bar container color, resolved through [barContainer].
 * @param inlineSearchWhenWide Wide-window-only hybrid mode. When `true` and the screen is at least
 *   600dp wide, the search field is always visible inline (no transformation to the expanded
 *   [SearchBar]); narrower layouts fall back to the icon-then-transform behavior.
 * @param actions Additional action controls. In non-wide mode these render only while search is
 *   collapsed; in wide mode they always render alongside the inline search field.
 */
@Composable
fun SearchTopBar(
  title: String,
  searchQuery: String,
  onSearchQueryChange: (String) -> Unit,
  modifier: Modifier = Modifier,
  onBack: (() -> Unit)? = null,
  placeholder: String? = stringResource(android.R.string.search_go),
  backContentDescription: String = stringResource(R.string.action_back),
  searchContentDescription: String = stringResource(android.R.string.search_go),
  clearContentDescription: String = stringResource(R.string.action_clear_search),
  cancelText: String = stringResource(R.string.action_cancel),
  height: Dp = PebbleInlineBarHeight,
  searchInputHeight: Dp = 40.dp,
  containerColor: Color = Color.Unspecified,
  inlineSearchWhenWide: Boolean = false,
  actions: @Composable RowScope.() -> Unit = {},
) {
  // Inline search is only used when the screen is at least 600dp wide.
  val expandedSearchBar = inlineSearchWhenWide && LocalConfiguration.current.screenWidthDp >= 600
  // Resolved once here so the same color feeds the top bar colors, the layout background and the
  // layout container.
  val containerColor = barContainer(containerColor)
  // Preserve the search state across configuration changes.
  var isSearchActive by rememberSaveable { mutableStateOf(false) }

  // Opens the expanded bar whenever a non-empty query arrives in narrow mode, for example after
  // the window shrinks below 600dp with text still typed, so the query never sits hidden behind
  // the icon. It only ever sets the flag to true; closing is left to Cancel and the empty-Done
  // path.
  LaunchedEffect(searchQuery, expandedSearchBar) { if (!expandedSearchBar && searchQuery.isNotEmpty()) isSearchActive = true }

  // Scrolled and unscrolled colors are the same, so the bar does not tint when content scrolls
  // under it.
  val topAppBarColors =
    TopAppBarDefaults.topAppBarColors(
      containerColor = containerColor,
      scrolledContainerColor = containerColor,
    )

  // The transforming bar is only ever used in narrow mode. In wide mode a leftover true flag is
  // ignored and the inline field shows instead.
  if (isSearchActive && !expandedSearchBar) {
    // Cancel both closes the bar and clears the query, while collapse (empty Done) closes it and
    // leaves the query as it is, which is already empty at that point.
    SearchBar(
      query = searchQuery,
      onQueryChange = onSearchQueryChange,
      onCancel = {
        isSearchActive = false
        onSearchQueryChange("")
      },
      onCollapse = { isSearchActive = false },
      placeholder = placeholder,
      clearContentDescription = clearContentDescription,
      cancelText = cancelText,
      height = height,
      searchInputHeight = searchInputHeight,
      colors = topAppBarColors,
      modifier = modifier,
    )
  } else {
    PebbleTopBarLayout(
      modifier = modifier.background(containerColor),
      containerColor = containerColor,
      windowInsets = TopAppBarDefaults.windowInsets,
      minHeight = height,
      navigation =
        if (onBack == null) {
          // A null icon leaves the navigation slot empty instead of showing a disabled back
          // button.
          null
        } else {
          {
            IconButton(onClick = onBack) {
              Icon(imageVector = PebbleChevrons.back, contentDescription = backContentDescription)
            }
          }
        },
      title = {
        Text(
          text = title,
          modifier = Modifier.semantics { heading() },
          color = MaterialTheme.colorScheme.onSurface,
          style = MaterialTheme.typography.titleLarge,
        )
      },
      actions = {
        if (expandedSearchBar) {
          // No focus request and a no-op collapse, because the inline field has no collapsed state
          // to return to.
          SearchQueryField(
            query = searchQuery,
            onQueryChange = onSearchQueryChange,
            placeholder = placeholder,
            clearContentDescription = clearContentDescription,
            searchInputHeight = searchInputHeight,
            requestFocus = false,
            collapseOnEmptyDone = false,
            onCollapse = {},
            modifier = Modifier.width(InlineSearchFieldWidth),
          )
        } else {
          // Only flips the local flag. The query is untouched, so reopening shows whatever text
          // the caller still holds.
          IconButton(onClick = { isSearchActive = true }) {
            Icon(imageVector = Icons.Default.Search, contentDescription = searchContentDescription)
          }
        }
        actions()
      },
    )
  }
}

/**
 * Expanded narrow-mode bar. The search field takes the title slot and a Cancel text button takes
 * the actions slot.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchBar(
  query: String,
  onQueryChange: (String) -> Unit,
  onCancel: () -> Unit,
  onCollapse: () -> Unit,
  placeholder: String?,
  clearContentDescription: String,
  cancelText: String,
  height: Dp,
  searchInputHeight: Dp,
  colors: TopAppBarColors,
  modifier: Modifier = Modifier,
) {
  TopAppBar(
    title = {
      SearchQueryField(
        query = query,
        onQueryChange = onQueryChange,
        placeholder = placeholder,
        clearContentDescription = clearContentDescription,
        searchInputHeight = searchInputHeight,
        requestFocus = true,
        collapseOnEmptyDone = true,
        onCollapse = onCollapse,
        modifier = Modifier.fillMaxWidth().padding(end = 4.dp),
      )
    },
    modifier = modifier,
    actions = { TextButton(onClick = onCancel) { Text(cancelText) } },
    expandedHeight = height,
    windowInsets = TopAppBarDefaults.windowInsets,
    colors = colors,
  )
}

/**
 * Capsule text field shared by the inline and expanded layouts. The flags decide whether it takes
 * focus on entry and whether Done on empty text collapses it.
 */
@Composable
private fun SearchQueryField(
  query: String,
  onQueryChange: (String) -> Unit,
  placeholder: String?,
  clearContentDescription: String,
  searchInputHeight: Dp,
  requestFocus: Boolean,
  collapseOnEmptyDone: Boolean,
  onCollapse: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val focusRequester = remember { FocusRequester() }
  val keyboardController = LocalSoftwareKeyboardController.current

  // The text comes from the query, while the field keeps its own selection, caret position and
  // composing region across changes.
  BasicTextField(
    value = query,
    onValueChange = onQueryChange,
    modifier = modifier.focusRequester(focusRequester),
    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions =
      KeyboardActions(
        onDone = {
          keyboardController?.hide()
          if (collapseOnEmptyDone && query.isEmpty()) onCollapse()
        }
      ),
    singleLine = true,
    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
    decorationBox = { innerTextField ->
      Row(
        modifier =
          Modifier
            .clip(CircleShape)
            .background(capsuleFill())
            .height(searchInputHeight)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The placeholder and the inner text field share this box, so the hint sits under the
        // caret and is dropped as soon as the query has text.
        Box(modifier = Modifier.weight(1f)) {
          if (query.isEmpty() && placeholder != null) {
            Text(
              text = placeholder,
              style = MaterialTheme.typography.bodyLarge,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
          }
          innerTextField()
        }

        // Clearing goes through the caller's callback like any other edit, so the field empties
        // only once the caller passes the empty query back.
        if (query.isNotEmpty()) {
          // Remembered inside the non-empty branch, so a fresh source is created each time the
          // clear icon reappears after the query was emptied.
          val clearInteractionSource = remember { MutableInteractionSource() }
          Icon(
            imageVector = Icons.Default.Close,
            contentDescription = clearContentDescription,
            modifier =
              Modifier
                .padding(start = 8.dp)
                .size(20.dp)
                .clickable(
                  interactionSource = clearInteractionSource,
                  indication = null,
                  onClick = { onQueryChange("") },
                ),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
    },
  )

  // Keyed on Unit, so focus is requested once each time the field enters composition, which is
  // when the expanded bar opens, and not again while typing. The inline field passes false so a
  // wide layout never grabs focus or raises the keyboard on its own.
  if (requestFocus) LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

@Preview(showBackground = true)
@Composable
private fun SearchTopBarPreview() {
  val query = remember { mutableStateOf("") }
  SearchTopBar(
    title = "Fruits",
    searchQuery = query.value,
    onSearchQueryChange = { query.value = it },
    onBack = {},
    placeholder = "Search fruits",
  )
}

@Preview(showBackground = true)
@Composable
private fun SearchTopBarNoBackPreview() {
  val query = remember { mutableStateOf("") }
  SearchTopBar(
    title = "Fruits",
    searchQuery = query.value,
    onSearchQueryChange = { query.value = it },
    placeholder = "Search fruits",
  )
}

@Preview(showBackground = true)
@Composable
private fun SearchTopBarInlineWidePreview() {
  val query = remember { mutableStateOf("") }
  SearchTopBar(
    title = "Fruits",
    searchQuery = query.value,
    onSearchQueryChange = { query.value = it },
    onBack = {},
    placeholder = "Search fruits",
    inlineSearchWhenWide = true,
    actions = {
      IconButton(onClick = {}) { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) }
    },
  )
}

@Preview(showBackground = true)
@Composable
private fun SearchTopBarActivePreview() {
  // Starts with a non-empty query so the effect opens the expanded bar, showing the active state
  // without a tap.
  val query = remember { mutableStateOf("App") }
  SearchTopBar(
    title = "Fruits",
    searchQuery = query.value,
    onSearchQueryChange = { query.value = it },
    onBack = {},
    placeholder = "Search fruits",
  )
}
