package com.mivono.redgaugerise.model

/**
 * 一步打造（制造或一次强化）所需的费用与素材。
 */
data class WeaponCraft(
    val kind: WeaponCraftKind,
    val zenny: Int,
    /** 前置武器；可为 null。 */
    val parent: Weapon?,
    val category: CategoryCost?,
    val materials: List<MaterialQuantity>,
)
