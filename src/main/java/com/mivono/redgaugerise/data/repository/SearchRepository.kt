package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Search
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Stores named searches; save returns the stored result, while saveImported returns nothing.
 */
interface SearchRepository {
    /**
     * 观察已保存的查询。
     *
     * @return 完整查询参数快照流。
     */
    fun observeSearches(): Flow<List<StoredSearch>>

    /**
     * 按名称查找已保存的查询。
     *
     * @param name 用于匹配的查询名称。
     * @return 匹配的查询；不存在时返回 null。
     */
    suspend fun findByName(name: String): StoredSearch?

    /**
     * 保存当前查询选项。
     *
     * @param id 查询标识符。
     * @param name 用户为查询取的名称。
     * @param search 运行查询时需要的参数。
     * @return 新保存的查询。
     */
    suspend fun save(
        id: UUID = UUID.randomUUID(),
        name: String,
        search: Search,
    ): StoredSearch

    /**
     * 保存导入的查询。
     *
     * @param id 查询标识符。
     * @param name 导入的名称。
     * @param search 导入的查询参数。
     */
    suspend fun saveImported(
        id: UUID = UUID.randomUUID(),
        name: String,
        search: ExportSearch,
    )

    /**
     * 按标识符查找已保存的查询。
     *
     * @param id 查询标识符。
     * @return 匹配的查询；不存在时返回 null。
     */
    suspend fun findById(id: UUID): StoredSearch?

    /**
     * 重命名已保存的查询。
     *
     * @param id 查询标识符。
     * @param name 新名称。
     */
    suspend fun rename(
        id: UUID,
        name: String,
    )

    /**
     * 删除保存的查询。
     *
     * @param id 查询标识符。
     */
    suspend fun delete(id: UUID)
}
