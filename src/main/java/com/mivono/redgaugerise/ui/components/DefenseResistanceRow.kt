/*
 * Shows an armor piece's defense and five elemental resistances as a wrapping row of
 * icon-and-number pairs. The Armor overload unpacks its fields into the Int overload. The Int
 * overload lays the six stats out in a fixed order: defense, fire, water, ice, thunder, dragon.
 * Each stat goes through the private helper, which merges icon and number into one accessibility
 * node.
 */
package com.mivono.redgaugerise.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Forwards only modifier and iconSize, so tint and textStyle fall back to the theme defaults of
 * the other overload.
 */
@Composable
fun DefenseResistanceRow(
    armor: Armor,
    modifier: Modifier = Modifier,
    iconSize: Dp = 20.dp,
) {
    DefenseResistanceRow(
        defense = armor.defense,
        fire = armor.fireResistance,
        water = armor.waterResistance,
        ice = armor.iceResistance,
        thunder = armor.thunderResistance,
        dragon = armor.dragonResistance,
        modifier = modifier,
        iconSize = iconSize,
    )
}

/**
 * The tint and textStyle defaults are read from MaterialTheme at composition. The tint colors only
 * the number text, because the icon call receives just iconRes and size.
 */
@Composable
fun DefenseResistanceRow(
    defense: Int,
    fire: Int,
    water: Int,
    ice: Int,
    thunder: Int,
    dragon: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = 20.dp,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // Stats wrap onto a new line when the width runs out. Stats sit 8dp apart, and wrapped lines
    // sit 4dp apart.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Defense uses a fixed drawable, while the five resistances take their icon from
        // ResistanceType.iconRes(). Labels come from string resources, so they follow the app
        // locale.
        DefenseResistanceStat(
            label = stringResource(R.string.augment_defense),
            iconRes = R.drawable.ic_defense,
            value = defense,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
        DefenseResistanceStat(
            label = stringResource(R.string.hitzone_fire),
            iconRes = ResistanceType.Fire.iconRes(),
            value = fire,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
        DefenseResistanceStat(
            label = stringResource(R.string.hitzone_water),
            iconRes = ResistanceType.Water.iconRes(),
            value = water,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
        DefenseResistanceStat(
            label = stringResource(R.string.hitzone_ice),
            iconRes = ResistanceType.Ice.iconRes(),
            value = ice,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
        DefenseResistanceStat(
            label = stringResource(R.string.hitzone_thunder),
            iconRes = ResistanceType.Thunder.iconRes(),
            value = thunder,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
        DefenseResistanceStat(
            label = stringResource(R.string.hitzone_dragon),
            iconRes = ResistanceType.Dragon.iconRes(),
            value = dragon,
            iconSize = iconSize,
            tint = tint,
            textStyle = textStyle,
        )
    }
}

/**
 * Draws one stat as an icon followed by its number, with the label used only for accessibility.
 */
@Composable
private fun DefenseResistanceStat(
    label: String,
    @DrawableRes iconRes: Int,
    value: Int,
    iconSize: Dp,
    tint: Color,
    textStyle: TextStyle,
) {
    // clearAndSetSemantics drops the children's own semantics. A screen reader then announces one
    // phrase per stat instead of the icon and number separately.
    Row(
        modifier = Modifier.clearAndSetSemantics {
            // For a label "Fire" and a value of -3, this reads "Fire: -3".
            contentDescription = "$label: $value"
        },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppAssetIcon(
            iconRes = iconRes,
            size = iconSize,
        )
        // A negative value prints with its leading minus sign, as toString gives it.
        Text(
            text = value.toString(),
            color = tint,
            style = textStyle.numeric,
        )
    }
}
