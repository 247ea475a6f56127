package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.DecorationView
import com.mivono.redgaugerise.ui.components.WeaponView

/**
 * Renders one row of the inventory search results, picking the view by the kind of hit, and is
 * passed as the lazy list's item content.
 */
private class InventorySearchItemContent(
    private val items: List<InventorySearchHit>,
    private val weaponVm: WeaponListViewModel,
    private val weaponState: WeaponListUiState,
    private val navigator: NavHostController,
    private val armorState: ArmorSetListUiState,
    private val armorVm: ArmorSetListViewModel,
    private val charmVm: CharmListViewModel,
    private val decorationState: DecorationListUiState,
    private val decorationVm: DecorationListViewModel,
    private val rampageState: RampageDecorationListUiState,
    private val rampageVm: RampageDecorationListViewModel,
    private val augmentedVm: AugmentedWeaponListViewModel,
    private val quriousArmorVm: QuriousArmorListViewModel,
    private val charmState: CharmListUiState,
    private val augmentedState: AugmentedWeaponListUiState,
    private val quriousArmorState: QuriousArmorListUiState,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must stay within items; the list passed in has to
        // be the same one the list's item count was taken from, or this lookup throws.
        val hit = items[index]
        // The when covers each hit kind; every row except a header is followed by a divider inset
        // 16dp from the start.
        when (hit) {
            is InventorySearchHit.Header -> SearchGroupHeader(hit.label)
            is InventorySearchHit.WeaponHit -> {
                WeaponView(
                    weapon = hit.weapon,
                    gameDb = weaponVm.gameDb,
                    sharpnessTotal = weaponState.maxSharpnessTotal,
                    showFavorite = true,
                    unlocked = weaponState.unlockedNames.contains(hit.weapon.name),
                    favorite = weaponState.favoriteNames.contains(hit.weapon.name),
                    onToggleUnlocked = remember(weaponVm, hit) { { weaponVm.toggleOwned(hit.weapon) } },
                    onToggleFavorite = remember(weaponVm, hit) { { weaponVm.toggleFavorite(hit.weapon) } },
                    onTap = remember(navigator, hit) { { navigator.navigate(DetailRoute.Weapon(hit.weapon.id)) } },
                    onLongPress = remember(navigator, hit) {
                        {
                            // A long press on a weapon opens the augmented-weapon screen prefilled
                            // with this weapon's label rather than its detail page.
                            val prefillName = hit.weapon.weaponLabelForAugmented()
                            navigator.navigate(DetailRoute.AugmentedWeapon(prefillWeaponName = prefillName))
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.ArmorSetHit -> {
                ArmorSetRow(
                    set = hit.set,
                    state = armorState,
                    onTap = remember(navigator, hit) { { navigator.navigate(DetailRoute.Armor(hit.set.id)) } },
                    onToggleUnlocked = remember(armorVm, hit) { { armorVm.toggleOwned(hit.set) } },
                    onToggleFavorite = remember(armorVm, hit) { { armorVm.toggleFavorite(hit.set) } },
                )
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.ArmorPieceHit -> {
                ArmorView(
                    armor = hit.armor,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    unlocked = armorState.unlockedNames.contains(hit.armor.name),
                    favorite = armorState.favoriteArmorNames.contains(hit.armor.name),
                    onToggleUnlocked = remember(armorVm, hit) { { armorVm.toggleArmorOwned(hit.armor) } },
                    onToggleFavorite = remember(armorVm, hit) { { armorVm.toggleArmorFavorite(hit.armor) } },
                    onTap = remember(navigator, hit) { { navigator.navigate(DetailRoute.Armor(hit.armor.armorSetId)) } },
                )
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.CharmHit -> {
                // Charms, qurious weapons and qurious armor are user-created entries, so only
                // these rows are wrapped for swipe-to-delete; the delete callback acts on the hit
                // directly, not on the index.
                InventorySwipeDeleteRow(onDelete = remember(charmVm, hit) {
                    { charmVm.deleteCharm(hit.charm) }
                }) { CharmSwipeContent(hit.charm, charmState, charmVm) }
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.DecorationHit -> {
                // A decoration with no entry in the counts map is shown as owned zero times.
                val count = decorationState.counts[hit.decoration.name] ?: 0
                DecorationView(
                    decoration = hit.decoration,
                    favorite = decorationState.favoriteNames.contains(hit.decoration.name),
                    onToggleFavorite = remember(decorationVm, hit) {
                        { decorationVm.toggleFavorite(hit.decoration) }
                    },
                    onTap = remember(navigator, hit) {
                        { navigator.navigate(DetailRoute.Decoration(hit.decoration.skillName.ifBlank { hit.decoration.name })) }
                    },
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                ) {
                    DecorationCountContent(
                        count = count,
                        hit = hit,
                        decorationVm = decorationVm,
                    )
                }
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.RampageDecorationHit -> {
                RampageDecorationRow(
                    decoration = hit.decoration,
                    count = rampageState.counts[hit.decoration.name] ?: 0,
                    favorite = rampageState.favoriteNames.contains(hit.decoration.name),
                    onCountChange = remember(rampageVm, hit) {
                        { newCount: Int -> rampageVm.setCount(hit.decoration, newCount) }
                    },
                    onToggleFavorite = remember(rampageVm, hit) {
                        { rampageVm.toggleFavorite(hit.decoration) }
                    },
                    onTap = remember(navigator, hit) {
                        {
                            navigator.navigate(
                                DetailRoute.RampageDecoration(hit.decoration.name)
                            )
                        }
                    },
                )
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.QuriousWeaponHit -> {
                InventorySwipeDeleteRow(onDelete = remember(augmentedVm, hit) {
                    { augmentedVm.deleteAugmentedWeapon(hit.weapon) }
                }) { QuriousWeaponSwipeContent(hit.weapon, augmentedState, augmentedVm, navigator) }
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
            is InventorySearchHit.QuriousArmorHit -> {
                InventorySwipeDeleteRow(onDelete = remember(quriousArmorVm, hit) {
                    { quriousArmorVm.deleteAugmentedArmor(hit.armor) }
                }) { QuriousArmorSwipeContent(hit.armor, quriousArmorState, navigator, quriousArmorVm) }
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
}
