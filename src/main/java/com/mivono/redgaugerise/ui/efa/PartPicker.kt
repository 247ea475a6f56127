/*
 * Shows a monster's hitzone table on a scrolling screen and returns the tapped part to the screen
 * that opened it. The route view model supplies the monster name. The picker view model supplies
 * the monster, its hitzones and the physical and element thresholds, which go straight to
 * HitzoneTable. Data moves both ways through the previous back stack entry's saved state. A JSON
 * seed under one key is read on entry, and the chosen part is written as JSON under a second key
 * just before popping back.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.ui.components.HitzoneTable
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

@Composable
fun PartPicker(
    viewModel: MonsterPartPickerViewModel = hiltViewModel(),
    routeViewModel: PartPickerRouteViewModel = hiltViewModel(),
) {
    val navController = LocalNavigator.current
    val monsterName = routeViewModel.monsterName
    // Keyed on monsterName, so the lookup runs again only when the name changes, not on every
    // recomposition.
    val monster = remember(monsterName) { viewModel.monster(monsterName) }
    // 从上一页的 seed 读取之前选择的部位（同一怪物时高亮）
    val payload =
        remember {
            // The remember has no key, so the seed is decoded once while this screen stays
            // composed. No previous entry, no value under the key or JSON that fails to decode all
            // give null, so nothing is highlighted and isWoundedPart becomes false.
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<String>("picker_hitzone_target_seed")
                ?.let { runCatching { shareJson.decodeFromString(HitzoneTargetPayload.serializer(), it) }.getOrNull() }
        }

    val hitzones = remember(monsterName) { viewModel.hitzones(monsterName) }
    val physicalHitzoneThreshold = viewModel.physicalHitzoneThreshold
    val elementHitzoneThreshold = viewModel.elementHitzoneThreshold
    // Falls back to the raw route name when the monster lookup returns null.
    val title = monster?.localizedName ?: monsterName

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = title,
                modifier = barModifier,
                onBack = { navController.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
        ) {
            // On select, the tapped hitzone's values are copied into a new payload and
            // isWoundedPart is carried over from the seed. The result is stored before
            // popBackStack, so it is already in place when the previous screen resumes.
            HitzoneTable(
                hitzones = hitzones,
                physicalThreshold = physicalHitzoneThreshold,
                elementThreshold = elementHitzoneThreshold,
                selectedPartName =
                    payload?.partName?.takeIf {
                        // A seed saved for another monster highlights nothing: a seed for monster
                        // A while picking on monster B gives null.
                        payload.monsterName == monsterName
                    },
                onSelect = { hz: MonsterHitzone ->
                    val result =
                        HitzoneTargetPayload(
                            monsterName = monsterName,
                            partName = hz.partName,
                            sever = hz.sever,
                            blunt = hz.blunt,
                            shot = hz.shot,
                            fire = hz.fire,
                            water = hz.water,
                            ice = hz.ice,
                            thunder = hz.thunder,
                            dragon = hz.dragon,
                            isWoundedPart = payload?.isWoundedPart ?: false,
                        )
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(
                            "picker_hitzone_target",
                            shareJson.encodeToString(HitzoneTargetPayload.serializer(), result),
                        )
                    navController.popBackStack()
                },
            )
        }
    }
}
