/*
 * Declares the contract for marking game entries as favorites and watching those marks: each
 * toggle method takes an entry key and an on flag, and each observe method returns a Flow of key
 * sets for one category.
 */
package com.mivono.redgaugerise.data.repository

import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Each category's toggle takes the same key type as the elements of its observed set.
 */
interface FavoriteRepository {

    // ----- 切换 -----
    suspend fun toggleSkill(name: String, on: Boolean)
    suspend fun toggleWeapon(name: String, on: Boolean)
    /**
     * Augmented weapons use UUID keys rather than String names, like
     * observeFavoriteAugmentedWeapons.
     */
    suspend fun toggleAugmentedWeapon(id: UUID, on: Boolean)
    suspend fun toggleArmor(name: String, on: Boolean)
    suspend fun toggleArmorSet(name: String, on: Boolean)
    suspend fun toggleCharm(name: String, on: Boolean)
    suspend fun toggleDecoration(name: String, on: Boolean)
    suspend fun toggleRampageSkill(name: String, on: Boolean)
    suspend fun toggleRampageDecoration(name: String, on: Boolean)
    suspend fun toggleMaterial(name: String, on: Boolean)
    /**
     * Qurious armors also use UUID keys, like observeFavoriteQuriousArmors.
     */
    suspend fun toggleQuriousArmor(id: UUID, on: Boolean)

    // ----- 观察 -----
    fun observeFavoriteSkills(): Flow<Set<String>>
    fun observeFavoriteWeapons(): Flow<Set<String>>
    fun observeFavoriteAugmentedWeapons(): Flow<Set<UUID>>
    fun observeFavoriteArmors(): Flow<Set<String>>
    fun observeFavoriteArmorSets(): Flow<Set<String>>
    fun observeFavoriteCharms(): Flow<Set<String>>
    fun observeFavoriteDecorations(): Flow<Set<String>>
    fun observeFavoriteRampageSkills(): Flow<Set<String>>
    fun observeFavoriteRampageDecorations(): Flow<Set<String>>
    fun observeFavoriteMaterials(): Flow<Set<String>>
    fun observeFavoriteQuriousArmors(): Flow<Set<UUID>>
}
