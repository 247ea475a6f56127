package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

// ============================================================
// 备份数据结构 — 顶层模型
// ============================================================

@Serializable
data class BackupData(
    val inventory: BackupInventory = BackupInventory(),
    val builds: List<BackupBuild> = emptyList(),
    val savedSearches: List<BackupSearch> = emptyList(),
    val efaConfigs: List<BackupEFAConfig> = emptyList(),
    val talismans: List<BackupTalisman> = emptyList(),
    val quriousArmors: List<BackupQuriousArmor> = emptyList(),
    val quriousWeapons: List<BackupQuriousWeapon> = emptyList()
) {
    /**
     * inventoryItemCount adds the entry counts of every inventory list plus talismans and Qurious armors
     * and weapons; builds, saved searches and EFA configs are reported separately and are not
     * included. decorationCounts adds its size, not the counts it holds, and a null
     * favoriteMaterials adds 0, so an empty backup totals 0.
     */
    fun summarize(): BackupSummary = BackupSummary(
        buildCount = builds.size,
        savedSearchCount = savedSearches.size,
        efaConfigCount = efaConfigs.size,
        inventoryItemCount = (inventory.unlockedArmors.size) +
            (inventory.unlockedWeapons.size) +
            (inventory.decorationCounts.size) +
            (inventory.favoriteMaterials?.size ?: 0) +
            (inventory.favoriteSkills.size) +
            (inventory.favoriteWeapons.size) +
            (inventory.favoriteArmors.size) +
            (inventory.favoriteArmorSets.size) +
            (inventory.favoriteDecorations.size) +
            (talismans.size) +
            (quriousArmors.size) +
            (quriousWeapons.size)
    )
}
