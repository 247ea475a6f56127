/*
 * Turns one inventory search hit into its on-screen row, choosing a composable per hit variant and
 * wiring that row's toggles, deletes and taps to the view model for that kind of item. Selection,
 * favorite and count values come from the matching UI state, keyed by item name, while
 * swipe-deletes go by item id. Navigation runs through the shared NavHostController using Route
 * destinations. Every item branch ends with an inset divider; header hits do not get one.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.DecorationView
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Renders one row of the inventory search results, picking the view by the kind of hit, and is
 * called from the lazy list's item content.
 */
@Composable
internal fun SearchHitItem(
    hit: InventorySearchHit,
    weaponVm: WeaponListViewModel,
    weaponState: WeaponListUiState,
    navigator: NavHostController,
    armorState: ArmorSetListUiState,
    armorVm: ArmorSetListViewModel,
    charmVm: CharmListViewModel,
    decorationState: DecorationListUiState,
    decorationVm: DecorationListViewModel,
    rampageState: RampageDecorationListUiState,
    rampageVm: RampageDecorationListViewModel,
    augmentedVm: AugmentedWeaponListViewModel,
    quriousArmorVm: QuriousArmorListViewModel,
    charmState: CharmListUiState,
    augmentedState: AugmentedWeaponListUiState,
    quriousArmorState: QuriousArmorListUiState,
) {
    // Each callback is built inside remember keyed on its view model or navigator and the hit, so
    // the lambda is reused across recompositions and rebuilt only when one of those keys changes.
    when (hit) {
        is InventorySearchHit.Header -> SearchGroupHeader(hit.label)
        is InventorySearchHit.WeaponHit -> {
            // Unlocked and favorite flags are worked out by checking whether the weapon's name is
            // in the state's name sets, so two weapons sharing a name would show the same flags.
            WeaponView(
                weapon = hit.weapon,
                gameDb = weaponVm.gameDb,
                maxSharpnessTotal = weaponState.maxSharpnessTotal,
                isSelected = weaponState.unlockedNames.contains(hit.weapon.name),
                isFavorite = weaponState.favoriteNames.contains(hit.weapon.name),
                onToggleSelected = remember(weaponVm, hit) { { weaponVm.onWeaponUnlockToggle(hit.weapon.name) } },
                onToggleFavorite = remember(weaponVm, hit) { { weaponVm.onWeaponFavoriteToggle(hit.weapon.name) } },
                modifier = Modifier
                    .combinedClickable(
                        onClick = remember(navigator, hit) { { navigator.navigate(Route.WeaponDetail(hit.weapon.name)) } },
                        // A long press on a weapon opens the augmented-weapon editor with this weapon as
                        // its base rather than its detail page.
                        onLongClick = remember(navigator, hit) {
                            { navigator.navigate(Route.AugmentedWeaponEditor(baseWeaponName = hit.weapon.name)) }
                        },
                    )
                    .fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            )
            // The 16dp start inset matches the row's horizontal padding, so the divider lines up
            // with the row content.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.ArmorSetHit -> {
            // The set row gets the whole armor state and reads its own flags from it, unlike the
            // piece and weapon branches, which pass precomputed booleans.
            ArmorSetRow(
                armorSet = hit.set,
                uiState = armorState,
                onClick = remember(navigator, hit) { { navigator.navigate(Route.ArmorSetDetail(hit.set.name)) } },
                onUnlockedToggle = remember(armorVm, hit) { { armorVm.onArmorSetUnlockedToggle(hit.set.name) } },
                onFavoriteToggle = remember(armorVm, hit) { { armorVm.onArmorSetFavoriteToggle(hit.set.name) } },
            )
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.ArmorPieceHit -> {
            // Tapping a single armor piece opens the detail page of the set named by its setName,
            // because no per-piece route is used here.
            ArmorView(
                armor = hit.armor,
                modifier = Modifier
                    .clickable(onClick = remember(navigator, hit) { { navigator.navigate(Route.ArmorSetDetail(hit.armor.setName)) } })
                    .fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                isSelected = armorState.unlockedNames.contains(hit.armor.name),
                isFavorite = armorState.favoriteArmorNames.contains(hit.armor.name),
                onToggleSelected = remember(armorVm, hit) { { armorVm.onArmorUnlockToggle(hit.armor.name) } },
                onToggleFavorite = remember(armorVm, hit) { { armorVm.onArmorFavoriteToggle(hit.armor.name) } },
            )
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.CharmHit -> {
            // Charms are wrapped in a swipe row whose delete goes by the charm's id, not its name,
            // so charms with the same name stay distinct.
            InventorySwipeDeleteRow(onDelete = remember(charmVm, hit) {
                { charmVm.onCharmDelete(hit.charm.id) }
            }) { CharmSwipeContent(hit, charmState, charmVm) }
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.DecorationHit -> {
            // A decoration with no entry in the counts map is shown as owning zero; for example,
            // one never counted gives null from the map and falls back to 0.
            val count = decorationState.counts[hit.decoration.name] ?: 0
            DecorationView(
                decoration = hit.decoration,
                isFavorite = decorationState.favoriteNames.contains(hit.decoration.name),
                onToggleFavorite = remember(decorationVm, hit) {
                    { decorationVm.onFavoriteToggle(hit.decoration.name) }
                },
                onCraftClick = remember(navigator, hit) {
                    { navigator.navigate(Route.CraftDetail("decoration", hit.decoration.name)) }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            ) {
                // The count read above is passed into the trailing slot together with the view
                // model, so the row's count controls use the same value as the lookup.
                DecorationCountContent(
                    count = count,
                    hit = hit,
                    decorationVm = decorationVm,
                )
            }
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.RampageDecorationHit -> {
            // The count callback receives the new absolute count and forwards it with the name.
            // For example, a change to 3 calls onCountChange(name, 3) rather than an increment.
            RampageDecorationRow(
                decoration = hit.decoration,
                count = rampageState.counts[hit.decoration.name] ?: 0,
                isFavorite = rampageState.favoriteNames.contains(hit.decoration.name),
                onCountChange = remember(rampageVm, hit) {
                    { newCount: Int -> rampageVm.onCountChange(hit.decoration.name, newCount) }
                },
                onFavoriteToggle = remember(rampageVm, hit) {
                    { rampageVm.onFavoriteToggle(hit.decoration.name) }
                },
                onCraftClick = remember(navigator, hit) {
                    {
                        // The craft route is given the kind string "rampage-decoration", while the
                        // plain decoration branch uses "decoration" for the same route type.
                        navigator.navigate(
                            Route.CraftDetail("rampage-decoration", hit.decoration.name)
                        )
                    }
                },
            )
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.QuriousWeaponHit -> {
            // Although the hit is a QuriousWeaponHit, its delete and content go through the
            // augmented-weapon view model and state, and the delete uses the weapon's id.
            InventorySwipeDeleteRow(onDelete = remember(augmentedVm, hit) {
                { augmentedVm.onAugmentedWeaponDelete(hit.weapon.id) }
            }) { QuriousWeaponSwipeContent(hit, augmentedState, augmentedVm, navigator) }
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
        is InventorySearchHit.QuriousArmorHit -> {
            // Qurious armor deletes by id through its own view model, and its swipe content also
            // gets the navigator so the row can open other screens.
            InventorySwipeDeleteRow(onDelete = remember(quriousArmorVm, hit) {
                { quriousArmorVm.onDelete(hit.armor.id) }
            }) { QuriousArmorSwipeContent(hit, quriousArmorState, navigator, quriousArmorVm) }
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}
