/*
 * Renders the weapon detail screen with Jetpack Compose. WeaponDetail collects the view model's UI
 * state and its one-off events, builds localized labels and formatters, turns the weapon's
 * specials into WeaponProperty rows, and passes all of it to WeaponContent along with navigation
 * callbacks. WeaponContent supplies the scaffold, top bar and snackbar host. WeaponSections then
 * lays out the unlock toggle, materials link, stats, sharpness, slots and properties in one
 * scrolling column. While there is no weapon, the column is skipped and only ListOverlay is drawn,
 * which is told whether loading has finished.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.ListRow
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.pebble.Toggle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.RampageSlotRow
import com.mivono.redgaugerise.ui.components.SharpnessView
import com.mivono.redgaugerise.ui.components.SlotRow
import com.mivono.redgaugerise.ui.components.iconResOrNull
import com.mivono.redgaugerise.ui.components.rememberDisplayList
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.theme.numeric
import java.text.NumberFormat

@Composable
fun WeaponDetail(viewModel: WeaponDetailViewModel = hiltViewModel()) {
    // Lifecycle-aware collection stops reading the state flow while the screen is below the
    // started state and resumes it afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val controller = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so the collector restarts only if the view model instance changes.
    // It receives the same snackbar host that WeaponContent hands to its scaffold.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(WeaponDetailEventCollector(snackbarHostState))
    }
    // Null until a weapon is loaded. weaponProperties is called with it on every composition
    // anyway.
    val specials = uiState.weapon?.specials
    val labels = weaponPropertyLabels()
    val gameDb = viewModel.gameDb
    // A bound reference such as gameDb::term creates a new object each time it is evaluated.
    // Remembering it per gameDb keeps the term function, and so the format built from it, stable
    // across recompositions.
    val format = weaponPropertyFormat(remember(gameDb) { gameDb::term })
    val properties = weaponProperties(specials, labels, format)
    // Each callback is remembered against its receiver, so WeaponContent gets the same lambda
    // instances between recompositions. The materials callback navigates to CraftDetail with the
    // category "weapon" and the weapon's name.
    WeaponContent(
        uiState = uiState,
        properties = properties,
        onBack = remember(controller) { { controller.popBackStack() } },
        onFavoriteChange = remember(viewModel) { viewModel::onFavoriteChange },
        onUnlockedChange = remember(viewModel) { viewModel::onUnlockedChange },
        onMaterialsClick = remember(controller) {
            { name: String -> controller.navigate(Route.CraftDetail("weapon", name)) }
        },
        snackbarHostState = snackbarHostState,
    )
}

/**
 * Depends only on plain state and callbacks, not on the view model. If the caller omits
 * snackbarHostState, the screen makes its own host, and nothing else posts to it.
 */
@Composable
fun WeaponContent(
    uiState: WeaponDetailUiState,
    properties: List<WeaponProperty>,
    onBack: () -> Unit,
    onFavoriteChange: (Boolean) -> Unit,
    onUnlockedChange: (Boolean) -> Unit,
    onMaterialsClick: (String) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The title falls back to the generic weapon string until uiState.weapon is non-null.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = uiState.weapon?.localizedName ?: stringResource(R.string.inventory_weapon),
                modifier = barModifier,
                onBack = onBack,
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    uiState.weapon?.let {
                        // Shown only once a weapon exists. The click lambda is keyed on the whole
                        // uiState, so it is rebuilt on each state change and always sends the
                        // negation of the current isFavorite.
                        FavoriteButton(
                            isFavorite = uiState.isFavorite,
                            onClick = remember(onFavoriteChange, uiState) {
                                { onFavoriteChange(!uiState.isFavorite) }
                            },
                        )
                    }
                },
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        WeaponSections(
            uiState = uiState,
            properties = properties,
            values = contentPadding,
            onUnlockedChange = onUnlockedChange,
            onMaterialsClick = onMaterialsClick,
        )
    }
}

/**
 * Receives the scaffold's content padding as values and applies it to the scrolling column.
 */
@Composable
private fun WeaponSections(
    uiState: WeaponDetailUiState,
    properties: List<WeaponProperty>,
    values: PaddingValues,
    onUnlockedChange: (Boolean) -> Unit,
    onMaterialsClick: (String) -> Unit,
) {
    val weapon = uiState.weapon
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (weapon != null) {
            // Padding comes after verticalScroll, so it pads the scrolled content instead of
            // shrinking the viewport, and the content can move beneath the bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(values),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Together with the 16.dp spacedBy, this puts 24.dp of space above the first
                // section.
                Spacer(Modifier.size(8.dp))
                Section {
                    item {
                        Toggle(
                            label = stringResource(R.string.inventory_filter_unlocked),
                            checked = uiState.isUnlocked,
                            onCheckedChange = onUnlockedChange,
                        )
                    }
                    // Keyed on weapon, so the click always passes the name of the weapon currently
                    // shown.
                    item {
                        MaterialsRow(
                            remember(onMaterialsClick, weapon) { { onMaterialsClick(weapon.name) } }
                        )
                    }
                }
                StatsSection(weapon = weapon, elementName = uiState.elementName)
                val sharpness = weapon.sharpness
                // Copying weapon.sharpness into a local val lets the null check smart-cast it. The
                // section appears only for weapon types that have sharpness and that actually
                // carry a sharpness value.
                if (weapon.type.hasSharpness && sharpness != null) {
                    SharpnessSection(weapon = weapon, sharpness = sharpness, maxTotal = uiState.maxSharpnessTotal)
                }
                Section(
                    header = stringResource(R.string.common_slots),
                ) {
                    item {
                        Row(
                            modifier = Modifier.padding(LocalItemContentPadding.current),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            SlotRow(levels = weapon.slots)
                            RampageSlotRow(levels = weapon.rampageSlots)
                        }
                    }
                }
                // The property section is headed by the weapon type's name. It is left out
                // entirely when the weapon has no special properties.
                if (properties.isNotEmpty()) {
                    Section(header = uiState.typeName) {
                        properties.forEach { property ->
                            item { PropertyRow(property) }
                        }
                    }
                }
                Spacer(Modifier.size(16.dp))
            }
        }
        // Declared after the column inside the Box, so it draws on top of it. It is also composed
        // when a weapon exists, with isEmpty set to false.
        ListOverlay(
            isEmpty = weapon == null,
            isLoaded = uiState.isLoaded,
            emptyMessage = stringResource(R.string.weapon_not_found),
        )
    }
}

@Composable
private fun PropertyRow(property: WeaponProperty) {
    // The label sits at the start and the value is end-aligned, with at least 16.dp of gap between
    // them.
    LabeledContent(label = property.label) {
        Text(
            text = property.value,
            modifier = Modifier.padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun MaterialsRow(onClick: () -> Unit) {
    // The whole row is the click target and is announced as a button for accessibility.
    ListRow(
        modifier = Modifier.clickable(role = Role.Button, onClick = onClick),
    ) {
        Text(
            text = stringResource(R.string.weapon_create_using_materials),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Attack, affinity and rarity rows are always shown. The element row appears only when elementName
 * is non-null, and the defense row only when the bonus is nonzero.
 */
@Composable
private fun StatsSection(weapon: Weapon, elementName: String?) {
        Section(header = stringResource(R.string.weapon_stats)) {
        item {
            LabeledContent(
                label = stringResource(R.string.augment_attack),
                value = weapon.attack.toString(),
            )
        }
        // For example, an elementValue of 25 becomes "(25)" when elementHidden is true and "25"
        // otherwise.
        elementName?.let { name ->
            // Hidden element values are shown in parentheses
            val elementValue = if (weapon.elementHidden) {
                "(" + weapon.elementValue + ")"
            } else {
                weapon.elementValue.toString()
            }
            item {
                LabeledContent(label = name) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Elements without an icon resource show only the value text.
                        weapon.element.iconResOrNull()?.let { resource ->
                            AppAssetIcon(
                                iconRes = resource,
                                size = 20.dp,
                            )
                        }
                        Text(
                            text = elementValue,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge.numeric,
                        )
                    }
                }
            }
        }
        // Affinity is held as a whole percent and divided by 100 for the percent formatter. For
        // example, 15 becomes 0.15, which is shown as "15%", and -20 is shown as "-20%", with the
        // exact symbols depending on the default locale.
        item {
            LabeledContent(
                label = stringResource(R.string.augment_affinity),
                value = NumberFormat.getPercentInstance().format(weapon.affinity.toDouble() / 100),
            )
        }
        // A bonus of zero hides the row. Negative and positive bonuses are both shown.
        if (weapon.defenseBonus != 0) {
            item {
                LabeledContent(
                    label = stringResource(R.string.augment_defense),
                    value = weapon.defenseBonus.toString(),
                )
            }
        }
        item {
            LabeledContent(
                label = stringResource(R.string.inventory_rarity),
                value = weapon.rarity.toString(),
            )
        }
    }
}

@Composable
private fun SharpnessSection(
    weapon: Weapon,
    sharpness: Sharpness,
    maxTotal: Int,
) {
    Section(
        header = stringResource(R.string.augment_sharpness),
    ) {
        item {
            SharpnessView(
                sharpness = sharpness,
                maxTotal = maxTotal,
                modifier = Modifier.padding(LocalItemContentPadding.current),
                handicraft = weapon.handicraft,
            )
        }
    }
}

/**
 * The charge level label is a function rather than a string, because its text takes a number that
 * is only known per property.
 */
@Composable
private fun weaponPropertyLabels(): WeaponPropertyLabels {
    return WeaponPropertyLabels(
        shelling = stringResource(R.string.weapon_shelling),
        phial = stringResource(R.string.weapon_phial),
        kinsect = stringResource(R.string.weapon_kinsect),
        coatings = stringResource(R.string.weapon_coatings),
        chargeLevel = chargeLevelLabel(),
        specialAmmo = stringResource(R.string.weapon_special_ammo),
    )
}

@Composable
private fun chargeLevelLabel(): (Int) -> String {
    // Resources are read from the current context, and the formatter is remembered per Resources
    // instance, so a configuration change that replaces the resources yields a fresh lambda. For
    // example, a value of 3 is passed as the format argument of weapon_charge_level.
    val resources = LocalContext.current.resources
    return remember(resources) {
        { value: Int -> resources.getString(R.string.weapon_charge_level, value) }
    }
}

/**
 * Bundles the term lookup, the level and capacity formatters, and list joining into one
 * WeaponPropertyFormat for weaponProperties.
 */
@Composable
private fun weaponPropertyFormat(term: (String) -> String): WeaponPropertyFormat {
    val resources = LocalContext.current.resources
    val list = rememberDisplayList()
    // Both lambdas accept a nullable Int and pass it straight to getString as the format argument.
    val levelLabel = remember(resources) {
        { value: Int? -> resources.getString(R.string.level_short, value) }
    }
    val timesLabel = remember(resources) {
        { value: Int? -> resources.getString(R.string.times_count, value) }
    }
    // Remembered against the display list, so the join reference stays stable until
    // rememberDisplayList returns a different list.
    val join = remember(list) { list::join }
    return WeaponPropertyFormat(
        term = term,
        level = levelLabel,
        capacity = timesLabel,
        list = join,
    )
}
