/*
 * Builds Material 3 buttons for user actions: a round-ended text capsule, and an action button
 * whose leading slot switches between the caller's icon, a spinner and a check mark. ActionButton
 * works out the accessibility text, the success tint and the enabled flag once. It then picks the
 * Material container for the chosen style and passes the same inputs to ActionButtonContent, which
 * lays out the indicator slot and the label in a row. The caller supplies the state on each
 * recomposition, and nothing is remembered here.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Puts a single label on a round-ended TextButton whose fill comes from capsuleFill() and whose
 * text uses the primary color; when disabled, theme surface colors replace both.
 */
@Composable
fun CapsuleButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.textButtonColors(
            containerColor = capsuleFill(),
            contentColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = text, style = MaterialTheme.typography.labelLarge)
    }
}

/**
 * contentDescription defaults to label, so an icon-only button, where label is null, gets no
 * semantic text unless the caller passes one.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    contentDescription: String? = label,
    style: ActionButtonStyle = ActionButtonStyle.Filled,
    state: ActionButtonState = ActionButtonState.Idle,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    successColor: Color = Color.Unspecified,
    icon: (@Composable () -> Unit)? = null,
) {
    // When a description is given it becomes what accessibility services announce for the button;
    // when it is null, the caller's modifier is passed through unchanged.
    val semanticsModifier = if (contentDescription != null) {
        modifier.semantics {
            this.contentDescription = contentDescription
        }
    } else {
        modifier
    }
    // Without an explicit success color, pick a green that contrasts with the surface.
    val resolvedSuccessColor = if (successColor == Color.Unspecified) {
        // A luminance above 0.5 counts as a light surface and takes the first green. For example,
        // a white surface (1.0) picks the first color and a black one (0.0) picks the second.
        if (MaterialTheme.colorScheme.surface.luminance() > 0.5f) {
            Color(0xFF187A37)
        } else {
            Color(0xFF69D27D)
        }
    } else {
        successColor
    }
    // InProgress disables the button, so taps are ignored while the spinner shows; Succeeded
    // leaves it clickable.
    val enabledForStyle = enabled && state != ActionButtonState.InProgress

    // The branches differ only in the Material container; each passes the same modifier, padding
    // and content.
    when (style) {
        ActionButtonStyle.Filled -> Button(
            onClick = onClick,
            modifier = semanticsModifier,
            enabled = enabledForStyle,
            contentPadding = contentPadding,
        ) {
            ActionButtonContent(
                label = label,
                state = state,
                successColor = resolvedSuccessColor,
                icon = icon,
            )
        }

        ActionButtonStyle.Tonal -> FilledTonalButton(
            onClick = onClick,
            modifier = semanticsModifier,
            enabled = enabledForStyle,
            contentPadding = contentPadding,
        ) {
            ActionButtonContent(
                label = label,
                state = state,
                successColor = resolvedSuccessColor,
                icon = icon,
            )
        }

        ActionButtonStyle.Outlined -> OutlinedButton(
            onClick = onClick,
            modifier = semanticsModifier,
            enabled = enabled && state != ActionButtonState.InProgress,
            contentPadding = contentPadding,
        ) {
            ActionButtonContent(
                label = label,
                state = state,
                successColor = resolvedSuccessColor,
                icon = icon,
            )
        }
    }
}

/**
 * Lays out the optional indicator and the optional label side by side with an 8dp gap.
 */
@Composable
private fun ActionButtonContent(
    label: String?,
    state: ActionButtonState,
    successColor: Color,
    icon: (@Composable () -> Unit)?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 18dp box is added only when there is something to show, so an idle button without an
        // icon has no empty slot or extra gap. It keeps a fixed size while the icon, spinner and
        // check swap.
        if (icon != null || state != ActionButtonState.Idle) {
            Box(
                modifier = Modifier.size(18.dp),
                contentAlignment = Alignment.Center,
            ) {
                when (state) {
                    // The caller's icon appears only in Idle; the other states replace it.
                    ActionButtonState.Idle -> icon?.invoke()
                    ActionButtonState.InProgress -> CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                    )

                    ActionButtonState.Succeeded -> Icon(
                        imageVector = Icons.Outlined.CheckCircle,
                        contentDescription = null,
                        tint = successColor,
                    )
                }
            }
        }
        // A null label leaves only the indicator; text is limited to one line.
        label?.let { Text(text = it, maxLines = 1) }
    }
}
