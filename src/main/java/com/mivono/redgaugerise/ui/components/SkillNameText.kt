/*
 * Shows a skill's localized name as themed text in the onSurface colour, letting callers change
 * the style and cap the line count.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.mivono.redgaugerise.model.Skill

@Composable
fun SkillNameText(
    skill: Skill,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    maxLines: Int = Int.MAX_VALUE,
) {
    // With the default maxLines of Int.MAX_VALUE, Clip is used. Any smaller limit, such as 1,
    // switches to Ellipsis so that cut-off text ends in an ellipsis.
    Text(
        text = skill.localizedName,
        modifier = modifier,
        style = style,
        color = MaterialTheme.colorScheme.onSurface,
        maxLines = maxLines,
        overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
    )
}
