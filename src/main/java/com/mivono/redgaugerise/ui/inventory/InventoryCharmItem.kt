/*
 * Shows one charm search hit as a full-width, padded CharmView. Its favorite mark is read from the
 * charm list state, and tapping it toggles the favorite through the charm view model.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.ui.components.CharmView
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.CharmHit

@Composable
internal fun CharmSwipeContent(
    hit: InventorySearchHit,
    charmState: CharmListUiState,
    charmVm: CharmListViewModel,
) {
    // Throws unless the hit is a CharmHit.
    val charm = (hit as CharmHit).charm
    // Favorites are matched by charm name, so charms sharing a name also share favorite status.
    val isCharmFavorite = charm.name in charmState.favoriteNames
    CharmView(
        charm = charm,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        isFavorite = isCharmFavorite,
        onToggleFavorite = { charmVm.onCharmFavoriteToggle(charm.name) },
    )
}
