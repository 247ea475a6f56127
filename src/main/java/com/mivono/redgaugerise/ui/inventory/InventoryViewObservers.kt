/*
 * Routes inventory view-model event flows to one snackbar host. Each flow gets its own coroutine
 * in the receiver scope, so all collectors run side by side and all stop when that scope is
 * cancelled. Hint flows show fixed text, duplicate flows include the item's name, and the armor
 * error flow shows the error's message.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeInventoryViewModels(
    weaponVm: WeaponListViewModel,
    snackbarState: SnackbarHostState,
    armorVm: ArmorSetListViewModel,
    charmVm: CharmListViewModel,
    decorationVm: DecorationListViewModel,
    rampageDecorationVm: RampageDecorationListViewModel,
    augmentedVm: AugmentedWeaponListViewModel,
    quriousArmorVm: QuriousArmorListViewModel,
) {
    // Because showSnackbar suspends until the snackbar is dismissed, each collector handles its
    // flow's events one at a time.
    launch { weaponVm.showGaugeGainHint.collect { snackbarState.showSnackbar("将新武器加入库存即可累计属性槽斩计") } }

    launch { armorVm.showGaugeGainHint.collect { snackbarState.showSnackbar("将新装备加入库存即可累计属性槽斩计") } }

    // The collected value is the duplicate item, so its name goes into the text.
    launch { charmVm.duplicateCharmEvent.collect { snackbarState.showSnackbar("遇到重复护石规格 ${it.name}，数量已自动 +1") } }

    launch { decorationVm.duplicateDecorationEvent.collect { snackbarState.showSnackbar("遇到重复装饰品 ${it.name}，已自动合并数量") } }

    launch { rampageDecorationVm.duplicateDecorationEvent.collect { snackbarState.showSnackbar("遇到重复怒り装饰品 ${it.name}，已自动合并数量") } }

    launch { augmentedVm.showGaugeGainHint.collect { snackbarState.showSnackbar("将新武器加入库存即可累计武器斩计") } }
    // Unlike the other collectors, this one shows text taken from the emitted error, not a fixed
    // string.
    launch { quriousArmorVm.onError.collect { snackbarState.showSnackbar(it.message) } }
}
