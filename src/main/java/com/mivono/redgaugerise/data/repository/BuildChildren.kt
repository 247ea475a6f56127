/*
 * Holds the child rows that belong to one build: decorations, rampage decorations, an optional
 * charm with its skills and slots, and qurious armors with their skills and slots. Every list
 * except decorations defaults to empty and the charm defaults to null, so a caller that has only
 * decorations can still build one.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.BuildCharmEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildCharmSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildDecorationEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.BuildQuriousArmorSlotEntity
import com.mivono.redgaugerise.data.local.entity.BuildRampageDecorationEntity

/**
 * The properties are handed one by one to the DAO's upsertWithChildren by the BuildDao extension
 * in BuildRepositoryKt.
 */
class BuildChildren(
    val decorations: List<BuildDecorationEntity>,
    val rampageDecorations: List<BuildRampageDecorationEntity> = emptyList(),
    val charm: BuildCharmEntity? = null,
    val charmSkills: List<BuildCharmSkillEntity> = emptyList(),
    val charmSlots: List<BuildCharmSlotEntity> = emptyList(),
    val quriousArmors: List<BuildQuriousArmorEntity> = emptyList(),
    val quriousArmorSkills: List<BuildQuriousArmorSkillEntity> = emptyList(),
    val quriousArmorSlots: List<BuildQuriousArmorSlotEntity> = emptyList()
)
