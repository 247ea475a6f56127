/*
 * Pairs a nullable skill category with a list of items of any type.
 */
package com.mivono.redgaugerise.model

data class RecommendedSkillGroup<T>(
    val category: RecommendedSkillCategory?,
    val items: List<T>,
)
