/*
 * Builds borderless text-field composables in two overloads, one for a plain String and one for a
 * TextFieldValue. Each overload pads the caller's modifier with contentPadding and passes it
 * through fieldPresentation. It then hands that modifier, the style from fieldTextStyle and
 * transparent colors to BasicTextField, which draws a Material DecorationBox. The InlineValue
 * appearance switches to monospaced, end-aligned text, a width measured from the content and a
 * restyled placeholder. Any other appearance keeps the caller's modifier and the theme style.
 */
package com.mivono.pebble

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * 纯文本输入字段：不带背景、下划线和边框，外观简洁。
 *
 * 实现：底层使用 BasicTextField，关闭默认的容器颜色与指示器，
 * 仅保留文本本身。
 */
@Composable
fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    placeholder: String? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    appearance: PlainTextFieldAppearance = PlainTextFieldAppearance.Plain
) {
    // One remembered instance is shared by BasicTextField and DecorationBox, so the focus state
    // the field reports drives the decoration's focused or unfocused colors, and it survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val textStyle = fieldTextStyle(appearance)
    // Only container and indicator colors are overridden; the rest keep the theme defaults. These
    // colors reach only DecorationBox, because the typed text takes its color from textStyle.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // For InlineValue this fixes the width from the text; the content padding goes outside that
    // width, so the text keeps all of it.
    val fieldModifier = fieldPresentation(modifier.padding(contentPadding), value, placeholder, appearance, textStyle)

    // DecorationBox gets zero padding because spacing was already applied outside through
    // modifier.padding. It gets the same unchanged value and no visual transformation, which it
    // uses to decide when the text is empty and the placeholder should show.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { inner ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = inner,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                contentPadding = PaddingValues(0.dp),
                placeholder = placeholder?.let {
                    @Composable {
                        // The inline placeholder reuses the monospaced, end-aligned style in
                        // onSurfaceVariant. fillMaxWidth lets TextAlign.End push it to the right
                        // edge, where the value itself appears.
                        if (appearance is PlainTextFieldAppearance.InlineValue) {
                            Text(
                                text = it,
                                style = textStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            // The plain placeholder keeps whatever style and placeholder color
                            // DecorationBox supplies from colors.
                            Text(text = it)
                        }
                    }
                },
                colors = colors
            )
        }
    )
}

/** 带有选择状态（TextFieldValue）的纯文本输入字段重载。 */
@Composable
fun PlainTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    placeholder: String? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    appearance: PlainTextFieldAppearance = PlainTextFieldAppearance.Plain
) {
    // This mirrors the String overload. The selection and composition held in TextFieldValue go
    // only to BasicTextField, while measuring and DecorationBox receive value.text.
    val interactionSource = remember { MutableInteractionSource() }
    val textStyle = fieldTextStyle(appearance)
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    )
    // Width depends only on value.text, so moving the cursor or changing the selection never
    // resizes the field.
    val fieldModifier = fieldPresentation(modifier.padding(contentPadding), value.text, placeholder, appearance, textStyle)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = { inner ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = inner,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                contentPadding = PaddingValues(0.dp),
                placeholder = placeholder?.let {
                    @Composable {
                        if (appearance is PlainTextFieldAppearance.InlineValue) {
                            Text(
                                text = it,
                                style = textStyle.copy(color = MaterialTheme.colorScheme.onSurfaceVariant),
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            Text(text = it)
                        }
                    }
                },
                colors = colors
            )
        }
    )
}

/**
 * Both overloads share this style so that the typed text and the inline placeholder line up.
 */
@Composable
private fun fieldTextStyle(appearance: PlainTextFieldAppearance): TextStyle {
    // Forces onSurface over whatever color the ambient style carries.
    val base = LocalTextStyle.current.copy(color = MaterialTheme.colorScheme.onSurface)
    return if (appearance is PlainTextFieldAppearance.InlineValue) {
        // In monospace every glyph has the same advance, so a row of minimumDigits zeros predicts
        // the width of that many digits. End alignment keeps shorter values flush right inside the
        // fixed width.
        base.copy(fontFamily = FontFamily.Monospace, textAlign = TextAlign.End)
    } else {
        base
    }
}

@Composable
private fun fieldPresentation(
    modifier: Modifier,
    value: String,
    placeholder: String?,
    appearance: PlainTextFieldAppearance,
    textStyle: TextStyle
): Modifier {
    // Other appearances return the padded modifier unchanged, with no width or height constraint
    // added.
    if (appearance !is PlainTextFieldAppearance.InlineValue) return modifier
    // Measuring happens during composition, so the remembered measurer is reused across
    // recompositions instead of being recreated.
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Width fits the widest of the minimum digits, the value and the placeholder, measured on one line.
    val fieldWidth = listOf("0".repeat(appearance.minimumDigits), value, placeholder.orEmpty())
        .maxOf { textMeasurer.measure(text = it, style = textStyle, maxLines = 1).size.width }
        .let { width -> with(density) { width.toDp() } + 2.dp }
        .coerceAtLeast(48.dp)
    // Width is recomputed on every recomposition, so the field widens as longer text is typed. For
    // example, with minimumDigits 3, value "12345" and no placeholder, the candidates are "000",
    // "12345" and the empty string. If "12345" measures 60 px at density 2, that gives 30 dp, plus
    // 2 dp makes 32 dp, which is raised to 48 dp.
    return modifier
        .width(fieldWidth)
        .heightIn(min = 48.dp)
}

/**
 * Empty value with the default Plain appearance, so DecorationBox shows the placeholder.
 */
@Preview(name = "Plain / Empty", showBackground = true)
@Composable
private fun PlainTextFieldEmptyPreview() {
    PlainTextField(
        value = "",
        onValueChange = {},
        placeholder = "Enter name"
    )
}

/**
 * Filled value with no placeholder passed, so only the text renders.
 */
@Preview(name = "Plain / Filled", showBackground = true)
@Composable
private fun PlainTextFieldFilledPreview() {
    PlainTextField(
        value = "John Doe",
        onValueChange = {}
    )
}
