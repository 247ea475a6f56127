/*
 * Renders a build's details as a column of sections and runs a confirm-before-exclude flow. The
 * weapon, charm and armor sections share one toggle callback. It restores an already excluded
 * target at once. Otherwise it records the target in pendingExclusion, which shows a confirmation
 * dialog until the user confirms or dismisses it. Exclusion controls do nothing unless a
 * BuildExclusion is supplied.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.WeaponItem

@Composable
fun BuildContentView(
    loadout: Loadout,
    maxSharpnessTotal: Int,
    modifier: Modifier = Modifier,
    showEnhancements: Boolean = true,
    exclusion: BuildExclusion? = null,
    gameDb: GameDatabase? = null,
) {
    // Holds the target awaiting confirmation; null means no dialog is shown. Remember keeps it
    // across recompositions.
    var pendingExclusion by remember { mutableStateOf<PendingExclusion?>(null) }
    // Excluded targets are restored directly; others ask for confirmation first.
    val onToggleExclude: (ExclusionTarget, String) -> Unit = { target, title ->
        val handler = exclusion?.handler
        if (handler != null) {
            if (exclusion.isExcluded(target)) {
                handler.unexclude(target)
            } else {
                // Setting this state triggers a recomposition that shows the dialog below, with
                // the title kept for its heading.
                pendingExclusion = PendingExclusion(target, title)
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When showEnhancements is false, the empty-slot and overflow-skill sections are omitted.
        // The remaining sections always render in this fixed order.
        if (showEnhancements) {
            EmptySlotsSection(loadout)
            OverflowSkillsSection(loadout)
        }
        WeaponSection(
            loadout = loadout,
            maxSharpnessTotal = maxSharpnessTotal,
            exclusion = exclusion,
            toggleExclusion = onToggleExclude,
            gameDb = gameDb,
        )
        CharmSection(loadout, exclusion, onToggleExclude)
        ArmorSection(loadout, exclusion, onToggleExclude)
        DefenseResistanceSection(loadout)
        SetBonusSection(loadout)
        SkillDistributionSection(loadout)
    }
    // The dialog appears only while a target is pending and exclusion is non-null. Confirm and
    // dismiss both clear the pending state, so it closes after either.
    pendingExclusion?.let { pending ->
        if (exclusion != null) {
            // isLocked only selects which message text is shown; confirming still excludes the
            // target either way.
            ExcludeConfirmationDialog(
                title = pending.title,
                isLocked = exclusion.handler.isLocked(pending.target),
                onConfirm = {
                    exclusion.handler.exclude(pending.target)
                    pendingExclusion = null
                },
                onDismiss = { pendingExclusion = null },
            )
        }
    }
}

/**
 * Icon size exposed internally so other files in this module can share it.
 */
internal val DistributionIconSize = 24.dp

@Composable
private fun ExcludeConfirmationDialog(
    title: String,
    isLocked: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing back goes through onDismiss, just like Cancel, so the target
    // stays unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.exclude_confirm_action)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        title = { Text(stringResource(R.string.exclude_confirm_title, title)) },
        text = {
            Text(
                stringResource(
                    if (isLocked) R.string.exclude_confirm_message_locked
                    else R.string.exclude_confirm_message,
                ),
            )
        },
    )
}

/**
 * Base weapons are identified by their name and augmented weapons by their id, so the two kinds
 * map to different target types.
 */
internal fun weaponExclusionTarget(weaponItem: WeaponItem): ExclusionTarget =
    when (weaponItem) {
        is WeaponItem.Base -> ExclusionTarget.Weapon(weaponItem.weapon.name)
        is WeaponItem.Augmented -> ExclusionTarget.AugmentedWeapon(weaponItem.augmentedWeapon.id)
    }
