/*
 * Splits bowgun ammo names into family, optional level and a support flag. The bowgun grouping and
 * bow charge helpers are built on this parser, or on simple filtering and sorting.
 */
package com.mivono.redgaugerise.model

// ---- 弩弹标识辅助 ----------------------------------------------------------

val bowgunShotFamilies = listOf("normal", "pierce", "spread", "sticky", "cluster", "slicing", "wyvern", "exhaust")
val bowgunStatusFamilies = listOf("poison", "paralysis", "sleep", "fire", "water", "ice", "thunder", "dragon")
private val bowgunSupportFamilies = setOf("recover", "demon", "armor", "tranq")

/** 解析弹药协议名（如 "normal_2"、"fire"、"recover_1"）。 */
fun parseAmmoType(type: String): ParsedAmmo {
    // Only lowercase letters, one underscore and digits match. For example, "normal_2" gives
    // family "normal" with level 2.
    val m = Regex("^([a-z]+)_([0-9]+)$").matchEntire(type)
    if (m != null) {
        val family = m.groupValues[1]
        // The support flag depends on the family alone, so "recover_1" counts as support and
        // "normal_3" does not.
        return ParsedAmmo(family, m.groupValues[2].toInt(), family in bowgunSupportFamilies)
    }
    // "flaming"/"freeze" 归入 fire/ice 族。
    if (type == "flaming") return ParsedAmmo("fire", null, false)
    if (type == "freeze") return ParsedAmmo("ice", null, false)
    // Any other name keeps the whole string as its family and has a null level.
    return ParsedAmmo(type, null, type in bowgunSupportFamilies)
}

/** 把常规弩弹按族分组（同族按等级升序，无等级视为 0）。 */
fun WeaponSpecials.Bowgun.ammoByFamily(): Map<String, List<WeaponSpecials.BowgunAmmo>> =
    ammo.filter { !parseAmmoType(it.type).isSupport }
        .groupBy { parseAmmoType(it.type).family }
        .mapValues { (_, list) -> list.sortedBy { parseAmmoType(it.type).level ?: 0 } }

/** 弓的可用蓄力挡（去掉 none），按档位升序。 */
val WeaponSpecials.Bow.chargeShots: List<WeaponSpecials.BowCharge>
    get() = charges.filter { it.type != "none" }.sortedBy { it.level }
