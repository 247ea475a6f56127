package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.ui.components.CharmView
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.CharmHit

/**
 * Renders one charm row. The hit must be a CharmHit, and the favorite state comes from the charm
 * list state passed in.
 */
internal class InventoryCharmItem(
    private val hit: InventorySearchHit,
    private val charmState: CharmListUiState,
    private val charmVm: CharmListViewModel,
) {
    @Composable
    operator fun invoke() {
        val charm = (hit as CharmHit).charm
        // Favorites are matched by charm name, so charms sharing a name share one favorite flag.
        val isCharmFavorite = charm.name in charmState.favoriteNames
        // The favorite click toggles by name, which is the same key used for the lookup above.
        CharmView(
            charm = charm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            isFavorite = isCharmFavorite,
            onFavoriteClick = { charmVm.onCharmFavoriteToggle(charm.name) },
        )
    }
}
