/*
 * Room table of favorited skills, one row per distinct skill name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity

/**
 * 技能收藏表
 */
@Entity(
    tableName = "favorite_skill",
    primaryKeys = ["skillName"]
)
data class FavoriteSkillEntity(
    val skillName: String
)
