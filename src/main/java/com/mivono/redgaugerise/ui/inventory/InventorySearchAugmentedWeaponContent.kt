package com.mivono.redgaugerise.ui.inventory

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Renders one augmented weapon hit. The hit must be a QuriousWeaponHit, or invoke throws
 * ClassCastException when composed.
 */
private class InventorySearchAugmentedWeaponContent(
    private val hit: InventorySearchHit,
    private val augmentedState: AugmentedWeaponListUiState,
    private val augmentedVm: AugmentedWeaponListViewModel,
    private val navigator: NavHostController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shadows the property with the narrowed type so the row reads weapon and resolved
        // directly.
        val hit = hit as InventorySearchHit.QuriousWeaponHit
        AugmentedWeaponRow(
            weapon = hit.weapon,
            resolved = hit.resolved,
            uiState = augmentedState,
            gameDb = augmentedVm.gameDb,
            onWeaponClick = AugmentedWeaponNavigateAction(navigator, hit),
            onModelClick = AugmentedWeaponModelAction(augmentedVm, hit),
        )
    }
}
