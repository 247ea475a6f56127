/*
 * Declares how EFA configs are observed as a list, looked up by id or name, saved and deleted;
 * save returns an EFAConfig.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.EFAConfig
import java.util.UUID
import kotlinx.coroutines.flow.Flow

interface EFAConfigRepository {
    fun observeConfigs(): Flow<List<EFAConfig>>
    suspend fun findById(id: UUID): EFAConfig?
    suspend fun findByName(name: String): EFAConfig?
    suspend fun save(config: EFAConfig): EFAConfig
    suspend fun delete(id: UUID)
}
