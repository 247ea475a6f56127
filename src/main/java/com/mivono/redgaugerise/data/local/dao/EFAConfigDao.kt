/*
 * Persists EFA configs in efa_config, each with uptime and item child rows that point back to it
 * through config_id. A full save goes through upsertWithChildren, so a config and its children
 * change in one transaction. Reads either watch the name-sorted config list or load one config and
 * then fetch its children by id.
 */
package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.mivono.redgaugerise.data.local.entity.EFAConfigEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigItemEntity
import com.mivono.redgaugerise.data.local.entity.EFAConfigUptimeEntity
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * EFA configs with their skill uptimes and item bonuses, both keyed by config_id.
 */
@Dao
interface EFAConfigDao {

    /**
     * A stored id is handled by delete-then-insert rather than an update, so the effect described
     * on upsertConfig applies here too.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(entity: EFAConfigEntity)

    /**
     * Updates an existing row in place; a replace would delete it first, and ON DELETE SET NULL
     * would unlink every build and search that uses the config.
     */
    @Upsert
    suspend fun upsertConfig(entity: EFAConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUptimes(entities: List<EFAConfigUptimeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(entities: List<EFAConfigItemEntity>)

    /**
     * Writes the config row, then replaces its uptime and item rows with the given lists.
     */
    @Transaction
    suspend fun upsertWithChildren(
        config: EFAConfigEntity,
        uptimes: List<EFAConfigUptimeEntity>,
        items: List<EFAConfigItemEntity>,
    ) {
        // The steps run all or nothing: the parent first, then the old children are cleared, then
        // the new ones are inserted. Only rows under config.id are cleared, so the lists replace
        // old children only where their config_id equals config.id. Empty lists leave the config
        // with no children.
        upsertConfig(config)
        clearUptimes(config.id)
        clearItems(config.id)
        insertUptimes(uptimes)
        insertItems(items)
    }

    /**
     * Re-emits the whole sorted list whenever efa_config is written.
     */
    @Query("SELECT * FROM efa_config ORDER BY name")
    fun observeConfigs(): Flow<List<EFAConfigEntity>>

    @Query("SELECT * FROM efa_config WHERE id = :id LIMIT 1")
    suspend fun findConfig(id: UUID): EFAConfigEntity?

    @Query("SELECT * FROM efa_config WHERE name = :name LIMIT 1")
    suspend fun findConfigByName(name: String): EFAConfigEntity?

    @Query("SELECT * FROM efa_config ORDER BY name")
    suspend fun getAllConfigs(): List<EFAConfigEntity>

    @Query("SELECT id FROM efa_config")
    suspend fun getAllConfigIds(): List<UUID>

    @Query("SELECT * FROM efa_config_uptime WHERE config_id = :configId")
    suspend fun uptimes(configId: UUID): List<EFAConfigUptimeEntity>

    @Query("SELECT * FROM efa_config_item WHERE config_id = :configId")
    suspend fun items(configId: UUID): List<EFAConfigItemEntity>

    @Query("DELETE FROM efa_config_uptime WHERE config_id = :configId")
    suspend fun clearUptimes(configId: UUID)

    @Query("DELETE FROM efa_config_item WHERE config_id = :configId")
    suspend fun clearItems(configId: UUID)

    @Query("DELETE FROM efa_config WHERE id = :id")
    suspend fun deleteConfig(id: UUID)
}
