/*
 * Shows every recipe of one craftable item as a scrolling stack of sections. Each section lists,
 * in this order, the zenny cost, the item it upgrades from, the category cost and the materials.
 * State comes from the view model's uiState flow, so the screen redraws whenever a new recipe list
 * arrives. Each material row pushes the material detail route for that material, and the back
 * arrow pops this screen. When the recipe list is empty, the column is not drawn and the overlay
 * shows the no-recipe message instead.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MaterialQuantity
import com.mivono.redgaugerise.model.WeaponCraftKind
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import java.text.NumberFormat

/**
 * Craft detail: the recipes of a weapon, decoration, armor piece or rampage decoration, one
 * section each, with the zenny cost, the weapon it upgrades from, the category cost and the
 * materials. A material row opens that material's detail. Written from [CraftDetailViewModel]
 * and the routes that open it (`Route.CraftDetail(kind, name)`).
 */
@Composable
fun CraftDetailScreen(viewModel: CraftDetailViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    // Collected only while the lifecycle is at least started, so updates pause while the screen is
    // in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = state.title,
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
            )
        },
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // The overlay below is always composed, so this guard only keeps an empty column from
            // being laid out under the empty message.
            if (state.recipes.isNotEmpty()) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The column also spaces its children 16dp apart. This 8dp spacer therefore
                    // puts 24dp between the top padding and the first section, and the 16dp spacer
                    // at the end leaves 32dp below the last one.
                    Spacer(Modifier.size(8.dp))
                    state.recipes.forEach { recipe ->
                        Section(header = craftRecipeHeader(recipe.header)) {
                            // Only weapon and armor recipes carry a zenny cost; the material-only
                            // recipes of decorations hold 0.
                            if (recipe.zenny > 0) {
                                // Formatted with grouping in the default locale, so 12500 reads as
                                // 12,500z in an English locale.
                                item {
                                    LabeledContent(
                                        stringResource(R.string.craft_zenny),
                                        NumberFormat.getIntegerInstance().format(recipe.zenny) + "z",
                                    )
                                }
                            }
                            // Shown only when the recipe names a parent; the value is that
                            // parent's localized name.
                            recipe.parent?.let { parent ->
                                item { LabeledContent(stringResource(R.string.craft_upgrade_from), parent.localizedName) }
                            }
                            // The row's label is the category's own localized name and its value
                            // is the quantity, for example ×3.
                            recipe.category?.let { cost ->
                                item { LabeledContent(cost.localizedName, "×${cost.quantity}") }
                            }
                            recipe.materials.forEach { entry ->
                                item {
                                    CraftMaterialRow(entry) {
                                        // The route carries the material's internal name, not the
                                        // localized name shown in the row.
                                        navigator.navigate(Route.MaterialDetail(entry.material.name))
                                    }
                                }
                            }
                        }
                    }
                    Spacer(Modifier.size(16.dp))
                }
            }
            // isLoaded is always true here, so an empty recipe list shows the no-recipe message at
            // once rather than a loading state.
            ListOverlay(
                isEmpty = state.recipes.isEmpty(),
                isLoaded = true,
                modifier = Modifier.padding(innerPadding),
                emptyMessage = stringResource(R.string.craft_no_recipe),
            )
        }
    }
}

/**
 * Picks the section header: forge or upgrade for weapon recipes, and the generic recipe label when
 * the recipe has no weapon craft kind.
 */
@Composable
private fun craftRecipeHeader(kind: WeaponCraftKind?): String = stringResource(
    when (kind) {
        WeaponCraftKind.Forge -> R.string.craft_forge
        WeaponCraftKind.Upgrade -> R.string.craft_upgrade
        null -> R.string.craft_recipe
    }
)

/** A material of a recipe: its name, the quantity needed, and a link to its detail. */
@Composable
private fun CraftMaterialRow(entry: MaterialQuantity, onClick: () -> Unit) {
    // clickable comes before padding, so a tap anywhere on the padded row, which is at least 48dp
    // tall, opens the material.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickable(onClick = onClick)
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name takes all the width left over, which pushes the quantity, such as ×2, and the
        // disclosure indicator to the row's end.
        Text(entry.material.localizedName, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text("×${entry.quantity}", style = MaterialTheme.typography.bodyMedium)
        DisclosureIndicator()
    }
}
