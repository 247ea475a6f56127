/*
 * Builds the hunting menu screen as a scrollable list of five tappable rows separated by dividers.
 * Four rows push an in-app route through the navigator read from composition, and the last opens
 * an external guides page through the platform URI handler. Every row is drawn by the private
 * HuntingRow helper, which shows a disclosure chevron unless a trailing icon is given. The list
 * takes the scaffold's bar padding and adds extra spacing at the bottom.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.LocalizationStore
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import java.util.Locale

@Composable
fun HuntingView() {
    // The navigator is only captured by the click lambdas below, so nothing navigates until a row
    // is tapped.
    val nav = LocalNavigator.current
    // Used only by the last row, where openUri hands the string to the platform to choose an app
    // that opens it.
    val uriHandler = LocalUriHandler.current
    // Guides site path depends on the default locale's language
    val guidesUrl = "https://hunting-guides.example/" + LocalizationStore.pickLanguage(Locale.getDefault()) + "/guides/"
    // The scaffold gives the top bar a modifier and the content its inner padding. Passing that
    // padding as contentPadding lets items scroll under the bars while the first and last rows
    // stay clear.
    MaterialBarsScaffold(topBar = { barsModifier -> PebbleTopBar(title = stringResource(R.string.material_hunting), modifier = barsModifier) }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding.withContentSpacing(bottom = 16.dp),
        ) {
            // Each row and each divider is its own lazy item, so the order of these item calls is
            // the on-screen order.
            item {
                HuntingRow(
                    icon = Icons.Outlined.Pets,
                    label = stringResource(R.string.monster_browser_title),
                    onClick = { nav.navigate(Route.MonsterBrowser) },
                )
            }
            // Dividers sit only between rows, four for five rows, with none after the last one.
            item { HorizontalDivider() }
            item {
                HuntingRow(
                    icon = Icons.Outlined.Inventory2,
                    label = stringResource(R.string.craft_materials),
                    onClick = { nav.navigate(Route.Materials) },
                )
            }
            item { HorizontalDivider() }
            item {
                HuntingRow(
                    icon = Icons.Outlined.Diamond,
                    label = stringResource(R.string.skills_title),
                    onClick = { nav.navigate(Route.Skills) },
                )
            }
            item { HorizontalDivider() }
            item {
                HuntingRow(
                    icon = Icons.Outlined.BarChart,
                    label = stringResource(R.string.motion_values_title),
                    onClick = { nav.navigate(Route.MotionValues) },
                )
            }
            item { HorizontalDivider() }
            item {
                // This is the only row with a trailingIcon, which replaces the chevron. Its click
                // opens the guidesUrl built when this screen was composed.
                HuntingRow(
                    icon = Icons.AutoMirrored.Outlined.MenuBook,
                    label = stringResource(R.string.hunting_guides),
                    trailingIcon = Icons.AutoMirrored.Outlined.OpenInNew,
                    onClick = { uriHandler.openUri(guidesUrl) },
                )
            }
        }
    }
}

/**
 * trailingIcon defaults to null, which gives the in-app chevron.
 */
@Composable
private fun HuntingRow(
    icon: ImageVector,
    label: String,
    trailingIcon: ImageVector? = null,
    onClick: () -> Unit,
) {
    // The clickable modifier spans the full width, so the whole row is the tap target, not just
    // the text.
    ListItem(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        leadingContent = { Icon(icon, contentDescription = null) },
        headlineContent = { Text(label) },
        trailingContent = {
            if (trailingIcon != null) {
                // Both icons pass a null contentDescription, so accessibility services read only
                // the label text.
                Icon(trailingIcon, contentDescription = null)
            } else {
                DisclosureIndicator()
            }
        },
    )
}
