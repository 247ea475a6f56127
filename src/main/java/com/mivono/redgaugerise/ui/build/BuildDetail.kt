/*
 * Shows one saved build, lets the user rename it, share it as an exported file, or open its
 * per-build EFA detail. State comes from the view model's uiState flow, and one-shot results
 * arrive through its events flow. The share action turns the loaded loadout into an ExportBuild
 * that refers to every piece of equipment by name. The two private ArmorItem extensions at the
 * bottom of the file supply the armor names and the Qurious overrides for that export. The rename
 * dialog's visibility and text live in local remembered state, and only a Renamed event closes the
 * dialog after a confirm.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.CompactDecoration
import com.mivono.redgaugerise.model.CompactRampageDecoration
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.ExportCharm
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.ExportQuriousArmor
import com.mivono.redgaugerise.model.ExportQuriousWeapon
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.ui.components.EFAIcon
import com.mivono.redgaugerise.ui.components.RenameDialog
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
fun BuildDetail(viewModel: BuildDetailViewModel = hiltViewModel()) {
    // uiState.build stays null until a build is loaded. While it is null, both top-bar actions are
    // disabled and the body draws nothing.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // These two values use remember rather than rememberSaveable, so they survive recomposition
    // but not recreation of the composable.
    var showRenameDialog by remember { mutableStateOf(false) }
    var renameInput by remember { mutableStateOf("") }
    // The duplicate check compares trimmed text, so "  Raid " counts as taken when another build
    // is named "Raid". Blank input never counts as a duplicate. onConfirm still passes renameInput
    // to the view model exactly as typed.
    val trimmed = renameInput.trim()
    val isDuplicate = trimmed.isNotEmpty() && trimmed in uiState.otherBuildNames

    // The collector is keyed on the view model, so it starts once and restarts only if a different
    // view model instance arrives. showSnackbar suspends until the snackbar is dismissed. Events
    // emitted in the meantime are therefore handled only after that.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is BuildDetailEvent.Deleted -> navigator.popBackStack()
                is BuildDetailEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
                is BuildDetailEvent.Renamed -> showRenameDialog = false
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            val build = uiState.build
            PebbleTopBar(
                title = build?.name ?: stringResource(R.string.build_detail_title),
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    IconButton(
                        onClick = {
                            if (build != null) {
                                // The field is prefilled with the current name before the dialog
                                // opens, so a blank field never starts out marked as a duplicate.
                                renameInput = build.name
                                showRenameDialog = true
                            }
                        },
                        enabled = build != null,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Edit,
                            contentDescription = stringResource(R.string.action_rename),
                        )
                    }
                    IconButton(
                        onClick = {
                            if (build != null) {
                                // The share path reads the loadout at click time, so it always
                                // exports whatever build the last state emission held.
                                val loadout = build.loadout
                                val weaponItem = loadout.weapon
                                val quriousWeaponName: String?
                                val quriousWeapon: ExportQuriousWeapon?
                                when (weaponItem) {
                                    is WeaponItem.Augmented -> {
                                        // For an augmented weapon, the augment data goes into a
                                        // separate ExportQuriousWeapon. If augmentedWeapon is
                                        // absent, quriousWeapon is null.
                                        quriousWeapon = weaponItem.augmentedWeapon?.let { aw ->
                                            ExportQuriousWeapon(
                                                weaponName = aw.baseWeaponName,
                                                anomalySlotBudget = aw.anomalySlotBudget,
                                                augments = aw.augments,
                                                customUpgrades = aw.customUpgrades,
                                            )
                                        }
                                        // The exported weapon name is the base weapon's name, not
                                        // an augmented label. The plain name field therefore
                                        // always refers to a base weapon, with the augment details
                                        // carried only in quriousWeapon.
                                        quriousWeaponName = weaponItem.augmentedWeapon.baseWeaponName
                                    }
                                    else -> {
                                        // Any non-augmented weapon exports just its name and no
                                        // Qurious data. An empty weapon slot yields a null name.
                                        quriousWeaponName = weaponItem?.weapon?.name
                                        quriousWeapon = null
                                    }
                                }
                                // The export keeps names, slot indexes and levels rather than
                                // object references. Enum names are lowercased with Locale.ROOT,
                                // so an equipment type named ARM becomes "arm" regardless of the
                                // device locale.
                                val exportBuild = ExportBuild(
                                    name = build.name,
                                    weaponName = quriousWeaponName,
                                    quriousWeapon = quriousWeapon,
                                    helmName = loadout.helm?.exportArmorName(),
                                    chestName = loadout.chest?.exportArmorName(),
                                    armName = loadout.arm?.exportArmorName(),
                                    waistName = loadout.waist?.exportArmorName(),
                                    legName = loadout.leg?.exportArmorName(),
                                    charm = loadout.charm?.let { c ->
                                        ExportCharm(
                                            skills = c.skills.map { sl -> CompactSkillLevel(skillName = sl.skill.name, level = sl.level) },
                                            slots = c.slots,
                                        )
                                    },
                                    decorations = loadout.decorationAssignments.map { d ->
                                        CompactDecoration(
                                            decorationName = d.decoration.name,
                                            equipmentType = d.equipmentType.name.lowercase(java.util.Locale.ROOT),
                                            slotIndex = d.slotIndex,
                                        )
                                    },
                                    rampageDecorations = loadout.rampageDecorationAssignments.map { rd ->
                                        CompactRampageDecoration(
                                            rampageDecorationName = rd.rampageDecoration.name,
                                            slotIndex = rd.slotIndex,
                                        )
                                    },
                                    quriousArmors = loadout.armorPieces.mapNotNull { it.exportQuriousArmor() },
                                )
                                // The finished ExportBuild is wrapped by ExportFile.buildFile,
                                // using the build name, and handed to ShareLink.share with the
                                // current Context.
                                ShareLink.share(context, ExportFile.buildFile(exportBuild, build.name))
                            }
                        },
                        enabled = build != null,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = stringResource(R.string.action_share),
                        )
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        val build = uiState.build
        // Until a build is loaded, only the scaffold bars and the snackbar host are shown.
        if (build != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(innerPadding.withContentSpacing(bottom = 16.dp)),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // EFA Section — tap to open per-build EFA detail, trailing shows value
                Section(stringResource(R.string.efa_effective_attack)) {
                    item {
                        // The selected config is resolved by matching its id against efaConfigs. A
                        // null id or an id with no matching config both fall back to the
                        // common_no_config label.
                        val configId = uiState.selectedEFAConfigId
                        val config = configId?.let { id -> uiState.efaConfigs.find { it.id == id } }
                        LabeledContent(
                            config?.name ?: stringResource(R.string.common_no_config),
                            Modifier.clickable {
                                // The build id is passed as a string because the route carries its
                                // argument in that form.
                                navigator.navigate(Route.BuildEFADetail(build.id.toString()))
                            },
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                EFAIcon(size = 20.dp)
                                // The EFA value is formatted to one decimal, so 312.46 shows as
                                // "312.5". String.format uses the default locale, so the decimal
                                // separator can be a comma. When there is no result, a "-" is
                                // shown instead.
                                Text(
                                    text = uiState.efaResult?.let { "%.1f".format(it.efa) } ?: "-",
                                    color =
                                        if (uiState.efaResult == null) {
                                            // The placeholder "-" uses the muted onSurfaceVariant
                                            // color so it reads differently from a real value.
                                            MaterialTheme.colorScheme.onSurfaceVariant
                                        } else {
                                            MaterialTheme.colorScheme.onSurface
                                        },
                                )
                                // The disclosure indicator only signals that the whole row is
                                // clickable. The click itself is handled by the row's clickable
                                // modifier.
                                DisclosureIndicator()
                            }
                        }
                    }
                }

                // No exclusion is given because the detail screen only shows the build, without
                // exclusion controls.
                BuildContentView(
                    loadout = build.loadout,
                    maxSharpnessTotal = uiState.maxSharpnessTotal,
                    exclusion = null,
                    gameDb = viewModel.gameDb,
                )
            }
        }
    }

    // Rename dialog
    if (showRenameDialog) {
        // onConfirm does not hide the dialog itself. The dialog stays open until the view model
        // emits Renamed. nameTaken is recomputed on every keystroke from the trimmed input.
        RenameDialog(
            title = stringResource(R.string.build_detail_title),
            name = renameInput,
            onNameChange = { renameInput = it },
            nameTaken = isDuplicate,
            onDismiss = { showRenameDialog = false },
            onConfirm = { viewModel.onRename(renameInput) },
        )
    }
}

/** Returns the armor name for export. */
private fun ArmorItem.exportArmorName(): String =
    when (this) {
        is ArmorItem.Base -> armor.name
        is ArmorItem.Qurious -> quriousArmor.baseArmor.name
    }

/**
 * Extracts a portable [ExportQuriousArmor] from an [ArmorItem.Qurious], storing only
 * the base armor name and the Qurious overrides (defense, resistances, delta skills, slots).
 *
 * Returns null for non-Qurious items.
 */
private fun ArmorItem.exportQuriousArmor(): ExportQuriousArmor? {
    // The safe cast returns null for ArmorItem.Base, so the mapNotNull call in the share action
    // keeps only Qurious pieces.
    val qa = (this as? ArmorItem.Qurious)?.quriousArmor ?: return null
    // The part enum name is lowercased with Locale.ROOT, like the decoration equipment types, so
    // both use the same text form in the export. Defense, the five resistances and the slots are
    // copied exactly as the Qurious piece holds them.
    return ExportQuriousArmor(
        baseArmorName = qa.baseArmor.name,
        part = qa.part.name.lowercase(java.util.Locale.ROOT),
        defense = qa.defense,
        fireResistance = qa.fireResistance,
        waterResistance = qa.waterResistance,
        iceResistance = qa.iceResistance,
        thunderResistance = qa.thunderResistance,
        dragonResistance = qa.dragonResistance,
        skills = QuriousArmor.extractDelta(qa.skills, qa.baseArmor.skills)
            .map { sl -> CompactSkillLevel(skillName = sl.skill.name, level = sl.level) },
        slots = qa.slots,
    )
}
