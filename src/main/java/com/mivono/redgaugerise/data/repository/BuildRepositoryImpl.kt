/*
 * Turns stored build rows and their child tables into Build models, using the game database, and
 * writes loadouts or imported builds back through the DAO. Reads gather a build's children with
 * one query per child table, either for a single build or batched for the whole list the DAO flow
 * emits. Saving, importing and renaming first refuse a name already held by a different build id.
 * Saving or importing over an existing id keeps that row's favorite flag, while the other updates
 * and deletes go straight to the DAO.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.BuildDao
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.Loadout
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BuildRepositoryImpl(
    private val dao: BuildDao,
    private val gameDb: GameDatabase,
) : BuildRepository {

    /**
     * Each time the DAO flow emits rows, the child tables are queried again for exactly those
     * rows.
     */
    override fun observeBuilds(): Flow<List<Build>> =
        dao.observeBuilds().map { rows ->
            val ids = rows.map { it.id }
            // Children for all builds are loaded in one batch per table
            val childrenById = if (ids.isEmpty()) emptyMap() else buildChildrenForIds(ids)
            rows.map { b ->
                b.toBuild(childrenById[b.id] ?: BuildChildren(decorations = emptyList()), gameDb)
            }
        }

    override suspend fun findById(id: UUID): Build? {
        val row = dao.findBuildById(id) ?: return null
        return row.toBuild(buildChildrenForId(id), gameDb)
    }

    override suspend fun findByName(name: String): Build? {
        val row = dao.findBuildByName(name) ?: return null
        // Children are looked up by the id of the row found, because they are keyed by build id,
        // not by name.
        return row.toBuild(buildChildrenForId(row.id), gameDb)
    }

    override suspend fun save(
        id: UUID,
        name: String,
        loadout: Loadout,
        efaConfigId: UUID?,
    ): Build {
        // takeIf keeps the found row only when it belongs to another build, so re-saving under a
        // build's own name passes. For example, if build A is named Rush, saving A as Rush finds A
        // itself and goes on, but saving B as Rush throws NameTaken.
        dao.findBuildByName(name)?.takeIf { it.id != id }?.let {
            throw BuildSaveError.NameTaken(name)
        }
        // Overwriting an existing build keeps its favorite flag
        val existing = dao.findBuildById(id)
        val favorite = existing?.isFavorite ?: false
        val entities = loadoutToBuildEntity(id, name, loadout, efaConfigId)
        // copy swaps in the favorite flag read above for whatever the converted row holds, so an
        // overwrite never clears a favorite, and a new id starts as false.
        val buildRow = entities.build.copy(isFavorite = favorite)
        dao.upsertWithChildren(buildRow, entities.children)
        // The result is assembled from the arguments and the favorite read before the write; the
        // database is not read back.
        return Build(id, name, loadout, efaConfigId, favorite)
    }

    override suspend fun saveImported(
        id: UUID,
        name: String,
        build: ExportBuild,
    ) {
        dao.findBuildByName(name)?.takeIf { it.id != id }?.let {
            throw BuildSaveError.NameTaken(name)
        }
        // The favorite rule is the same as in save: an existing row's flag survives the import.
        val existing = dao.findBuildById(id)
        val favorite = existing?.isFavorite ?: false
        val resolved = build.toImportedEntities(id, name)
        val buildRow = resolved.build.copy(isFavorite = favorite)
        dao.upsertWithChildren(buildRow, resolved.children)
    }

    override suspend fun rename(id: UUID, newName: String) {
        // The uniqueness check matches save, so renaming a build to its current name is allowed.
        dao.findBuildByName(newName)?.takeIf { it.id != id }?.let {
            throw BuildSaveError.NameTaken(newName)
        }
        dao.updateName(id, newName)
    }

    override suspend fun setEFAConfig(id: UUID, configId: UUID?) {
        dao.updateEFAConfig(id, configId)
    }

    override suspend fun setFavorite(id: UUID, isFavorite: Boolean) {
        dao.updateFavorite(id, isFavorite)
    }

    override suspend fun delete(id: UUID) {
        dao.deleteBuild(id)
    }

    /**
     * Runs eight queries in sequence, one per child table, for single-build lookups.
     */
    private suspend fun buildChildrenForId(id: UUID): BuildChildren {
        val decorations = dao.decorationsForBuild(id)
        val rampage = dao.rampageDecorationsForBuild(id)
        val charm = dao.charmForBuild(id)
        val charmSkills = dao.charmSkillsForBuild(id)
        val charmSlots = dao.charmSlotsForBuild(id)
        val quriousArmors = dao.quriousArmorsForBuild(id)
        val quriousSkills = dao.quriousArmorSkillsForBuild(id)
        val quriousSlots = dao.quriousArmorSlotsForBuild(id)

        return BuildChildren(
            decorations = decorations,
            rampageDecorations = rampage,
            charm = charm,
            charmSkills = charmSkills,
            charmSlots = charmSlots,
            quriousArmors = quriousArmors,
            quriousArmorSkills = quriousSkills,
            quriousArmorSlots = quriousSlots,
        )
    }

    private suspend fun buildChildrenForIds(
        ids: List<UUID>,
    ): Map<UUID, BuildChildren> {
        val decorations = dao.decorationsForBuilds(ids).groupBy { it.buildId }
        val rampage = dao.rampageDecorationsForBuilds(ids).groupBy { it.buildId }
        // associateBy keeps one charm per build; if a build had several charm rows, the last one
        // returned wins.
        val charm = dao.charmsForBuilds(ids).associateBy { it.buildId }
        val charmSkills = dao.charmSkillsForBuilds(ids).groupBy { it.buildId }
        val charmSlots = dao.charmSlotsForBuilds(ids).groupBy { it.buildId }
        val quriousArmors = dao.quriousArmorsForBuilds(ids).groupBy { it.buildId }
        val quriousSkills = dao.quriousArmorSkillsForBuilds(ids).groupBy { it.buildId }
        val quriousSlots = dao.quriousArmorSlotsForBuilds(ids).groupBy { it.buildId }

        // associateWith gives every requested id an entry, with empty lists and a null charm where
        // a table has no rows for it. Duplicate ids in the input collapse into a single key.
        return ids.associateWith { buildId ->
            BuildChildren(
                decorations = decorations[buildId] ?: emptyList(),
                rampageDecorations = rampage[buildId] ?: emptyList(),
                charm = charm[buildId],
                charmSkills = charmSkills[buildId] ?: emptyList(),
                charmSlots = charmSlots[buildId] ?: emptyList(),
                quriousArmors = quriousArmors[buildId] ?: emptyList(),
                quriousArmorSkills = quriousSkills[buildId] ?: emptyList(),
                quriousArmorSlots = quriousSlots[buildId] ?: emptyList(),
            )
        }
    }
}
