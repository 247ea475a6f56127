package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Renders one armor hit. Favorite state comes from the list state's favoriteIds, not from the
 * armor itself.
 */
private class InventorySearchQuriousArmorContent(
    private val hit: InventorySearchHit,
    private val quriousArmorState: QuriousArmorListUiState,
    private val navigator: NavHostController,
    private val quriousArmorVm: QuriousArmorListViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val hit = hit as InventorySearchHit.QuriousArmorHit
        QuriousArmorRow(
            armor = hit.armor,
            isFavorite = quriousArmorState.favoriteIds.contains(hit.armor.id),
            onArmorClick = OpenQuriousArmorEditorAction(navigator, hit),
            onFavoriteToggle = ToggleQuriousArmorFavoriteAction(quriousArmorVm, hit),
        )
    }
}
