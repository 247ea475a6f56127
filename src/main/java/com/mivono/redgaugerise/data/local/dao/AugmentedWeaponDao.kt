package com.mivono.redgaugerise.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.mivono.redgaugerise.data.local.entity.QuriousWeaponEntity

import java.util.UUID

import kotlinx.coroutines.flow.Flow

/**
 * 构筑 DAO.
 *
 * Suspend + Flow 混用: 列表观察用 Flow, 其它单次操作用 suspend 一次完成.
 */
@Dao
interface AugmentedWeaponDao {

    /** 全部构筑, 冷流订阅. */
    @Query("SELECT * FROM augmented_weapon ORDER BY create_time")
    fun observeAll(): Flow<List<QuriousWeaponEntity>>

    /** 全部构筑 (一次性). */
    @Query("SELECT * FROM augmented_weapon ORDER BY create_time")
    suspend fun getAll(): List<QuriousWeaponEntity>

    /** 批量按 id 拉行. */
    @Query("SELECT * FROM augmented_weapon WHERE id IN (:ids)")
    suspend fun findByIds(ids: List<UUID>): List<QuriousWeaponEntity>

    /** 按 [id] 单取, null = 不存在. */
    @Query("SELECT * FROM augmented_weapon WHERE id = :id LIMIT 1")
    suspend fun findById(id: UUID): QuriousWeaponEntity?

    /** 构筑 id 全集. */
    @Query("SELECT id FROM augmented_weapon")
    suspend fun getAllIds(): List<UUID>

    /** 单行新增 (OnConflict.REPLACE 保 upsert 语义). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: QuriousWeaponEntity)

    /** 单行更新. */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: QuriousWeaponEntity)

    /** 按 id 单行删除. */
    @Query("DELETE FROM augmented_weapon WHERE id = :id")
    suspend fun delete(id: UUID)
}
