/*
 * Renders one qurious armor hit as a row. The favorite flag comes from whether the list state's
 * favoriteIds holds the armor id, and click and favorite toggle are bound to this hit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun QuriousArmorSwipeContent(
    hit: InventorySearchHit,
    quriousArmorState: QuriousArmorListUiState,
    navigator: NavHostController,
    quriousArmorVm: QuriousArmorListViewModel,
) {
    // Shadows the parameter with the narrowed type; a hit that is not a QuriousArmorHit throws
    // ClassCastException during composition.
    val hit = hit as InventorySearchHit.QuriousArmorHit
    QuriousArmorRow(
        qurious = hit.armor,
        isFavorite = quriousArmorState.favoriteIds.contains(hit.armor.id),
        onClick = OpenQuriousArmorEditorAction(navigator, hit),
        onFavoriteToggle = ToggleQuriousArmorFavoriteAction(quriousArmorVm, hit),
    )
}
