/*
 * A Room child table of charms excluded from a search, each given by a nullable name or a nullable
 * ID. Rows are removed when their search is deleted.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "search_excluded_charm",
    foreignKeys = [
        ForeignKey(
            entity = SearchEntity::class,
            parentColumns = ["id"],
            childColumns = ["searchId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("searchId")]
)
/**
 * Leaving rowId at 0 makes Room generate a new key on insert.
 */
data class SearchExcludedCharmEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    // 中文:所属搜索方案的外键。
    val searchId: UUID,
    // 中文:护石名称,可为空。
    val charmName: String?,
    // 中文:护石 ID,可为空。
    val charmId: UUID? = null
)
