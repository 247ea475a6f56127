/*
 * Renders a screen listing EFA configs from a Hilt view model, showing each one as a list row or a
 * card depending on available width. The composable collects the view model's `uiState` for
 * rendering and its one-shot `events` flow for snackbars and navigation to the editor. Each item
 * is drawn by `EFAConfigRow`, which combines the stored config with an optional precomputed
 * summary and the view model's physical and element hitzone thresholds. `MotionPartLine` lays out
 * the summary text so the motion value and target part share one line without overflowing.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Functions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.HitzoneGridView
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * EFA config list page
 */
@Composable
fun EFAConfigList(viewModel: EFAConfigListViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so the flow is only collected while the screen is at
    // least started, and each new state triggers recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same snackbar host state survives recompositions; the event collector and
    // `SnackbarHost` must share this one instance.
    val snackbarState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // supplied. Because `showSnackbar` suspends until the snackbar is dismissed, later events
    // queue behind a visible error.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            // Editing navigates with the config id converted to a string, while creating opens the
            // same editor route with no id.
            when (it) {
                is EFAConfigListEvent.ShowError  -> snackbarState.showSnackbar(it.error.message)
                is EFAConfigListEvent.NavigateToEdit   -> navigator.navigate(Route.EFAConfigEditor(it.id.toString()))
                is EFAConfigListEvent.NavigateToCreate -> navigator.navigate(Route.EFAConfigEditor())
            }
        }
    }

    // The scaffold's inner padding `pv` is not applied to the Box; it is passed on as the
    // catalog's content padding, with 4 dp extra at the bottom and sides.
    MaterialBarsScaffold(
        topBar = { bar ->
            PebbleTopBar(
                title = stringResource(R.string.efa_title),
                modifier = bar,
                actions = {
                    IconButton(onClick = viewModel::onCreateClick) {
                        Icon(Icons.Outlined.Add, contentDescription = stringResource(R.string.action_create))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarState) },
    ) { pv ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Both the catalog and the empty-state overlay below read from this same state
            // snapshot, so they stay consistent within one composition.
            val configs = state.configs

            // ── Adaptive: list or cards depending on available width ────────────────
            AdaptiveCatalog(
                items       = configs,
                key         = { it.id },
                onClick     = { config -> { viewModel.onConfigClick(config.id) } },
                onDelete    = { viewModel.onDeleteConfig(it.id) },
                minColumnWidth = CatalogMetrics.ArmorColumn,
                cardAt      = CatalogMetrics.ArmorCardsAt,
                modifier    = Modifier.fillMaxSize(),
                contentPadding = pv.withContentSpacing(bottom = 4.dp, horizontal = 4.dp),
            ) { config, inCard ->
                val summary = state.summaries[config.id]
                // `inCard` reports whether the catalog chose card layout for this width. `summary`
                // is null when the state has no entry for this id, and the row then shows the
                // not-set text.
                EFAConfigRow(
                    config    = config,
                    summary   = summary,
                    threshold = viewModel.physicalHitzoneThreshold,
                    elemThreshold = viewModel.elementHitzoneThreshold,
                    onClick   = { viewModel.onConfigClick(config.id) },
                    inCard    = inCard,
                )
            }

            // `isLoaded` is the inverse of the state's loading flag, so the overlay can tell
            // "still loading" apart from "loaded but empty".
            ListOverlay(
                isEmpty = state.configs.isEmpty(),
                isLoaded = !state.isLoading,
                query = "",
                emptyMessage = stringResource(R.string.efa_empty),
                emptyDescription = stringResource(R.string.efa_config_compares),
                emptyIcon = { Icon(Icons.Outlined.Functions, contentDescription = null) },
            )
        }
    }
}

// ── Row ────────────────────────────────────────────────────────────────────────────────────────

@Composable
private fun EFAConfigRow(
    config: EFAConfig,
    summary: EFAConfigSummary?,
    threshold: Int,
    elemThreshold: Int,
    onClick: () -> Unit,
    inCard: Boolean = false,
) {
    // In card mode the row adds no click handler and no padding, leaving both to the catalog's
    // card wrapper. In list mode the row itself is clickable and padded by 16 dp horizontally and
    // 10 dp vertically, so the click is not registered twice in either layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (inCard) Modifier else Modifier.clickable(onClick = onClick)
            )
            .then(
                if (inCard) Modifier else Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            ),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Top: weapon type icon + name
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            WeaponTypeIcon(type = config.weaponType, size = 24.dp)
            // A blank name falls back to the untitled string. `weight(1f)` gives the name all the
            // width left after the 24 dp icon and the 8 dp gap.
            Text(
                text = config.name.ifBlank { stringResource(R.string.common_untitled) },
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
        }

        // A missing summary, a null motion value, or a blank one all display the not-set string.
        val motionStr = summary?.motionValue?.takeIf { it.isNotBlank() } ?: stringResource(R.string.common_not_set)
        // A custom target shows the custom label, while `NotSet` and a null summary both show the
        // not-set label. Only a `Text` target shows its own value.
        val target = when (val target = summary?.target) {
            HitzoneSummary.Custom -> stringResource(R.string.common_custom)
            HitzoneSummary.NotSet, null -> stringResource(R.string.common_not_set)
            is HitzoneSummary.Text -> target.value
        }

        MotionPartLine(
            motion = motionStr,
            part = target,
        )

        // Target hitzones, highlighted by the physical/element thresholds
        HitzoneGridView(
            config.target.hitzones.sever,
            config.target.hitzones.blunt,
            config.target.hitzones.shot,
            config.target.hitzones.fire,
            config.target.hitzones.water,
            config.target.hitzones.ice,
            config.target.hitzones.thunder,
            config.target.hitzones.dragon,
            threshold,
            elemThreshold,
            iconSize = 18.dp,
        )
    }
}

/**
 * Places the motion text and the part text on one line, with the part capped at half the available
 * width.
 */
@Composable
private fun MotionPartLine(
    motion: String,
    part: String,
) {
    val color = MaterialTheme.colorScheme.onSurfaceVariant

    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // For example, with 320 dp available the part text may take at most 160 dp, and the motion
        // text gets what remains after the separator.
        val partMaxWidth = maxWidth * 0.5f

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Because it is weighted, the Row measures the separator and part text first and gives
            // the motion text only the leftover width, ellipsizing it when it is too long.
            Text(
                text = motion,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The separator is unweighted and unbounded, so it always keeps its full width.
            Text(
                text = " · ",
                style = MaterialTheme.typography.bodyMedium,
                color = color,
            )

            // The `widthIn` cap stops a long part name from squeezing the motion text to nothing;
            // the part ellipsizes beyond half the width instead.
            Text(
                text = part,
                modifier = Modifier.widthIn(max = partMaxWidth),
                style = MaterialTheme.typography.bodyMedium,
                color = color,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
