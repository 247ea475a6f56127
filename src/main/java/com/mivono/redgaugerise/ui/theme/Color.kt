/*
 * Defines the app's fixed colour constants: light and dark variants for primary, status and
 * neutral surface roles, plus sharpness and weakness colours. Several values alias others, so
 * editing a base constant also changes every alias that resolves to it.
 */
package com.mivono.redgaugerise.ui.theme

import androidx.compose.ui.graphics.Color

val RiseBlack = Color.Black
val RiseWhite = Color.White

// 主色
val RiseBlueLight = Color(0xFF007AFF)
val RiseBlueContainerLight = Color(0xFFD9EBFF)
/**
 * Same value as RiseBlueLight, so changing that also changes this and, through it, sharpnessBlue.
 */
val RiseOnBlueContainerLight = RiseBlueLight

val RiseBlueDark = Color(0xFF0A84FF)
val RiseBlueContainerDark = Color(0xFF1B2E41)
/**
 * Reuses RiseBlueDark, so the dark on-container colour tracks the dark primary.
 */
val RiseOnBlueContainerDark = RiseBlueDark

// 次要色
val RiseSecondaryLight = Color(0xFF5E6A78)
val RiseSecondaryDark = Color(0xFFC4CBD4)

val RiseRedLight = Color(0xFFFF3B30)
val RiseRedDark = Color(0xFFFF453A)
val RiseGreenLight = Color(0xFF248A3D)
val RiseGreenDark = Color(0xFF30D158)
val RiseOrangeLight = Color(0xFFC93400)
val RiseOrangeDark = Color(0xFFFF9F0A)
val RiseOrangeContainerLight = Color(0xFFFFE8D6)
val RiseOrangeContainerDark = Color(0xFF3D2412)
val RiseYellowLight = Color(0xFFFFCC00)
val RiseAccentLight = Color(0xFF0066CC)
val RiseAccentDark = Color(0xFF409CFF)
val RiseSwitchTrackDark = Color(0xFF0A84FF)     // 暗色模式开关轨道色（与 RiseBlueDark 同值）
val RiseErrorLight = Color(0xFFC90014)
val RiseErrorDark = Color(0xFFFF6961)
val RiseSetSkillLight = Color(0xFF1F7631)
val RiseSecretSkillLight = Color(0xFFC22F00)

val RiseDarkBackground = Color(0xFF000000)
// 暗色中性色阶
val RiseDarkSurfaceContainerLow = Color(0xFF101014)
val RiseDarkSurfaceContainer = Color(0xFF1C1C1E)
val RiseDarkSurfaceContainerHigh = Color(0xFF242428)
val RiseDarkSurfaceContainerHighest = Color(0xFF2C2C30)
val RiseDarkOnSurface = Color(0xFFF2F2F7)
val RiseDarkOnSurfaceVariant = Color(0xFFAEAEB2)
val RiseDarkOutline = Color(0xFF8E8E93)
val RiseDarkSeparator = Color(0xFF38383A)
val RiseDarkSeparatorVariant = Color(0xFF2C2C30)

val RiseLightBackground = Color(0xFFF2F2F7)
val RiseLightSurfaceContainerLow = Color(0xFFF7F7FA)
/**
 * The light surface container is RiseWhite, and sharpnessWhite resolves to it as well.
 */
val RiseLightSurfaceContainer = RiseWhite
val RiseLightSurfaceContainerHigh = Color(0xFFE9E9EF)
/**
 * Aliased to the High level, so the two light tiers stay equal unless this gets its own value.
 */
val RiseLightSurfaceContainerHighest = RiseLightSurfaceContainerHigh
val RiseLightOnSurface = Color(0xFF1C1B1F)
val RiseLightOnSurfaceVariant = Color(0xFF646469)
val RiseLightOutline = Color(0xFF8E8E93)
val RiseLightSeparator = Color(0xFFC6C6C8)
val RiseLightSeparatorVariant = Color(0xFFE5E5EA)

// 语义色
val weaknessStar: Color = Color(0xFFE8A621)          // 弱点星标
// 斩味色
val sharpnessRed: Color = RiseRedLight
/**
 * Unlike the red and yellow entries, this sharpness colour is its own literal rather than an alias
 * of a palette constant.
 */
val sharpnessOrange: Color = Color(0xFFFF9500)
val sharpnessYellow: Color = RiseYellowLight
val sharpnessGreen: Color = Color(0xFF34C759)
/**
 * Resolves through RiseOnBlueContainerLight to RiseBlueLight.
 */
val sharpnessBlue: Color = RiseOnBlueContainerLight
/**
 * Resolves through RiseLightSurfaceContainer to RiseWhite.
 */
val sharpnessWhite: Color = RiseLightSurfaceContainer
val sharpnessPurple: Color = Color(0xFFAF52DE)
