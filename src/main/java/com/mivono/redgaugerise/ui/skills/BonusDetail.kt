/*
 * Shows the detail screen for a set bonus. The view model supplies a title, an optional bonus and
 * a list of armor sets. SetBonusDetail maps the bonus requirements into row data and passes them
 * to BonusDetailContent, which is drawn inside BonusDetailScaffold. The scaffold adds a top bar
 * with back navigation and places ListOverlay over the content, so a null bonus shows the empty
 * message instead of sections. Armor set rows navigate to the armor set detail route through the
 * navigator read from LocalNavigator.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.BonusRequirementRow
import com.mivono.redgaugerise.ui.components.BonusRequirementRowData
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * isLoaded is fixed to true, so the overlay is always told the data is ready. A null bonus draws
 * no content and sets isEmpty, which leaves only the overlay's empty message.
 */
@Composable
fun SetBonusDetail(
    model: SetBonusDetailViewModel = hiltViewModel(),
) {
    BonusDetailScaffold(
        title = model.title,
        isLoaded = true,
        isEmpty = model.bonus == null,
    ) { padding ->
        model.bonus?.let {
            // Each requirement's skill, activated level and piece count are copied into
            // BonusRequirementRowData, so the content composable does not depend on the model's
            // bonus type.
            BonusDetailContent(
                values = padding,
                requirements = it.requirements.map { requirement ->
                    BonusRequirementRowData(
                        skill = requirement.skill,
                        activatedLevel = requirement.activatedLevel,
                        requiredPieceCount = requirement.requiredPieceCount,
                    )
                },
                armorSets = model.armorSets,
            )
        }
    }
}

/**
 * Builds the shared frame for the screen: a top bar whose back action pops the navigator's back
 * stack, and a full-size Box for the content.
 */
@Composable
private fun BonusDetailScaffold(
    title: String,
    isLoaded: Boolean,
    isEmpty: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    val navController = LocalNavigator.current
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = title,
                modifier = barModifier,
                onBack = { navController.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            // Content is emitted before ListOverlay, so within the Box the overlay is drawn on top
            // of it.
            content(padding)
            ListOverlay(
                isEmpty = isEmpty,
                isLoaded = isLoaded,
                query = "",
                emptyMessage = stringResource(R.string.skill_detail_no_bonus),
                emptyIcon = { Icon(Icons.Outlined.Shield, contentDescription = null) },
            )
        }
    }
}

@Composable
private fun BonusDetailContent(
    values: PaddingValues,
    requirements: List<BonusRequirementRowData>,
    armorSets: List<ArmorSet>,
) {
    val navController = LocalNavigator.current
    // Padding comes after verticalScroll, so the scaffold insets are applied inside the scrolled
    // content and scroll with it rather than shrinking the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // This 8dp spacer plus the column's 16dp spacing puts 24dp above the first section.
        Spacer(Modifier.size(8.dp))
        // The skills section is always drawn; an empty requirements list leaves a header with no
        // rows.
        Section(
            header = stringResource(R.string.skills_title),
            content = {
                requirements.forEach { requirement ->
                    item {
                        BonusRequirementRow(
                            skill = requirement.skill,
                            activatedLevel = requirement.activatedLevel,
                            requiredPieceCount = requirement.requiredPieceCount,
                        )
                    }
                }
            },
        )

        // The armor set section is skipped entirely when there are no sets, so no bare header
        // appears.
        if (armorSets.isNotEmpty()) {
            Section(
                header = stringResource(R.string.skill_detail_armor_sets),
                content = {
                    armorSets.forEach { set ->
                        item {
                            ArmorSetLinkRow(set) {
                                // The route is keyed by set.name, not the localizedName shown in
                                // the row.
                                navController.navigate(Route.ArmorSetDetail(set.name))
                            }
                        }
                    }
                },
            )
        }

        Spacer(Modifier.size(16.dp))
    }
}

@Composable
private fun ArmorSetLinkRow(
    set: ArmorSet,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppAssetIcon(
            iconRes = R.drawable.ic_armor_set,
            size = 24.dp,
        )
        // weight(1f) gives the name all the width left after the 24dp icon and 10dp gap.
        Text(
            text = set.localizedName,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
    }
}
