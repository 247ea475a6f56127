/*
 * Stores the user's favorites for eleven item categories through one FavoriteDao, with one observe
 * method and one toggle method per category. Each observe method turns the DAO's stream of stored
 * keys into a stream of sets, so callers can do membership checks and any order or repeats in the
 * list are dropped. Each toggle method chooses insert or delete from its flag, so callers pass the
 * end state they want rather than flipping the current one. Nine categories are keyed by name;
 * augmented weapons and qurious armors are keyed by UUID.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.dao.FavoriteDao
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteArmorSetEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteCharmEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteDecorationEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteMaterialEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteRampageDecorationEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteSkillEntity
import com.mivono.redgaugerise.data.local.entity.FavoriteWeaponEntity

import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds nothing but the DAO reference, so every read and write goes straight through to it with no
 * caching here.
 */
class FavoriteRepositoryImpl(
    private val dao: FavoriteDao
) : FavoriteRepository {

    /**
     * The map runs on each list the DAO flow emits and builds a fresh set each time, so duplicate
     * names collapse: [a, b, a] becomes {a, b}.
     */
    override fun observeFavoriteMaterials(): Flow<Set<String>> =
        dao.observeMaterials().map { it.toSet() }

    /**
     * With on = true a FavoriteMaterialEntity is built from the name and inserted; with on = false
     * the row is deleted by the bare name, so removal needs no entity. What a second insert of the
     * same name does depends on the DAO's insert.
     */
    override suspend fun toggleMaterial(name: String, on: Boolean) {
        if (on) dao.addMaterial(FavoriteMaterialEntity(name))
        else dao.removeMaterial(name)
    }

    override fun observeFavoriteSkills(): Flow<Set<String>> =
        dao.observeSkills().map { it.toSet() }

    override fun observeFavoriteWeapons(): Flow<Set<String>> =
        dao.observeWeapons().map { it.toSet() }

    override fun observeFavoriteArmorSets(): Flow<Set<String>> =
        dao.observeArmorSets().map { it.toSet() }

    override fun observeFavoriteArmors(): Flow<Set<String>> =
        dao.observeArmors().map { it.toSet() }

    override fun observeFavoriteDecorations(): Flow<Set<String>> =
        dao.observeDecorations().map { it.toSet() }

    override fun observeFavoriteRampageDecorations(): Flow<Set<String>> =
        dao.observeRampageDecorations().map { it.toSet() }

    override fun observeFavoriteRampageSkills(): Flow<Set<String>> =
        dao.observeRampageSkills().map { it.toSet() }

    override fun observeFavoriteCharms(): Flow<Set<String>> =
        dao.observeCharms().map { it.toSet() }

    /**
     * Same set conversion as the name-keyed flows, but the keys are UUIDs, so two entries match
     * only when the UUID values are equal.
     */
    override fun observeFavoriteAugmentedWeapons(): Flow<Set<UUID>> =
        dao.observeAugmentedWeapons().map { it.toSet() }

    override fun observeFavoriteQuriousArmors(): Flow<Set<UUID>> =
        dao.observeQuriousArmors().map { it.toSet() }

    override suspend fun toggleSkill(name: String, on: Boolean) {
        if (on) dao.addSkill(FavoriteSkillEntity(name))
        else dao.removeSkill(name)
    }

    override suspend fun toggleWeapon(name: String, on: Boolean) {
        if (on) dao.addWeapon(FavoriteWeaponEntity(name))
        else dao.removeWeapon(name)
    }

    override suspend fun toggleArmorSet(name: String, on: Boolean) {
        if (on) dao.addArmorSet(FavoriteArmorSetEntity(name))
        else dao.removeArmorSet(name)
    }

    override suspend fun toggleArmor(name: String, on: Boolean) {
        if (on) dao.addArmor(FavoriteArmorEntity(name))
        else dao.removeArmor(name)
    }

    override suspend fun toggleDecoration(name: String, on: Boolean) {
        if (on) dao.addDecoration(FavoriteDecorationEntity(name))
        else dao.removeDecoration(name)
    }

    override suspend fun toggleRampageDecoration(name: String, on: Boolean) {
        if (on) dao.addRampageDecoration(FavoriteRampageDecorationEntity(name))
        else dao.removeRampageDecoration(name)
    }

    override suspend fun toggleRampageSkill(name: String, on: Boolean) {
        if (on) dao.addRampageSkill(FavoriteRampageSkillEntity(name))
        else dao.removeRampageSkill(name)
    }

    override suspend fun toggleCharm(name: String, on: Boolean) {
        if (on) dao.addCharm(FavoriteCharmEntity(name))
        else dao.removeCharm(name)
    }

    /**
     * Removal passes only the UUID; the entity is built just for insertion.
     */
    override suspend fun toggleAugmentedWeapon(id: UUID, on: Boolean) {
        if (on) dao.addAugmentedWeapon(FavoriteAugmentedWeaponEntity(id))
        else dao.removeAugmentedWeapon(id)
    }

    /**
     * Follows the same insert-or-delete choice as toggleAugmentedWeapon, keyed by the qurious
     * armor's UUID.
     */
    override suspend fun toggleQuriousArmor(id: UUID, on: Boolean) {
        if (on) dao.addQuriousArmor(FavoriteQuriousArmorEntity(id))
        else dao.removeQuriousArmor(id)
    }
}
