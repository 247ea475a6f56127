/*
 * Fixed orderings for the two kinds of weapon upgrade the editor handles.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AugmentBonus
import com.mivono.redgaugerise.model.CustomUpgradeMod

/**
 * Seven AugmentBonus values in a set sequence, from Attack to ShellingLevel.
 */
val augmentationBonusOrder = listOf(
    AugmentBonus.Attack,
    AugmentBonus.Affinity,
    AugmentBonus.Element,
    AugmentBonus.Status,
    AugmentBonus.Sharpness,
    AugmentBonus.RampageSlotUpgrade,
    AugmentBonus.ShellingLevel,
)

/**
 * Five CustomUpgradeMod values, with Defense where Status sits above.
 */
val customUpgradeModOrder = listOf(
    CustomUpgradeMod.Attack,
    CustomUpgradeMod.Affinity,
    CustomUpgradeMod.Element,
    CustomUpgradeMod.Defense,
    CustomUpgradeMod.Sharpness,
)
