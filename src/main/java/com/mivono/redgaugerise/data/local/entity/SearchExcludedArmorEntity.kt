/*
 * A Room child table of armor excluded from a search, removed with its search by cascade. A row
 * carries a nullable armor name or a nullable qurious variant ID, with armorType defaulting to
 * "base".
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "search_excluded_armor",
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
 * Leaving rowId at 0 lets Room assign the key on insert, so callers never choose it.
 */
data class SearchExcludedArmorEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    // 中文:所属搜索方案的外键。
    val searchId: UUID,
    // 中文:基础防具名称,可为空。
    val armorName: String?,
    // 中文:防具排除类型,默认 base。
    val armorType: String = "base",
    // 中文:异质变种 ID,可为空。
    val quriousArmorId: UUID? = null
)
