/*
 * Lets the user type eight custom hitzone values and returns them to the screen that opened it. A
 * JSON seed is read once from the previous back stack entry's saved state and decoded into a
 * payload. That payload fills a state map of text fields keyed by HitzoneInput. On every
 * recomposition the map is turned back into a payload, and whenever that payload changes it is
 * encoded and written to the previous entry's saved state. Input is limited to three digits, and a
 * blank field counts as zero.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.PlainTextField
import com.mivono.pebble.PlainTextFieldAppearance
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

@Composable
fun CustomHitzone() {
    val navigator = LocalNavigator.current
    // This remember has no key, so the seed is decoded only once. Malformed JSON is caught by
    // runCatching and becomes null, which leaves every field blank.
    val seed = remember {
        navigator.previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("picker_hitzone_target_seed")
            ?.let { runCatching { shareJson.decodeFromString(HitzoneTargetPayload.serializer(), it) }.getOrNull() }
    }
    // A seeded zero becomes a blank string, so the placeholder shows instead. For example, fire =
    // 0 gives "" and sever = 45 gives "45".
    val values = remember(seed) {
        mutableStateMapOf<HitzoneInput, String>().apply {
            put(HitzoneInput.Sever, seed?.sever?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Blunt, seed?.blunt?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Shot, seed?.shot?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Fire, seed?.fire?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Water, seed?.water?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Ice, seed?.ice?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Thunder, seed?.thunder?.toStringOrBlank().orEmpty())
            put(HitzoneInput.Dragon, seed?.dragon?.toStringOrBlank().orEmpty())
        }
    }
    // The payload is rebuilt from the map on every recomposition, and blank text maps back to 0.
    // isWoundedPart is copied from the seed, or is false with no seed, because no field on this
    // screen edits it.
    val result = HitzoneTargetPayload(
        null,
        null,
        sever = values[HitzoneInput.Sever].asIntValue(),
        blunt = values[HitzoneInput.Blunt].asIntValue(),
        shot = values[HitzoneInput.Shot].asIntValue(),
        fire = values[HitzoneInput.Fire].asIntValue(),
        water = values[HitzoneInput.Water].asIntValue(),
        ice = values[HitzoneInput.Ice].asIntValue(),
        thunder = values[HitzoneInput.Thunder].asIntValue(),
        dragon = values[HitzoneInput.Dragon].asIntValue(),
        isWoundedPart = seed?.isWoundedPart ?: false,
    )
    // Hand the current values back to the screen that opened this picker.
    LaunchedEffect(result) {
        // This effect runs on first composition and again whenever the result key stops being
        // equal to the previous one. Because of that, the caller gets a payload even if the user
        // edits nothing.
        navigator.previousBackStackEntry?.savedStateHandle?.set(
            "picker_hitzone_target",
            shareJson.encodeToString(HitzoneTargetPayload.serializer(), result),
        )
    }
    MaterialBarsScaffold(
        topBar = { modifier ->
            PebbleTopBar(
                title = stringResource(R.string.common_custom),
                modifier = modifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Section(header = stringResource(R.string.efa_hitzone_values), itemRole = SectionItemRole.Form) {
                HitzoneInput.entries.forEachIndexed { index, input ->
                    item {
                        HitzoneInputRow(
                            label = stringResource(input.labelRes),
                            value = values[input].orEmpty(),
                            onValueChange = { values[input] = it.filter(Char::isDigit).take(3) },
                            isLast = index == HitzoneInput.entries.lastIndex,
                        )
                    }
                }
            }
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}

@Composable
private fun HitzoneInputRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    isLast: Boolean,
) {
    // The focus manager is read here so the keyboard actions below can move focus or clear it.
    val focus = LocalFocusManager.current
    LabeledContent(label) {
        PlainTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.semantics { contentDescription = label },
            contentPadding = PaddingValues(0.dp),
            placeholder = "0",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focus.clearFocus() },
                onNext = { focus.moveFocus(FocusDirection.Down) },
            ),
            appearance = PlainTextFieldAppearance.InlineValue(3),
        )
    }
}

/**
 * Zero and an untouched field both display as blank, and both round-trip to 0.
 */
private fun Int.toStringOrBlank(): String = if (this == 0) "" else toString()

/**
 * A missing key or blank text yields 0. The digit filter keeps other non-numeric text out of the
 * map.
 */
private fun String?.asIntValue(): Int = this?.toIntOrNull() ?: 0
