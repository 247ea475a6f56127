/*
 * Picks skill-related display colours during composition by switching between light and dark
 * constants on the system theme. Set-skill labels and upgrades share the set bonus colour.
 */
package com.mivono.redgaugerise.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillType

/**
 * An extension on the companion so callers write SetBonus.color(); it must run inside a composable
 * because it checks the system dark theme.
 */
@Composable
fun SetBonus.Companion.color():Color = if (isSystemInDarkTheme()) RiseGreenDark else RiseSetSkillLight

/**
 * Upgrades use the set bonus colour, so changing one changes both.
 */
@Composable
fun upgradeColor() = SetBonus.color()

/** The label colour of a skill type: set skills take the set bonus colour. */
@Composable
fun labelColor(type: SkillType): Color = when (type) {
    SkillType.Set -> SetBonus.color()
    SkillType.Secret -> if (isSystemInDarkTheme()) RiseOrangeDark else RiseSecretSkillLight
    // Equipment skills follow the active Material colour scheme instead of a fixed constant.
    SkillType.Equipment -> MaterialTheme.colorScheme.onSurfaceVariant
}
