/*
 * Builds the app's top-level navigation shell: one NavHost holding every Route destination,
 * wrapped in a scaffold that shows a bottom bar on narrow windows and a side rail on wide ones,
 * with update prompts and a snackbar layered on top. RootView collects the live back stack. From
 * that stack, activePrimaryRoute picks which tab is highlighted, and bodyContentMaxWidth turns the
 * top destination's type into a width cap published through LocalContentMaxWidth. Tab clicks from
 * either bar go through selectTab. RootView also holds the Inventory search view model and clears
 * it once the back stack no longer sits under Inventory (isUnderInventory).
 */
package com.mivono.redgaugerise.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChecklistRtl
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.ChecklistRtl
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.mivono.pebble.LocalContentMaxWidth
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel
import com.mivono.redgaugerise.ui.inventory.InventoryView
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.update.UpdatePrompt
import com.mivono.redgaugerise.ui.update.UpdateCheckFailedPrompt
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel
import com.mivono.redgaugerise.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * Scales are relative to the unscaled base label size. TabLabel divides by the system font scale
 * because sp sizes are multiplied by it again when drawn.
 */
private const val TabLabelMinFontScale = 0.6f
private const val TabLabelMaxFontScale = 1.3f

/**
 * List order is the display order in both the bottom bar and the rail. `route` is the object
 * selectTab navigates to. An item is drawn selected when the active route equals any member of
 * `routeClasses`. Settings has no tab.
 */
private val tabs: List<TabSpec> = listOf(
    TabSpec(
        route = Route.Inventory,
        routeClasses = setOf(Route.Inventory::class),
        labelRes = R.string.tab_inventory,
        icon = { selected ->
            Icon(
                imageVector = if (selected) Icons.Filled.ChecklistRtl else Icons.Outlined.ChecklistRtl,
                contentDescription = null,
            )
        },
    ),
    TabSpec(
        route = Route.Search,
        routeClasses = setOf(Route.Search::class),
        labelRes = R.string.tab_search,
        icon = { selected ->
            Icon(
                imageVector = if (selected) Icons.Filled.Explore else Icons.Outlined.Explore,
                contentDescription = null,
            )
        },
    ),
    TabSpec(
        route = Route.Builds,
        routeClasses = setOf(Route.Builds::class),
        labelRes = R.string.tab_builds,
        icon = { selected ->
            Icon(
                imageVector = if (selected) Icons.Filled.MenuBook else Icons.Outlined.MenuBook,
                contentDescription = null,
            )
        },
    ),
    TabSpec(
        route = Route.EFAConfigs,
        routeClasses = setOf(Route.EFAConfigs::class),
        labelRes = R.string.tab_efa,
        icon = { selected ->
            Icon(
                imageVector = if (selected) Icons.Filled.AutoAwesome else Icons.Outlined.AutoAwesome,
                contentDescription = null,
            )
        },
    ),
    TabSpec(
        route = Route.Hunting,
        routeClasses = setOf(
            Route.Hunting::class,
            Route.Materials::class,
            Route.MaterialDetail::class,
            Route.Skills::class,
            Route.SkillDetail::class,
            // Research screens grouped under the hunting tab.
            Route.MotionValues::class,
            Route.MonsterBrowser::class,
            Route.MonsterBrowserDetail::class,
        ),
        labelRes = R.string.material_hunting,
        icon = { _ ->
            Icon(
                painter = painterResource(R.drawable.hunting),
                contentDescription = null,
            )
        },
    ),
)

/**
 * Holds one class per tab, taken from each tab's `route` object only, not from `routeClasses`.
 * activePrimaryRoute can therefore only ever return one of these five types.
 */
private val primaryTabRoutes: List<KClass<out Route>> = tabs.map { it.route::class }

// Max body width per reading/detail screen. Matched against the current nav
// destination's *type* via `NavDestination.hasRoute`, so route arguments are
// ignored.
// Reading / form-heavy long text — capped at 720 dp.
private val readingRoutes = setOf(
    Route.Inventory::class,
    Route.Hunting::class,
    Route.Settings::class,
    Route.EFAConfigEditor::class,
    Route.AugmentedWeaponEditor::class,
    Route.CharmEditor::class,
    Route.QuriousArmorEditor::class,
    Route.SearchTutorial::class,
    Route.EFAGlossary::class,
    Route.MotionValues::class,
    Route.CustomHitzone::class,
    Route.SharpnessPicker::class,
    Route.MotionValueMovePicker::class,
)

// Detail views with dense panels / matrices — capped at 960 dp.
private val detailRoutes = setOf(
    Route.BuildDetail::class,
    Route.BuildEFADetail::class,
    Route.LoadoutDetail::class,
    Route.EFADetail::class,
    Route.ArmorSetDetail::class,
    Route.WeaponDetail::class,
    Route.MonsterBrowserDetail::class,
    Route.SkillDetail::class,
    Route.SetBonusDetail::class,
    Route.MaterialDetail::class,
    Route.CraftDetail::class,
    Route.ImportShare::class,
    Route.PartPicker::class,
)

// Everything not listed stays full width.

// The body max-width cap for a destination: an absolute width or Unspecified
// (no cap). Drives the ambient LocalContentMaxWidth provided in RootView.
private fun bodyContentMaxWidth(destination: NavDestination?): Dp {
    // The destination is null before the NavHost has published its first entry, so no cap applies
    // then.
    if (destination == null) return Dp.Unspecified
    // `return` inside forEach is a non-local return from bodyContentMaxWidth. Reading routes are
    // tested first, so a type listed in both sets would get 720 dp.
    readingRoutes.forEach { if (destination.hasRoute(it)) return 720.dp }
    detailRoutes.forEach { if (destination.hasRoute(it)) return 960.dp }
    return Dp.Unspecified
}

// The same width bands looked up by route class, for screens that pick their
// max width themselves instead of reading the ambient LocalContentMaxWidth.
fun routeContentMaxWidth(route: KClass<out Route>): Dp = when {
    // Compares the class directly rather than through hasRoute. It uses the same precedence as
    // bodyContentMaxWidth: reading routes first, then detail routes.
    route in readingRoutes -> 720.dp
    route in detailRoutes -> 960.dp
    else -> Dp.Unspecified
}

/**
 * pendingShareUri is routed to ImportShare once, and then onShareUriConsumed tells the caller to
 * drop it. The default view model comes from Hilt, scoped to the current ViewModelStoreOwner.
 */
@Composable
fun RootView(
    pendingShareUri: Uri? = null,
    onShareUriConsumed: () -> Unit = {},
    updatePromptViewModel: UpdatePromptViewModel = hiltViewModel(),
) {
    // Remembered so the same controller and its back stack survive recomposition. It is both
    // provided to descendants and passed to the tab bars.
    val navController = rememberNavController()

    // This is the full list of entries, ordered bottom to top. Every change to it recomposes
    // RootView, which recomputes the active tab and restarts the Inventory-clearing effect.
    val backStack by navController.currentBackStack.collectAsStateWithLifecycle()
    val currentEntry by navController.currentBackStackEntryAsState()

    // Holds Inventory's search view model; cleared when navigation leaves
    // Inventory so the next entry starts without a carried query.
    val inventorySearchModel = remember { mutableStateOf<InventorySearchViewModel?>(null) }

    // Null means no tab is highlighted. Otherwise it is one of the five primary tab types.
    val activeTabRoute = activePrimaryRoute(backStack)

    // Read captured value directly so the LaunchedEffect restarts once the VM exists
    val capturedInventoryVm = inventorySearchModel.value
    // Keyed on both the view model and the stack. The check runs when Inventory first publishes
    // its view model and again after every navigation. For example, [Inventory, BuildDetail] keeps
    // the query, while [Inventory, Search] clears it.
    LaunchedEffect(capturedInventoryVm, backStack) {
        val vm = inventorySearchModel.value ?: return@LaunchedEffect
        // An empty stack only occurs before the graph is installed. Skipping it avoids clearing a
        // query during start-up.
        if (backStack.isNotEmpty() && !isUnderInventory(backStack)) {
            vm.clear()
        }
    }

    // Deferred import-share dispatch: if the app was launched via a share/open
    // intent, route the URI to ImportShare once the NavHost has published a
    // current back stack entry.
    LaunchedEffect(pendingShareUri) {
        // A null URI means nothing to import, so the effect ends immediately.
        val uri = pendingShareUri ?: return@LaunchedEffect
        // Suspends until the first back-stack entry exists. Navigation then runs only after the
        // NavHost has installed its graph and its Inventory start destination.
        navController.currentBackStackEntryFlow.first()
        // The URI travels as a string route argument. ImportShare is pushed on top of Inventory,
        // so Back returns there.
        navController.navigate(Route.ImportShare(uri.toString()))
        // The callback runs only after navigate returns. If the key changes first and the effect
        // is cancelled while waiting, the URI is not reported as consumed.
        onShareUriConsumed()
    }

    // Update prompts are shown from the shell so they stay up across back stack
    // transitions.
    val context = LocalContext.current
    // Click callbacks are not suspending, so snackbars are launched in this composition-scoped
    // coroutine scope.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, so prompts update only while
    // visible.
    val updateUiState by updatePromptViewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here during composition because the onDownload callback is not composable and
    // cannot call stringResource itself.
    val openFailedMessage = stringResource(R.string.settings_update_open_failed)

    // Recomputed from the top destination on every back-stack change. A destination type outside
    // both sets gives Dp.Unspecified (full width).
    val bodyMaxWidth = bodyContentMaxWidth(currentEntry?.destination)

    // Descendants read the controller from LocalNavigator and the width cap from
    // LocalContentMaxWidth instead of receiving them as parameters.
    CompositionLocalProvider(
        LocalNavigator provides navController,
        // Provide the ambient body width cap for the current destination.
        LocalContentMaxWidth provides bodyMaxWidth,
    ) {
        // The snackbar host lives in the scaffold, so messages from the update callbacks appear
        // above whichever screen is showing.
        RootScaffold(
            navController = navController,
            selectedRoute = activeTabRoute,
            snackbarState = snackbarHostState,
        ) {
            // With every transition set to None, screens swap instantly. Inventory is the start
            // destination, which is also what selectTab pops back to through findStartDestination.
            NavHost(
                navController = navController,
                startDestination = Route.Inventory,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
                popEnterTransition = { EnterTransition.None },
                popExitTransition = { ExitTransition.None },
            ) {
                // Inventory is declared inline, unlike the other destinations, because it must
                // hand its search view model up to RootView.
                composable<Route.Inventory> {
                    // Scoped to the Inventory back-stack entry. Inventory is the start destination
                    // and tab switches keep it, so this view model and its query outlive visits to
                    // other tabs unless cleared.
                    val vm = hiltViewModel<InventorySearchViewModel>()
                    // Runs after every successful composition. Writing the same instance again
                    // leaves the state unchanged, so no extra recomposition loop starts.
                    SideEffect { inventorySearchModel.value = vm }
                    InventoryView(searchVm = vm)
                }
                // Each route type maps to one content lambda. A type must be registered in this
                // block before anything can navigate to it.
                composable<Route.Search>(content = RootViewComposables.searchView)
                composable<Route.Builds>(content = RootViewComposables.buildList)
                composable<Route.EFAConfigs>(content = RootViewComposables.eFAConfigList)
                composable<Route.Hunting>(content = RootViewComposables.huntingView)
                composable<Route.Settings>(content = RootViewComposables.settingsView)
                composable<Route.Materials>(content = RootViewComposables.materialList)
                composable<Route.Skills>(content = RootViewComposables.skillList)
                composable<Route.MotionValues>(content = RootViewComposables.motionValueBrowser)
                composable<Route.SkillDetail>(content = RootViewComposables.skillDetail)
                composable<Route.BuildDetail>(content = RootViewComposables.buildDetail)
                composable<Route.BuildEFADetail>(content = RootViewComposables.eFADetailView)
                composable<Route.EFAGlossary>(content = RootViewComposables.eFAGlossaryView)
                composable<Route.AugmentedWeaponEditor>(content = RootViewComposables.augmentedWeaponEditor)
                composable<Route.CharmEditor>(content = RootViewComposables.charmEditor)
                composable<Route.EFAConfigEditor>(content = RootViewComposables.eFAConfigEditor)
                composable<Route.WeaponList>(content = RootViewComposables.weaponList)
                composable<Route.ArmorSetList>(content = RootViewComposables.armorSetList)
                composable<Route.CharmList>(content = RootViewComposables.charmList)
                composable<Route.DecorationList>(content = RootViewComposables.decorationList)
                composable<Route.RampageDecorationList>(content = RootViewComposables.rampageDecorationList)
                composable<Route.QuriousWeaponList>(content = RootViewComposables.augmentedWeaponList)
                composable<Route.QuriousArmorList>(content = RootViewComposables.quriousArmorList)
                composable<Route.QuriousArmorBasePicker>(content = RootViewComposables.quriousArmorBasePicker)
                composable<Route.QuriousArmorEditor>(content = RootViewComposables.quriousArmorEditor)
                composable<Route.SavedSearchList>(content = RootViewComposables.savedSearchList)
                composable<Route.BuildPicker>(content = RootViewComposables.buildPicker)
                composable<Route.LoadoutList>(content = RootViewComposables.loadoutList)
                composable<Route.LoadoutDetail>(content = RootViewComposables.loadoutDetail)
                composable<Route.EFADetail>(content = RootViewComposables.eFADetail)
                composable<Route.SearchTutorial>(content = RootViewComposables.searchTutorial)
                composable<Route.SetBonusDetail>(content = RootViewComposables.setBonusDetail)
                composable<Route.CraftDetail>(content = RootViewComposables.craftDetailScreen)
                composable<Route.MaterialDetail>(content = RootViewComposables.materialDetailScreen)
                composable<Route.ArmorSetDetail>(content = RootViewComposables.armorSetDetail)
                composable<Route.WeaponDetail>(content = RootViewComposables.weaponDetail)
                composable<Route.ImportShare>(content = RootViewComposables.importShare)
                composable<Route.SkillLevelPicker>(content = RootViewComposables.skillLevelPicker)
                composable<Route.SkillPresetPicker>(content = RootViewComposables.skillPresetPicker)
                composable<Route.MonsterBrowser>(content = RootViewComposables.monsterBrowser)
                composable<Route.MonsterBrowserDetail>(content = RootViewComposables.monsterBrowserDetail)
                composable<Route.MonsterPicker>(content = RootViewComposables.monsterPartPicker)
                composable<Route.CustomHitzone>(content = RootViewComposables.customHitzone)
                composable<Route.PartPicker>(content = RootViewComposables.partPicker)
                composable<Route.SharpnessPicker>(content = RootViewComposables.sharpnessPicker)
                composable<Route.MotionValueMovePicker>(content = RootViewComposables.motionValuePicker)
                composable<Route.RampageSkillPicker>(content = RootViewComposables.rampageSkillPicker)
                composable<Route.WeaponPicker>(content = RootViewComposables.weaponPicker)
                composable<Route.ArmorPicker>(content = RootViewComposables.armorPicker)
                composable<Route.CharmPicker>(content = RootViewComposables.charmPicker)
                composable<Route.EFAConfigPicker>(content = RootViewComposables.eFAConfigPicker)
            }
        }

        // Drawn outside the scaffold as a sibling, so it overlays every screen. It shows whenever
        // the state carries a release.
        updateUiState.update?.let { release ->
            UpdatePrompt(
                release = release,
                onDismiss = updatePromptViewModel::dismiss,
                onDownload = {
                    updatePromptViewModel.dismiss()
                    val url = release.apkUrl
                    if (url == null) {
                        // A release without an APK URL gets the same failure snackbar as a failed
                        // launch. The prompt has already been dismissed at this point.
                        scope.launch { snackbarHostState.showSnackbar(openFailedMessage) }
                    } else {
                        try {
                            // ACTION_VIEW hands the URL to whichever installed app handles it. The
                            // result is not observed here.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, url.toUri()),
                            )
                        } catch (_: ActivityNotFoundException) {
                            // Only a missing handler is caught and turned into a snackbar; any
                            // other exception still propagates.
                            scope.launch { snackbarHostState.showSnackbar(openFailedMessage) }
                        }
                    }
                },
            )
        }

        // Shown whenever the state carries an error, independently of the release prompt. Both can
        // be on screen at once. isChecking lets the dialog reflect a retry that is running.
        updateUiState.error?.let { error ->
            UpdateCheckFailedPrompt(
                message = error.message,
                isChecking = updateUiState.isChecking,
                onDismiss = updatePromptViewModel::dismiss,
                onRetry = updatePromptViewModel::checkForUpdates,
            )
        }
    }
}

// Adaptive shell: bottom navigation on compact (phone) widths, a side
// NavigationRail on medium/expanded (≥ 840 dp) so tablets and foldables get a
// layout suited to their width. The same NavHost body is reused either way —
// only the chrome switches.
@Composable
fun RootScaffold(
    navController: NavHostController,
    selectedRoute: KClass<out Route>?,
    snackbarState: SnackbarHostState,
    content: @Composable () -> Unit,
) {
    // containerSize is in pixels and is converted to dp with the current density. For example,
    // 2000 px at density 2.5 is 800 dp, which is below 840, so the bottom bar is used.
    val windowSize = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    val isWide = with(density) { windowSize.width.toDp() } >= 840.dp
    // The Scaffold's inner padding then covers only the bottom bar. With the rail layout there is
    // no bottom bar, so that padding is zero.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { if (!isWide) AppBottomBar(navController, selectedRoute) },
        snackbarHost = { SnackbarHost(snackbarState) },
        // Zero the insets the Scaffold forwards into its content so a
        // descendant screen applying its own safe-content padding doesn't
        // inset a second time.
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        // Wide layout: a rail docked on the leading edge, separated from the
        // reading area by a thin vertical divider. The reading area fills the
        // remaining width.
        Row(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .consumeWindowInsets(innerPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The rail and divider are added before the content Box, so they sit on the leading
            // edge. Only the chrome is conditional; the content Box follows in both layouts.
            if (isWide) {
                AppNavigationRail(navController, selectedRoute)
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    color = MaterialTheme.colorScheme.outlineVariant,
                )
            }
            // weight(1f) gives the NavHost all the width left after the rail and divider, or the
            // whole width in the compact layout.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                // This is the NavHost passed from RootView. Screens inside it apply the
                // LocalContentMaxWidth cap themselves.
                content()
            }
        }
    }
}

// True when the most recent tab root on the back stack is Inventory.
private fun isUnderInventory(entries: List<androidx.navigation.NavBackStackEntry>): Boolean {
    // Walks bottom to top, so the last tab root seen decides the result. Settings counts as a root
    // even though it is not a tab. Other entries leave the flag as it was. For example,
    // [Inventory, Builds, BuildDetail] gives false. An empty list also gives false.
    var underInventory = false
    for (entry in entries) {
        val d = entry.destination
        if (d.hasRoute(Route.Inventory::class)) {
            underInventory = true
        } else if (
            d.hasRoute(Route.Search::class) ||
            d.hasRoute(Route.Builds::class) ||
            d.hasRoute(Route.EFAConfigs::class) ||
            d.hasRoute(Route.Hunting::class) || d.hasRoute(Route.Settings::class)
        ) {
            underInventory = false
        }
    }
    return underInventory
}

// A single-line tab label that auto-sizes to fit its slot: it follows the font
// scale up to TabLabelMaxFontScale and shrinks down to TabLabelMinFontScale of
// the base size when the text is too long.
@Composable
private fun TabLabel(text: String) {
    // The label style is taken from the theme; its font size is the base for both autosize limits.
    val base = MaterialTheme.typography.labelMedium
    val fontScale = LocalDensity.current.fontScale
    // Example with a 12 sp base at font scale 2.0: max = 12 × 0.65 = 7.8 sp and min = 12 × 0.3 =
    // 3.6 sp. These draw as 15.6 and 7.2, which are 1.3× and 0.6× of 12. At scale 1.0 the limits
    // are 12 and 7.2 sp.
    val scaleRatio = (minOf(fontScale, TabLabelMaxFontScale)) / fontScale
    Text(
        text = text,
        style = base,
        softWrap = false,
        maxLines = 1,
        autoSize = TextAutoSize.StepBased(
            minFontSize = base.fontSize * (TabLabelMinFontScale / fontScale),
            maxFontSize = base.fontSize * scaleRatio,
            stepSize = 0.5.sp,
        ),
    )
}

/**
 * Renders one bar item per tab in list order. Each item is selected when the active route is in
 * that tab's routeClasses, and every click goes through selectTab.
 */
@Composable
private fun AppBottomBar(
    navController: NavHostController,
    selectedRoute: KClass<out Route>?,
) {
    NavigationBar(containerColor = MaterialTheme.colorScheme.surfaceContainer) {
        tabs.forEach { tab ->
            val selected = tab.routeClasses.any { it == selectedRoute }
            NavigationBarItem(
                selected = selected,
                onClick = { selectTab(navController, tab) },
                icon = { tab.icon(selected) },
                label = { TabLabel(stringResource(tab.labelRes)) },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
        }
    }
}

/**
 * Renders the same tab items as AppBottomBar, but as a rail for wide windows. For example, font
 * scale 0.85 gives 96 dp, 1.3 gives 124.8 dp, and 2.0 is clamped to 144 dp.
 */
@Composable
private fun AppNavigationRail(
    navController: NavHostController,
    selectedRoute: KClass<out Route>?,
) {
    // Rail width grows with the font scale, clamped to 1×–1.5× of the 96 dp base.
    val railWidth = 96.dp * LocalDensity.current.fontScale.coerceIn(1f, 1.5f)
    NavigationRail(
        modifier = Modifier
            .width(railWidth)
            .fillMaxHeight(),
        containerColor = MaterialTheme.colorScheme.surface,
    ) {
        // Uses the same selection test and click handling as the bottom bar. Only the indicator
        // colour differs, surfaceContainer here.
        tabs.forEach { tab ->
            val selected = tab.routeClasses.any { it == selectedRoute }
            NavigationRailItem(
                selected = selected,
                onClick = { selectTab(navController, tab) },
                icon = { tab.icon(selected) },
                label = { TabLabel(stringResource(tab.labelRes)) },
                colors = NavigationRailItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.surfaceContainer,
                    unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                ),
            )
        }
    }
}

/**
 * Switches tabs while keeping a separate stack per tab. For example, from [Inventory, Builds,
 * BuildDetail], tapping Search saves Builds and BuildDetail and gives [Inventory, Search]. Tapping
 * Builds afterwards restores [Inventory, Builds, BuildDetail].
 */
private fun selectTab(navController: NavHostController, tab: TabSpec) {
    navController.navigate(tab.route) {
        // Pops back to the start destination (Inventory) without removing it. saveState records
        // the popped entries so restoreState can bring them back later.
        popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        // Re-tapping the tab already on top reuses that entry instead of stacking a duplicate.
        // Tapping Inventory itself leaves just [Inventory].
        launchSingleTop = true
        restoreState = true
    }
}

// Walks the live backStack from the top and returns the most recently visited
// primary tab route. `NavDestination.hasRoute` checks only the destination
// itself, not the graphs it belongs to.
private fun activePrimaryRoute(
    entries: List<androidx.navigation.NavBackStackEntry>,
): KClass<out Route>? {
    // Top to bottom. For example, [Inventory, Hunting, Materials, MaterialDetail] skips the two
    // non-primary entries and returns Hunting.
    for (entry in entries.asReversed()) {
        for (route in primaryTabRoutes) {
            if (entry.destination.hasRoute(route)) return route
        }
    }
    // Reached when no entry matches a primary tab, such as the empty list before the NavHost
    // publishes its graph.
    return null
}
