/*
 * Search input that mirrors a caller-owned query string while keeping its own TextFieldValue for
 * caret and composition. Each edit is stored locally first and then reported upward as plain text.
 * On recomposition the local value is reused only when its text still equals the query; otherwise
 * a fresh value with the caret at the end replaces it. Done hides the keyboard and calls
 * onCollapse only for an empty query, and a one-time effect requests focus after the field is
 * attached.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

/**
 * Single-line search field that takes focus when first shown. Done hides the keyboard and
 * collapses the field when the query is empty.
 */
@Composable
fun SearchTextField(
    query: String,
    onQueryChange: (String) -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = stringResource(android.R.string.search_go),
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // The latest field value is kept so selection and composition survive recomposition; the
    // caret is placed at the end only when the query is changed from outside the field.
    val fieldState = remember { mutableStateOf(TextFieldValue(text = query, selection = TextRange(query.length))) }
    // Example: a local value "ab" with the caret at 1 and a query of "ab" keeps the caret at 1; if
    // the caller resets the query to "", the result has empty text and the caret at 0.
    val value = if (fieldState.value.text == query) fieldState.value else TextFieldValue(text = query, selection = TextRange(query.length))
    val placeholderContent = placeholder?.let {
        @Composable {
            androidx.compose.material3.Text(it)
        }
    }

    // Edits set fieldState before calling onQueryChange, so when the caller passes the same text
    // back, the comparison above keeps the field's selection.
    androidx.compose.material3.TextField(
        value = value,
        onValueChange = remember(onQueryChange) { { next: TextFieldValue -> fieldState.value = next; onQueryChange(next.text) } },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        placeholder = placeholderContent,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = remember<KeyboardActionScope.() -> Unit>(keyboard, query, onCollapse) {
                {
                    keyboard?.hide()
                    // query is a key of this remember, so the lambda checks the current query
                    // rather than the one from first composition.
                    if (query.isEmpty()) {
                        onCollapse()
                    }
                }
            },
        ),
        singleLine = true,
        colors = androidx.compose.material3.TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )

    // Keyed on Unit, so focus is requested once when the field enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
private fun SearchTextFieldPreview() {
    val query = androidx.compose.runtime.remember { mutableStateOf("") }
    TopAppBar(
        title = {
            SearchTextField(
                query = query.value,
                onQueryChange = { query.value = it },
                onCollapse = {},
                placeholder = "Search",
            )
        },
        expandedHeight = PebbleInlineBarHeight,
    )
}
