/*
 * Shows the motion values for one weapon type at a time. The view model supplies the current
 * weapon, its moves and the list of weapon types. A chip picker in the filter bar passes the
 * chosen type to the model's select. The list below renders one row and one divider for each move.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.LocalContentMaxWidth
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.MotionValueRow
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/** 各武器的动作数值列表。 */
@Composable
fun MotionValueBrowser(model: MotionValueBrowserViewModel = hiltViewModel()) {
    val nav = LocalNavigator.current
    // Both values are read once per composition, so the picker's label, its icons and its
    // selection check all compare against this same weapon.
    val weapon = model.weaponType
    val moves = model.moves

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.motion_values_title),
                modifier = barModifier,
                onBack = { nav.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
        // 顶栏下方的武器选择条。
        filterBar = { barModifier ->
            val maxWidth = LocalContentMaxWidth.current
            val chipBarModifier = if (maxWidth.value.isNaN()) {
                // A NaN max width, as with an unspecified Dp, means there is no cap, so the bar
                // spans the full width.
                Modifier.fillMaxWidth()
            } else {
                // The cap is applied before fillMaxWidth. On a 900dp bar with a 600dp cap, the
                // chip bar is 600dp wide and the Box centers it.
                Modifier.widthIn(max = maxWidth).fillMaxWidth()
            }
            // 居中承载拉满，ChipBar 居中。
            Box(barModifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ChipBar(chipBarModifier) {
                    // Choosing an option only calls model.select. What is shown afterwards depends
                    // on what model.weaponType and model.moves then return.
                    ChipPicker(
                        label = model.displayName(weapon),
                        options = model.weaponTypes,
                        optionLabel = model::displayName,
                        onSelect = model::select,
                        leadingContent = { WeaponTypeIcon(weapon, size = 18.dp) },
                        optionLeadingContent = { option -> WeaponTypeIcon(option) },
                        isOptionSelected = { it == weapon },
                    )
                }
            }
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding.withContentSpacing(bottom = 16.dp),
        ) {
            // A single unkeyed item placed ahead of all move rows.
            item(content = ComposableSingletonsMotionValueBrowserKt.lambda1632192635)
            moves.forEach { move ->
                item(key = move.name) { MotionValueRow(move) }
                // The suffix keeps this key distinct from its row's key. Move names must still be
                // unique, because LazyColumn rejects duplicate keys.
                item(key = "${move.name}-divider", content = ComposableSingletonsMotionValueBrowserKt.lambda_169764640)
            }
        }
    }
}
