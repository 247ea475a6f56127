/*
 * Holds a qurious armor's skill and slot entity lists together, so both can be passed as one
 * value.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.QuriousArmorSkillEntity
import com.mivono.redgaugerise.data.local.entity.QuriousArmorSlotEntity

class QuriousArmorChildren(
    val skills: List<QuriousArmorSkillEntity>,
    val slots: List<QuriousArmorSlotEntity>,
)
