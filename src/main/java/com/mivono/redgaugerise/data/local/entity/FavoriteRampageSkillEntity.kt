/*
 * Room table of favorited rampage skills; skill name is the primary key.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity

/**
 * 盛锻技能收藏表
 */
@Entity(
    tableName = "favorite_rampage_skill",
    primaryKeys = ["rampageSkillName"]
)
data class FavoriteRampageSkillEntity(
    val rampageSkillName: String
)
