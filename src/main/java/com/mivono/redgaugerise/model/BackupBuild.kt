/*
 * Holds one saved build as a serializable record: armor slots and charm are kept as names, while
 * the weapon, charm and custom armor may also be stored as snapshots, alongside decoration lists
 * and an optional config id.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Only name lacks a default, so kotlinx.serialization treats every other field as optional and
 * fills in null or an empty list when it is absent.
 */
@Serializable
data class BackupBuild(
    val name: String,
    val catalogWeaponName: String? = null,
    val quriousWeaponSnapshotJson: String? = null,
    val helmName: String? = null,
    val chestName: String? = null,
    val armName: String? = null,
    val waistName: String? = null,
    val legName: String? = null,
    val charmName: String? = null,
    val charmId: String? = null,
    val charmSnapshot: BackupCharmSnapshot? = null,
    val decorations: List<CompactDecoration> = emptyList(),
    val rampageDecorations: List<CompactRampageDecoration> = emptyList(),
    val quriousArmors: List<BackupBuildQuriousArmor> = emptyList(),
    val efaConfigId: String? = null
)
