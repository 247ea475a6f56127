/*
 * Shows a scrollable glossary screen of game terms inside a scaffold whose top bar pops the
 * navigator's back stack. The content is a column of three Section groups; only the last has a
 * header. Each entry is a DefinitionRow that pairs a term with its definition, both read from
 * string resources. Two definitions are format strings that get their argument from the view
 * model's criticalBoostName and handicraftName. TermRow is a second row layout with an optional
 * icon and a formula line below the description.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Glosario explicativo de EFA y términos de jugabilidad.
 */
@Composable
fun EFAGlossaryView(model: EFAGlossaryViewModel = hiltViewModel()) {
    // The navigator comes from the LocalNavigator composition local, so this screen must be
    // composed where a navigator has been provided.
    val navigator = LocalNavigator.current
    // The scaffold passes a modifier to the top bar lambda and a padding value to the content
    // lambda. Both must be applied, or the bar and content will not be placed as the scaffold
    // intends.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.efa_glossary),
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The column's 16dp arrangement spaces the sections apart. The scaffold padding is
            // applied after verticalScroll, so that inset lies inside the scrolled content and
            // moves with it.
            Section {
                // Every term and definition is resolved with stringResource during composition, so
                // the text follows the current locale and configuration.
                item { DefinitionRow(term = stringResource(R.string.efa_eu), definition = stringResource(R.string.efa_glossary_eu_definition)) }
                item { DefinitionRow(term = stringResource(R.string.common_efa), definition = stringResource(R.string.efa_glossary_efa_definition)) }
                item { DefinitionRow(term = stringResource(R.string.efa_final_attack_abbr), definition = stringResource(R.string.efa_glossary_fa_definition)) }
            }
            Section {
                item { DefinitionRow(term = stringResource(R.string.efa_multiplier), definition = stringResource(R.string.efa_glossary_multiplier_definition)) }
                item { DefinitionRow(term = stringResource(R.string.efa_breaks), definition = stringResource(R.string.efa_glossary_breaks_definition)) }
                item { DefinitionRow(term = stringResource(R.string.efa_rebuff), definition = stringResource(R.string.efa_glossary_rebuff_definition)) }
            }
            Section(header = stringResource(R.string.efa_terms)) {
                item { DefinitionRow(term = stringResource(R.string.efa_affinity), definition = stringResource(R.string.efa_glossary_affinity_definition)) }
                item {
                    // This definition is a format resource. model.criticalBoostName fills its
                    // argument, so the sentence depends on the value the view model holds when the
                    // row is composed.
                    DefinitionRow(
                        term = stringResource(R.string.efa_critical_multiplier),
                        definition = stringResource(
                            R.string.efa_glossary_critical_multiplier_definition,
                            model.criticalBoostName,
                        ),
                    )
                }
                item {
                    // This uses the same format pattern as the critical multiplier row, with
                    // model.handicraftName as the argument.
                    DefinitionRow(
                        term = stringResource(R.string.efa_sharpness),
                        definition = stringResource(
                            R.string.efa_glossary_sharpness_definition,
                            model.handicraftName,
                        ),
                    )
                }
                item { DefinitionRow(term = stringResource(R.string.key_tradeoff), definition = stringResource(R.string.efa_glossary_tradeoff_definition)) }
                item { DefinitionRow(term = stringResource(R.string.bonus_coefficient), definition = stringResource(R.string.efa_glossary_bonus_coefficient_definition)) }
                item { DefinitionRow(term = stringResource(R.string.consistency), definition = stringResource(R.string.efa_glossary_consistency_definition)) }
            }
            // The Spacer gets its height only from its bottom padding. It adds 16dp at the end of
            // the scroll on top of the 16dp arrangement gap before it.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}

/** Fila con título (e icono opcional), descripción y fórmula. */
@Composable
private fun TermRow(
    title: String,
    description: String,
    formula: String,
    icon: (@Composable () -> Unit)? = null,
) {
    // Title, description and formula are stacked with 8dp between them and 16dp/12dp outer
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon defaults to null, and then the Row holds only the title. spacedBy adds gaps
            // only between present children, so no 6dp gap is left for a missing icon.
            icon?.invoke()
            Text(
                text = title,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            text = description,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        // The formula uses the theme's numeric variant of bodyMedium, while the description uses
        // plain bodyMedium.
        Text(
            text = formula,
            style = MaterialTheme.typography.bodyMedium.numeric,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Places the term above its definition, 4dp apart inside 10dp vertical padding. This is tighter
 * than TermRow's 8dp and 12dp, and it has no icon or formula.
 */
@Composable
private fun DefinitionRow(term: String, definition: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = term,
            style = MaterialTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            text = definition,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}
