/*
 * A Room child table of weapon names excluded from a search, cascade-deleted with that search.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * The foreign key rejects rows whose searchId matches no search id, and the index keeps that check
 * cheap.
 */
@Entity(
    tableName = "search_excluded_weapon",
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
data class SearchExcludedWeaponEntity(
    // 中文:内部行主键由 Room 自动生成。
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    // 中文:所属搜索方案的外键。
    val searchId: UUID,
    // 中文:被排除的武器名称。
    val weaponName: String
)
