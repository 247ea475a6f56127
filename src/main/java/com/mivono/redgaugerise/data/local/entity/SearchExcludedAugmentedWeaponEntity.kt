/*
 * A Room child table of augmented weapon IDs excluded from a search. Cascade delete removes these
 * rows with the parent search, and the searchId index serves that lookup.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "search_excluded_augmented_weapon",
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
 * Nothing makes (searchId, augmentedWeaponId) unique, so the same ID can be stored twice.
 */
data class SearchExcludedAugmentedWeaponEntity(
    // 中文:内部行主键由 Room 自动生成。
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    // 中文:所属搜索方案的外键。
    val searchId: UUID,
    // 中文:被排除的强化武器 ID。
    val augmentedWeaponId: UUID
)
