/*
 * Backs the augmented-weapon repository with a DAO, turning each stored entity into a
 * QuriousWeapon through toModel, which needs the game database. Entities whose conversion yields
 * null are dropped.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao
import com.mivono.redgaugerise.model.QuriousWeapon
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AugmentedWeaponRepositoryImpl(
    private val dao: AugmentedWeaponDao,
    private val gameDb: GameDatabase,
) : AugmentedWeaponRepository {

    /**
     * Re-maps on every emission of the DAO flow. Because null conversions are skipped, the list
     * can be shorter than the table.
     */
    override fun observeAll(): Flow<List<QuriousWeapon>> =
        dao.observeAll().map { entities -> entities.mapNotNull { it.toModel(gameDb) } }

    override suspend fun findById(id: UUID): QuriousWeapon? =
        dao.findById(id)?.toModel(gameDb)

    override suspend fun findByIds(ids: List<UUID>): List<QuriousWeapon> {
        // Returns early, so the DAO is never queried with an empty id list.
        if (ids.isEmpty()) return emptyList()
        return dao.findByIds(ids).mapNotNull { it.toModel(gameDb) }
    }

    override suspend fun upsert(weapon: QuriousWeapon) {
        // An edit updates the row in place: replacing it would cascade away its favourite and search rows.
        if (dao.findById(weapon.id) != null) dao.update(weapon.toEntity()) else dao.insert(weapon.toEntity())
    }

    override suspend fun delete(id: UUID) {
        dao.delete(id)
    }
}
