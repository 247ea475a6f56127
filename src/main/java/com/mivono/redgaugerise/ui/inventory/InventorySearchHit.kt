/*
 * Defines the closed set of rows that inventory search results can contain: header rows plus one
 * wrapper per model type. Because the interface is sealed, a `when` over it without an else branch
 * must handle every kind.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.Weapon

/**
 * 背包搜索结果条目。
 */
sealed interface InventorySearchHit {
    /** 分组标题行:[id] 为标识,[label] 为显示文字。 */
    data class Header(val id: String, val label: String) : InventorySearchHit
    /**
     * As a data class, each hit's equality and hashCode come from its wrapped model.
     */
    data class WeaponHit(val weapon: Weapon) : InventorySearchHit
    /**
     * Wraps a whole ArmorSet, while ArmorPieceHit wraps a single Armor, so set matches and piece
     * matches are separate row kinds.
     */
    data class ArmorSetHit(val set: ArmorSet) : InventorySearchHit
    data class ArmorPieceHit(val armor: Armor) : InventorySearchHit
    data class QuriousArmorHit(val armor: QuriousArmor) : InventorySearchHit
    data class CharmHit(val charm: Charm) : InventorySearchHit
    data class DecorationHit(val decoration: Decoration) : InventorySearchHit
    data class RampageDecorationHit(val decoration: RampageDecoration) : InventorySearchHit
    /** 奇珍武器命中:[weapon] 为奇珍武器,[resolved] 为对应的武器。 */
    data class QuriousWeaponHit(val weapon: QuriousWeapon, val resolved: Weapon) : InventorySearchHit
}
