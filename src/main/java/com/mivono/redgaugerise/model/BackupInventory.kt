/*
 * Describes a serializable snapshot of the unlocked gear, decoration counts and favorites held in
 * a backup.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode. Only favoriteMaterials defaults to
 * null, which keeps an absent list apart from an empty one.
 */
@Serializable
data class BackupInventory(
    val unlockedArmors: List<String> = emptyList(),
    val unlockedWeapons: List<String> = emptyList(),
    val decorationCounts: List<BackupDecorationCount> = emptyList(),
    val favoriteMaterials: List<String>? = null,
    val favoriteSkills: List<String> = emptyList(),
    val favoriteWeapons: List<String> = emptyList(),
    val favoriteArmors: List<String> = emptyList(),
    val favoriteArmorSets: List<String> = emptyList(),
    val favoriteDecorations: List<String> = emptyList()
)
