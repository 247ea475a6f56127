/*
 * Declares how builds, keyed by UUID, are observed, looked up by id or name, saved, imported,
 * renamed, favorited, linked to an EFA config, and deleted.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.model.ExportBuild
import com.mivono.redgaugerise.model.Loadout
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface BuildRepository {
    fun observeBuilds(): Flow<List<Build>>
    suspend fun findById(id: UUID): Build?
    suspend fun findByName(name: String): Build?
    suspend fun save(id: UUID = UUID.randomUUID(), name: String, loadout: Loadout, efaConfigId: UUID? = null): Build
    /**
     * Takes the same random-UUID default as save but returns nothing.
     */
    suspend fun saveImported(id: UUID = UUID.randomUUID(), name: String, build: ExportBuild)
    suspend fun rename(id: UUID, newName: String)
    suspend fun setFavorite(id: UUID, isFavorite: Boolean)
    suspend fun setEFAConfig(id: UUID, configId: UUID?)
    suspend fun delete(id: UUID)
}
