/*
 * Lays out the skill distribution section of a build, along with two small rows used with it.
 * SkillDistributionSection asks the loadout for its distributions and returns when there are none.
 * Otherwise it puts a single horizontally scrolling column in one Section item, holding
 * DistributionHeader and then one DistributionRow per distribution. BonusTitleRow pins a count to
 * the end of a colored name. ActivatedSkillRow follows any content with a check icon in the
 * set-bonus color.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.pebble.SectionScope
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillDistribution
import com.mivono.redgaugerise.ui.theme.color

/**
 * Both texts arrive already formatted as strings; only the name takes the caller's color.
 */
@Composable
internal fun BonusTitleRow(
    name: String,
    count: String,
    color: Color,
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the name all leftover width, keeping the count at the end of the row.
        Text(text = name, modifier = Modifier.weight(1f), color = color)
        // The count always uses onSurface, whatever color the name gets.
        Text(text = count, color = MaterialTheme.colorScheme.onSurface)
    }
}

@Composable
internal fun ActivatedSkillRow(content: @Composable () -> Unit) {
    // The tint comes from SetBonus.color(), so every activated row shares the set-bonus color.
    val color = SetBonus.color()
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The weighted spacer pushes the check icon to the trailing edge, however wide the content
        // is.
        Spacer(Modifier.weight(1f))
        // The icon has no content description, so screen readers skip it.
        Icon(
            imageVector = Icons.Outlined.Check,
            contentDescription = null,
            tint = color,
        )
    }
}

@Composable
internal fun SkillDistributionSection(loadout: Loadout) {
    val dists = loadout.skillDistributions()
    // Nothing to show when no skill has any distribution
    if (dists.isEmpty()) return

    Section(header = stringResource(R.string.skills_title)) {
        item {
            // The header and every row share one horizontally scrolling column, so rows wider than
            // the screen scroll sideways together and their columns stay lined up with the header.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The header receives the whole loadout, while each row gets only its own
                // distribution.
                DistributionHeader(loadout)
                // Rows follow the order skillDistributions() returns. Every row gets the same
                // showWeapon flag, which is true exactly when the loadout has a weapon.
                dists.forEach { distribution ->
                    DistributionRow(
                        distribution = distribution,
                        showWeapon = loadout.weapon != null,
                    )
                }
            }
        }
    }
}
