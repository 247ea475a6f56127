/*
 * Lays out the five armor rows of a loadout under an armor heading, choosing between a card grid
 * and a plain Section with catalogUsesCards and the armor threshold. Both branches walk
 * ArmorPart.entries, look each piece up with armorPiece and hand drawing to ArmorRow, passing the
 * exclusion state and toggle through unchanged. In the card layout the whole card is also
 * clickable and opens the piece's craft detail, so an equipped card has two ways to reach the same
 * screen.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.ui.components.CardGrid
import com.mivono.redgaugerise.ui.components.CatalogCard
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.catalogUsesCards
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

// The armor section draws either a card grid or a plain section, depending on the available width.
@Composable
internal fun ArmorSection(
    loadout: Loadout,
    exclusion: BuildExclusion?,
    toggleExclusion: (ExclusionTarget, String) -> Unit,
) {
    // Both branches build rows the same way; only inCard and the surrounding container differ.
    if (catalogUsesCards(CatalogMetrics.ArmorCardsAt)) {
        // CompositionLocals can only be read during composition, so the navigator is captured here
        // for use inside the click lambda.
        val navigator = LocalNavigator.current
        // The title is padded 32 dp at the sides, 16 dp further in than the grid, with 4 dp below.
        Column(Modifier.fillMaxWidth()) {
            Text(
                stringResource(R.string.inventory_armor),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )
            // The grid is inset 16 dp horizontally and laid out with the armor column metrics.
            CardGrid(Modifier.padding(horizontal = 16.dp), CatalogMetrics.ArmorColumn) {
                // Every part gets a card, even when empty, in the enum's declaration order.
                ArmorPart.entries.forEach { part ->
                    val item = loadout.armorPiece(part)
                    // An empty part gets a null onClick, so its card has no craft target.
                    CatalogCard(
                        onClick = item?.let { armor ->
                            val name = when (armor) {
                                is ArmorItem.Base -> armor.armor.name
                                is ArmorItem.Qurious -> armor.quriousArmor.baseArmor.name
                            }
                            {
                                // Qurious armor navigates to its base armor's craft detail,
                                // because the route is keyed by that name.
                                navigator.navigate(Route.CraftDetail("armor", name))
                            }
                        },
                    ) {
                        // inCard = true makes ArmorRow fill the card's width without adding its
                        // own padding.
                        ArmorRow(
                            item = item,
                            part = part,
                            loadout = loadout,
                            exclusion = exclusion,
                            toggleExclusion = toggleExclusion,
                            inCard = true,
                        )
                    }
                }
            }
        }
    } else {
        // The list branch leaves inCard false, so ArmorRow applies its standalone 16/12 dp
        // padding.
        Section(stringResource(R.string.inventory_armor)) {
            // One item per part, in the same order as the card layout.
            ArmorPart.entries.forEach { part ->
                item {
                    ArmorRow(
                        item = loadout.armorPiece(part),
                        part = part,
                        loadout = loadout,
                        exclusion = exclusion,
                        toggleExclusion = toggleExclusion,
                    )
                }
            }
        }
    }
}

/**
 * An exhaustive when over the enum: a new ArmorPart fails to compile until it is mapped here.
 * Returns null for an empty slot.
 */
private fun Loadout.armorPiece(part: ArmorPart): ArmorItem? = when (part) {
    ArmorPart.Helm  -> helm
    ArmorPart.Chest -> chest
    ArmorPart.Arm   -> arm
    ArmorPart.Waist -> waist
    ArmorPart.Leg   -> leg
}
