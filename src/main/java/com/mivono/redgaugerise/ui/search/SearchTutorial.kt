/*
 * Shows a scrollable help page with a top bar and one titled text section per search topic. The
 * back action pops the navigator read from LocalNavigator, so the page must be composed where that
 * local is provided. Each topic goes through TutorialSection, which puts a single padded body text
 * under a Section header.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Standalone help page explaining how to search, made of titled tutorial sections.
 */
@Composable
fun SearchTutorial() {
    val navigator = LocalNavigator.current
    // The first lambda builds the top bar from the modifier the scaffold hands it; the trailing
    // lambda gets the scaffold's content padding.
    MaterialBarsScaffold(
        { barModifier ->
            PebbleTopBar(
                stringResource(R.string.search_how_to_search),
                barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Column(Modifier.verticalScroll(rememberScrollState()).padding(padding)) {
            // Each section takes a title and a body from string resources, one per topic.
            TutorialSection(stringResource(R.string.tab_inventory), stringResource(R.string.search_tutorial_inventory))
            TutorialSection(stringResource(R.string.search_weapon_type), stringResource(R.string.search_tutorial_weapon_type))
            TutorialSection(stringResource(R.string.efa_editor_title), stringResource(R.string.search_tutorial_efa_config))
            TutorialSection(stringResource(R.string.search_target_skills), stringResource(R.string.search_tutorial_target_skills))
            TutorialSection(stringResource(R.string.search_resistances), stringResource(R.string.search_tutorial_resistance))
            // Sections appear on screen in call order, so a new topic needs its own call at the
            // place it should show.
            TutorialSection(stringResource(R.string.search_manual_locks), stringResource(R.string.search_tutorial_manual_locks))
        }
    }
}

/**
 * Builds one Section whose header is the title and whose single item is the body in large body
 * type.
 */
@Composable
private fun TutorialSection(title: String, body: String) {
    Section(header = title) { item { Text(body, Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.bodyLarge) } }
}
