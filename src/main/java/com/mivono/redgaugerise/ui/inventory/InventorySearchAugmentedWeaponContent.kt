package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Renders one augmented weapon hit. The hit must be a QuriousWeaponHit, or this throws
 * ClassCastException when composed.
 */
@Composable
internal fun QuriousWeaponSwipeContent(
    hit: InventorySearchHit,
    augmentedState: AugmentedWeaponListUiState,
    augmentedVm: AugmentedWeaponListViewModel,
    navigator: NavHostController,
) {
    // Shadows the parameter with the narrowed type so the row reads weapon and resolved
    // directly.
    val hit = hit as InventorySearchHit.QuriousWeaponHit
    AugmentedWeaponRow(
        augmented = hit.weapon,
        resolved = hit.resolved,
        uiState = augmentedState,
        gameDb = augmentedVm.gameDb,
        onClick = AugmentedWeaponEditorNavigation(navigator, hit),
        onFavoriteToggle = AugmentedWeaponFavoriteToggle(augmentedVm, hit),
    )
}
