/*
 * Groups the skill rows and slot rows belonging to one charm; neither list has a default.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.CharmSkillEntity
import com.mivono.redgaugerise.data.local.entity.CharmSlotEntity

class CharmChildren(
    val skills: List<CharmSkillEntity>,
    val slots: List<CharmSlotEntity>
)
