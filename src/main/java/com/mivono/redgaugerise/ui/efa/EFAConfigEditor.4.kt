package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.ui.theme.numeric
import kotlin.math.roundToInt

/**
 * Header with a stepper that nudges every uptime together, then one slider row per uptime skill.
 * setDefault receives a signed step of 0.05 (five percentage points) rather than an absolute
 * uptime, so the stepper's value stays at 0.
 */
@Composable
private fun SkillUptimesSection(
    defaults: EFAConfig,
    config: EFAConfig,
    setDefault: (Double) -> Unit,
    editSkillUptime: (Skill, Double) -> Unit,
    resetPreset: () -> Unit,
    onSkillClick: () -> Unit,
) {
    // Section header
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.efa_skill_uptimes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall
        )

        // Steps all uptimes by 5 percentage points at a time
        Stepper(
            value = 0,
            onIncrement = { setDefault(0.05) },
            onDecrement = { setDefault(-0.05) },
            hapticFeedbackEnabled = true,
            displayText = "5%",
            displayTextMinWidth = 40.dp,
            decrementContentDescription = stringResource(R.string.action_decrease_value, stringResource(R.string.efa_skill_uptimes)),
            incrementContentDescription = stringResource(R.string.action_increase_value, stringResource(R.string.efa_skill_uptimes)),
        )
    }

    Skill.uptimeSkills().forEach { skill ->
        val current = config.uptimeOf(skill)
        // Keying by the skill ties each row's composition to its skill rather than its position in
        // the list.
        key(skill.hashCode()) {
            SkillUptimeRow(
                skill = skill,
                current = current,
                onUptimeChange = { editSkillUptime(skill, it) },
                onSkillClick = onSkillClick,
            )
        }
    }
}

@Composable
private fun SkillUptimeRow(
    skill: Skill,
    current: Double,
    onSkillClick: () -> Unit,
    onUptimeChange: (Double) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Label + percentage
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the name all width left over by the percentage. A long name is cut
            // to one line with an ellipsis.
            Text(
                skill.localizedName,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        onClick = onSkillClick
                    ),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Rounds the fraction to a whole percent, so 0.456 shows as 46%. The fixed width stops
            // the name from shifting as the digit count changes.
            Text(
                text = "${(100.0 * current).roundToInt()}%",
                modifier = Modifier.width(48.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium.numeric,
            )
        }
        // The slider works in fractions from 0 to 1, the same scale as current, and passes raw
        // unrounded values such as 0.4537.
        Slider(
            value = current.toFloat(),
            onValueChange = { onUptimeChange(it.toDouble()) },
            valueRange = 0f..1f,
        )
    }
}
