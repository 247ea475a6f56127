/*
 * Keeps the user's favorites in eleven one-column tables. Nine are keyed by a name string and two
 * by a UUID that points at a stored augmented weapon or qurious armor. Every kind has the same
 * three calls. An observe Flow emits the whole column and emits again after writes to that table.
 * An add takes an entity that wraps the key, and a remove deletes by the bare key.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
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

/**
 * One table per favorite kind, each holding only its key. Adding a favorite that is already there
 * is ignored; removing one that is not there changes nothing.
 */
@Dao
interface FavoriteDao {

    /**
     * Neither this nor any other observe method has an ORDER BY, so the order of the emitted names
     * is not fixed; callers that show them sorted must sort them themselves.
     */
    @Query("SELECT material_name FROM favorite_material")
    fun observeMaterials(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addMaterial(entity: FavoriteMaterialEntity)

    /**
     * A single DELETE that returns nothing, so the caller cannot learn whether the name had been a
     * favorite.
     */
    @Query("DELETE FROM favorite_material WHERE material_name = :name")
    suspend fun removeMaterial(name: String)

    @Query("SELECT skill_name FROM favorite_skill")
    fun observeSkills(): Flow<List<String>>

    /**
     * Takes the entity rather than a name, unlike removeSkill, so add and remove differ in their
     * parameter types.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addSkill(entity: FavoriteSkillEntity)

    @Query("DELETE FROM favorite_skill WHERE skill_name = :name")
    suspend fun removeSkill(name: String)

    /**
     * Plain weapons only; augmented weapons are favored by id through addAugmentedWeapon.
     */
    @Query("SELECT weapon_name FROM favorite_weapon")
    fun observeWeapons(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addWeapon(entity: FavoriteWeaponEntity)

    @Query("DELETE FROM favorite_weapon WHERE weapon_name = :name")
    suspend fun removeWeapon(name: String)

    /**
     * Armor sets have their own table, separate from the single armors below; favoriting one does
     * not touch the other.
     */
    @Query("SELECT set_name FROM favorite_armor_set")
    fun observeArmorSets(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addArmorSet(entity: FavoriteArmorSetEntity)

    @Query("DELETE FROM favorite_armor_set WHERE set_name = :name")
    suspend fun removeArmorSet(name: String)

    @Query("SELECT armor_name FROM favorite_armor")
    fun observeArmors(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addArmor(entity: FavoriteArmorEntity)

    @Query("DELETE FROM favorite_armor WHERE armor_name = :name")
    suspend fun removeArmor(name: String)

    @Query("SELECT decoration_name FROM favorite_decoration")
    fun observeDecorations(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addDecoration(entity: FavoriteDecorationEntity)

    @Query("DELETE FROM favorite_decoration WHERE decoration_name = :name")
    suspend fun removeDecoration(name: String)

    /**
     * Rampage decorations are kept apart from plain decorations, so each list changes only on
     * writes to its own table.
     */
    @Query("SELECT rampage_decoration_name FROM favorite_rampage_decoration")
    fun observeRampageDecorations(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addRampageDecoration(entity: FavoriteRampageDecorationEntity)

    @Query("DELETE FROM favorite_rampage_decoration WHERE rampage_decoration_name = :name")
    suspend fun removeRampageDecoration(name: String)

    @Query("SELECT rampage_skill_name FROM favorite_rampage_skill")
    fun observeRampageSkills(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addRampageSkill(entity: FavoriteRampageSkillEntity)

    @Query("DELETE FROM favorite_rampage_skill WHERE rampage_skill_name = :name")
    suspend fun removeRampageSkill(name: String)

    @Query("SELECT charm_name FROM favorite_charm")
    fun observeCharms(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addCharm(entity: FavoriteCharmEntity)

    @Query("DELETE FROM favorite_charm WHERE charm_name = :name")
    suspend fun removeCharm(name: String)

    /**
     * Emits UUIDs, not names; each one matched a stored augmented weapon at the time it was added.
     */
    @Query("SELECT augmented_weapon_id FROM favorite_augmented_weapon")
    fun observeAugmentedWeapons(): Flow<List<UUID>>

    /**
     * The id must name a stored augmented weapon; the foreign key rejects any other id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addAugmentedWeapon(entity: FavoriteAugmentedWeaponEntity)

    /**
     * Matching is on the UUID as stored, so only the same id that was added is removed; any other
     * id deletes nothing.
     */
    @Query("DELETE FROM favorite_augmented_weapon WHERE augmented_weapon_id = :id")
    suspend fun removeAugmentedWeapon(id: UUID)

    @Query("SELECT qurious_armor_id FROM favorite_qurious_armor")
    fun observeQuriousArmors(): Flow<List<UUID>>

    /**
     * The id must name a stored qurious armor; the foreign key rejects any other id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun addQuriousArmor(entity: FavoriteQuriousArmorEntity)

    /**
     * Same rule as removeAugmentedWeapon, applied to the qurious armor table.
     */
    @Query("DELETE FROM favorite_qurious_armor WHERE qurious_armor_id = :id")
    suspend fun removeQuriousArmor(id: UUID)
}
