package com.mivono.redgaugerise.model

/** Single mod rule: the deltas a mod applies to the five stats. */
data class CustomUpgradeRule(
    val mod: CustomUpgradeMod,
    val attackDelta: Int,
    val affinityDelta: Int,
    val elementDelta: Int,
    val defenseDelta: Int,
    val sharpnessDelta: Int,
)
