package com.mivono.redgaugerise.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mivono.redgaugerise.model.SetBonus

@Composable
fun SetBonus.Companion.color():Color = if (isSystemInDarkTheme()) RiseGreenDark else RiseSetSkillLight

@Composable
fun upgradeColor() = SetBonus.color()
