/*
 * Plain Dp constants with no logic; most CardsAt thresholds are exactly twice their matching
 * column width.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.ui.unit.dp

/**
 * Column widths and width thresholds shared by the catalog layouts.
 */
object CatalogMetrics {
    val WeaponColumn = 400.dp
    val WeaponCardsAt = 800.dp
    val ArmorColumn = 360.dp
    val ArmorCardsAt = 720.dp
    val CharmColumn = 375.dp
    val CharmCardsAt = 750.dp
    val DecorationColumn = 480.dp
    /**
     * At 750.dp this threshold is below twice DecorationColumn, which would be 960.dp.
     */
    val DecorationCardsAt = 750.dp
    val SkillColumn = 320.dp
    val SkillCardsAt = 640.dp
    val SearchWideAt = 600.dp
    val EmptySlotColumn = 180.dp
    val SectionColumn = 260.dp
}
