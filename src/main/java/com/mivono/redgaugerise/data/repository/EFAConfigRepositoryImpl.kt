/*
 * Stores EFA configs through EFAConfigDao and rebuilds them as models using the game database.
 * Every read goes through hydrate, which loads a row's uptimes and items by id and hands them to
 * toModel. save splits a model with toEntity and writes the parent row and both child lists
 * through one upsertWithChildren call.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.model.EFAConfig
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EFAConfigRepositoryImpl(
    private val dao: EFAConfigDao,
    private val gameDb: GameDatabase,
) : EFAConfigRepository {

    /**
     * Configs whose toModel returns null are dropped, so the list can be shorter than the table.
     */
    override fun observeConfigs(): Flow<List<EFAConfig>> =
        dao.observeConfigs().map { rows -> rows.mapNotNull { it.hydrate() } }

    override suspend fun findById(id: UUID): EFAConfig? =
        dao.findConfig(id)?.hydrate()

    override suspend fun findByName(name: String): EFAConfig? =
        dao.findConfigByName(name)?.hydrate()

    override suspend fun save(config: EFAConfig): EFAConfig {
        // A name may be reused only by the config that already holds it.
        dao.findConfigByName(config.name)?.takeIf { it.id != config.id }?.let {
            throw EFAConfigSaveError.NameTaken(config.name)
        }
        val (entity, uptimes, items) = config.toEntity()
        dao.upsertWithChildren(entity, uptimes, items)
        return config
    }

    override suspend fun delete(id: UUID) {
        dao.deleteConfig(id)
    }

    private suspend fun EFAConfigEntity.hydrate(): EFAConfig? =
        toModel(dao.uptimes(id), dao.items(id), gameDb)
}
