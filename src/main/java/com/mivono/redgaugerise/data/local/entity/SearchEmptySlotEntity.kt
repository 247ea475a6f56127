/*
 * A Room child table of search that holds one row per empty-slot level and its count. Deleting the
 * parent search cascades to these rows.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Indexing searchId avoids full-table scans when the foreign key is checked or cascaded.
 */
@Entity(
    tableName = "search_empty_slot",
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
data class SearchEmptySlotEntity(
    // 中文:内部行主键由 Room 自动生成。
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    // 中文:所属搜索方案的外键。
    val searchId: UUID,
    // 中文:空槽等级。
    val level: Int,
    // 中文:该等级空槽参与排除的数量。
    val count: Int
)
