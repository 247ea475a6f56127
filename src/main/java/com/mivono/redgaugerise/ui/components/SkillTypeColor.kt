package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.ui.theme.labelColor

/** 区分标签取色,直接委托给 [labelColor]。 */
@Composable
internal fun skillTypeColor(type: SkillType): Color = labelColor(type)
