/*
 * Renders a skill name followed by a bold level number inside a FlowRow, so the number moves to
 * the next line when the width runs out. The SkillLevel overload only unpacks skill and level and
 * delegates to the Skill and Int overload, which does all the layout. In signed mode the number
 * carries an explicit sign for bonuses and penalties. Otherwise it is formatted through the
 * level_short string resource.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.theme.color

/**
 * 技能等级展示：技能名后接粗体等级，行内流式换行。
 */
@Composable
fun SkillLevelView(
    skillLevel: SkillLevel,
    modifier: Modifier = Modifier,
    signed: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) = SkillLevelView(skillLevel.skill, skillLevel.level, modifier, signed, textStyle)

/**
 * 单技能重载 —— 省一次临时 `SkillLevel(skill, level)` 包装。
 */
@Composable
fun SkillLevelView(
    skill: Skill,
    level: Int,
    modifier: Modifier = Modifier,
    signed: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // There is 6dp between the name and the number on one line, and 2dp between lines when the
    // number wraps below the name.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // 技能名 + 等级。有符号模式下：+N 用套装配色 / -N 用 error 色，
        // 其余情况用 onSurfaceVariant 灰色
        SkillNameText(skill, style = textStyle)
        // In unsigned mode, the color is always onSurfaceVariant, whatever the sign of level.
        Text(
            text = if (signed) {
                // Zero gets no sign: 3 gives "+3", 0 gives "0" (shown in gray), and -2 gives "-2"
                // because the minus comes from the Int itself.
                if (level > 0) "+$level" else "$level"
            } else {
                // The level is the format argument of the level_short template, so its wording and
                // where the number sits come from the localized resource.
                stringResource(R.string.level_short, level)
            },
            style = textStyle,
            fontWeight = FontWeight.Bold,
            color = when {
                // The when checks signed before the sign of the level, so unsigned levels never
                // reach the bonus or error colors.
                signed && level > 0 -> SetBonus.color()
                signed && level < 0 -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}
