/*
 * Room data access for saved builds and their child rows: decorations, rampage decorations, a
 * charm with its skills and slots, and qurious armors with their skills and slots, all keyed by
 * build_id. Per-build readers return one build's rows in a fixed order, while the batch readers
 * take a list of ids and fetch a table in one query. Saving goes through upsertWithChildren, which
 * in one transaction clears the child tables, replaces the build row and reinserts the children.
 * Lists of builds are ordered by SQLite rowid descending, so a REPLACE insert moves a build to the
 * front, while the single-column UPDATE queries keep its place.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
interface BuildDao {

    /**
     * REPLACE removes the conflicting row and inserts a new one, which receives a fresh rowid, so
     * a re-saved build sorts first in observeBuilds and getAllBuilds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBuild(entity: BuildEntity)

    /**
     * Matches the stored row by the entity's primary key and changes nothing if no row matches;
     * unlike insertBuild it keeps the rowid, so list order is unchanged.
     */
    @Update
    suspend fun updateBuild(entity: BuildEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDecorations(entities: List<BuildDecorationEntity>)

    /**
     * Deletes every decoration row of the build, including when the list is empty afterwards;
     * upsertWithChildren relies on this before reinserting.
     */
    @Query("DELETE FROM build_decoration WHERE build_id = :buildId")
    suspend fun clearDecorations(buildId: UUID)

    /**
     * Rows come back in ascending row_id, while the batch variant decorationsForBuilds has no
     * ORDER BY, so callers grouping its result get no fixed order.
     */
    @Query("SELECT * FROM build_decoration WHERE build_id = :buildId ORDER BY row_id ASC")
    suspend fun decorationsForBuild(buildId: UUID): List<BuildDecorationEntity>

    /**
     * Emits again whenever the build table changes, most recently saved first.
     */
    @Query("SELECT * FROM build ORDER BY rowid DESC")
    fun observeBuilds(): Flow<List<BuildEntity>>

    /**
     * One-shot snapshot in the same newest-first order that observeBuilds emits.
     */
    @Query("SELECT * FROM build ORDER BY rowid DESC")
    suspend fun getAllBuilds(): List<BuildEntity>

    /**
     * Returns null when no build has this id.
     */
    @Query("SELECT * FROM build WHERE id = :id LIMIT 1")
    suspend fun findBuildById(id: UUID): BuildEntity?

    /** Look up a build by its name. */
    @Query("SELECT * FROM build WHERE name = :name LIMIT 1")
    suspend fun findBuildByName(name: String): BuildEntity?

    @Query("DELETE FROM build WHERE id = :id")
    suspend fun deleteBuild(id: UUID)

    /**
     * Changes only the flag and leaves the rowid as it was, so the list order does not move.
     */
    @Query("UPDATE build SET is_favorite = :isFavorite WHERE id = :id")
    suspend fun updateFavorite(id: UUID, isFavorite: Boolean)

    /** Binds or unbinds an EFA config to the build. Pass `null` to unbind. */
    @Query("UPDATE build SET efa_config_id = :configId WHERE id = :id")
    suspend fun updateEFAConfig(id: UUID, configId: UUID?)

    /** Rename a build in place. */
    @Query("UPDATE build SET name = :name WHERE id = :id")
    suspend fun updateName(id: UUID, name: String)

    /** All decorations across multiple builds in one round-trip. */
    @Query("SELECT * FROM build_decoration WHERE build_id IN (:ids)")
    suspend fun decorationsForBuilds(ids: List<UUID>): List<BuildDecorationEntity>

    /** Hard delete + re-insert of decorations. */
    @Transaction
    suspend fun upsertWithDecorations(build: BuildEntity, decorations: List<BuildDecorationEntity>) {
        // Delegates with the other child lists at their empty defaults and charm null, so the
        // rampage decoration, charm and qurious armor rows of the build are deleted and not
        // rewritten; for example, a build saved with a charm loses its build_charm row here.
        upsertWithChildren(build, decorations)
    }

    /**
     * Runs every statement below in one transaction, so a failure in any insert rolls back the
     * clears as well and the old children stay in place.
     */
    @Transaction
    suspend fun upsertWithChildren(
        build: BuildEntity,
        decorations: List<BuildDecorationEntity>,
        rampageDecorations: List<BuildRampageDecorationEntity> = emptyList(),
        charm: BuildCharmEntity? = null,
        charmSkills: List<BuildCharmSkillEntity> = emptyList(),
        charmSlots: List<BuildCharmSlotEntity> = emptyList(),
        quriousArmors: List<BuildQuriousArmorEntity> = emptyList(),
        quriousArmorSkills: List<BuildQuriousArmorSkillEntity> = emptyList(),
        quriousArmorSlots: List<BuildQuriousArmorSlotEntity> = emptyList()
    ) {
        // Clears come before the build is replaced, so every child row read afterwards belongs to
        // this save; the stale rows are removed by build_id, not matched one by one.
        clearDecorations(build.id)
        clearRampageDecorations(build.id)
        clearCharm(build.id)
        clearQuriousArmors(build.id)
        // The build row is written before any child row, so children are only inserted once their
        // build row exists.
        insertBuild(build)
        // Empty lists are skipped; the earlier clear already leaves the table without rows for
        // this build.
        if (decorations.isNotEmpty()) {
            insertDecorations(decorations)
        }
        if (rampageDecorations.isNotEmpty()) {
            insertRampageDecorations(rampageDecorations)
        }
        // Charm skills and slots are only stored alongside a charm
        if (charm != null) {
            insertCharm(charm)
            if (charmSkills.isNotEmpty()) {
                insertCharmSkills(charmSkills)
            }
            if (charmSlots.isNotEmpty()) {
                insertCharmSlots(charmSlots)
            }
        }
        // Qurious armor skills and slots are written only when at least one armor is given, so
        // skill or slot lists passed with an empty armor list are dropped.
        if (quriousArmors.isNotEmpty()) {
            insertQuriousArmors(quriousArmors)
            if (quriousArmorSkills.isNotEmpty()) {
                insertQuriousArmorSkills(quriousArmorSkills)
            }
            if (quriousArmorSlots.isNotEmpty()) {
                insertQuriousArmorSlots(quriousArmorSlots)
            }
        }
    }

    // ---- Rampage decorations ---------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRampageDecorations(entities: List<BuildRampageDecorationEntity>)

    /**
     * Clears only rampage decoration rows; called from upsertWithChildren before reinsertion.
     */
    @Query("DELETE FROM build_rampage_decoration WHERE build_id = :buildId")
    suspend fun clearRampageDecorations(buildId: UUID)

    /**
     * Ordered by row_id so one build's rampage decorations come back in a stable order.
     */
    @Query("SELECT * FROM build_rampage_decoration WHERE build_id = :buildId ORDER BY row_id ASC")
    suspend fun rampageDecorationsForBuild(buildId: UUID): List<BuildRampageDecorationEntity>

    /**
     * Unordered batch read; group by build_id on the caller's side.
     */
    @Query("SELECT * FROM build_rampage_decoration WHERE build_id IN (:ids)")
    suspend fun rampageDecorationsForBuilds(ids: List<UUID>): List<BuildRampageDecorationEntity>

    // ---- Charm -------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCharm(entity: BuildCharmEntity)

    /**
     * Deletes from build_charm only; the skill and slot tables are not named in this query.
     */
    @Query("DELETE FROM build_charm WHERE build_id = :buildId")
    suspend fun clearCharm(buildId: UUID)

    /**
     * LIMIT 1 returns a single charm row; upsertWithChildren inserts at most one charm per save.
     */
    @Query("SELECT * FROM build_charm WHERE build_id = :buildId LIMIT 1")
    suspend fun charmForBuild(buildId: UUID): BuildCharmEntity?

    @Query("SELECT * FROM build_charm WHERE build_id IN (:ids)")
    suspend fun charmsForBuilds(ids: List<UUID>): List<BuildCharmEntity>

    /**
     * REPLACE overwrites any row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCharmSkills(entities: List<BuildCharmSkillEntity>)

    /**
     * Per-build read in ascending row_id; the batch form below is unordered.
     */
    @Query("SELECT * FROM build_charm_skill WHERE build_id = :buildId ORDER BY row_id ASC")
    suspend fun charmSkillsForBuild(buildId: UUID): List<BuildCharmSkillEntity>

    @Query("SELECT * FROM build_charm_skill WHERE build_id IN (:ids)")
    suspend fun charmSkillsForBuilds(ids: List<UUID>): List<BuildCharmSkillEntity>

    // ---- Charm slots ------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCharmSlots(entities: List<BuildCharmSlotEntity>)

    /**
     * Slots are returned by sort_order, not by insertion order.
     */
    @Query("SELECT * FROM build_charm_slot WHERE build_id = :buildId ORDER BY sort_order ASC")
    suspend fun charmSlotsForBuild(buildId: UUID): List<BuildCharmSlotEntity>

    /**
     * Unordered batch read across builds.
     */
    @Query("SELECT * FROM build_charm_slot WHERE build_id IN (:ids)")
    suspend fun charmSlotsForBuilds(ids: List<UUID>): List<BuildCharmSlotEntity>

    // ---- Qurious armors ---------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuriousArmors(entities: List<BuildQuriousArmorEntity>)

    /**
     * Deletes from build_qurious_armor only; the skill and slot tables are not named in this
     * query.
     */
    @Query("DELETE FROM build_qurious_armor WHERE build_id = :buildId")
    suspend fun clearQuriousArmors(buildId: UUID)

    /**
     * One build's armors come back ordered by part.
     */
    @Query("SELECT * FROM build_qurious_armor WHERE build_id = :buildId ORDER BY part ASC")
    suspend fun quriousArmorsForBuild(buildId: UUID): List<BuildQuriousArmorEntity>

    /**
     * Unordered batch read; group by build_id and sort by part if needed.
     */
    @Query("SELECT * FROM build_qurious_armor WHERE build_id IN (:ids)")
    suspend fun quriousArmorsForBuilds(ids: List<UUID>): List<BuildQuriousArmorEntity>

    /**
     * Written by upsertWithChildren only when the armor list is non-empty.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuriousArmorSkills(entities: List<BuildQuriousArmorSkillEntity>)

    /**
     * Per-build read in ascending row_id.
     */
    @Query("SELECT * FROM build_qurious_armor_skill WHERE build_id = :buildId ORDER BY row_id ASC")
    suspend fun quriousArmorSkillsForBuild(buildId: UUID): List<BuildQuriousArmorSkillEntity>

    /**
     * Unordered batch read across builds.
     */
    @Query("SELECT * FROM build_qurious_armor_skill WHERE build_id IN (:ids)")
    suspend fun quriousArmorSkillsForBuilds(ids: List<UUID>): List<BuildQuriousArmorSkillEntity>


    // ---- Qurious armor slots ----------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuriousArmorSlots(entities: List<BuildQuriousArmorSlotEntity>)

    /**
     * Slots are grouped by armor part and then ordered inside each armor by sort_order.
     */
    @Query("SELECT * FROM build_qurious_armor_slot WHERE build_id = :buildId ORDER BY part ASC, sort_order ASC")
    suspend fun quriousArmorSlotsForBuild(buildId: UUID): List<BuildQuriousArmorSlotEntity>

    /**
     * Unordered batch read; unlike quriousArmorSlotsForBuild it sorts neither by part nor by
     * sort_order.
     */
    @Query("SELECT * FROM build_qurious_armor_slot WHERE build_id IN (:ids)")
    suspend fun quriousArmorSlotsForBuilds(ids: List<UUID>): List<BuildQuriousArmorSlotEntity>
}
