/*
 * Reads the per-weapon-type special tables of a SQLite database and merges them into one
 * WeaponSpecials per weapon name. Tables with one row per weapon write straight into a shared
 * mutable Acc, fetched by name through accFor. Bow coatings, bow charges and bowgun ammo are first
 * grouped by name in side maps. They are attached only when the parent weapon_bow or weapon_bowgun
 * rows are read, so those parent queries must come last. Each Acc is then copied into a
 * WeaponSpecials.
 */
package com.mivono.redgaugerise.data.game

import android.database.sqlite.SQLiteDatabase
import com.mivono.redgaugerise.model.WeaponSpecials

/**
 * 将 `weapon_*` 专武表水合为 `weaponName → WeaponSpecials`。
 *
 * 只有在至少一张表里有行的武器才会出现在结果中；所有表都为空时返回空 map。
 */
internal fun hydrateWeaponSpecials(db: SQLiteDatabase): Map<String, WeaponSpecials> {
    // Keyed by the exact weapon_name string, so a weapon found in several tables (for example
    // gunlance and bow) collects all its slots in one entry.
    val acc = HashMap<String, Acc>()

    // Every cursor is closed by use, even if a query throws. A failing query propagates its
    // exception and ends the whole hydration.
    db.rawQuery("SELECT weapon_name, shelling_type, shelling_level FROM weapon_gunlance", null)
        .use { c ->
            while (c.moveToNext()) {
                // If a table holds several rows for one name, each row overwrites the slot, so the
                // last row in cursor order wins. The same holds for the other single-row tables.
                accFor(acc, c.getString(0)).gunlance = WeaponSpecials.Gunlance(
                    shellingType = c.getString(1),
                    shellingLevel = c.getInt(2),
                )
            }
        }
    db.rawQuery("SELECT weapon_name, phial_type, phial_value FROM weapon_switch_axe", null)
        .use { c ->
            while (c.moveToNext()) {
                accFor(acc, c.getString(0)).switchAxe = WeaponSpecials.SwitchAxe(
                    phialType = c.getString(1),
                    phialValue = c.getInt(2),
                )
            }
        }
    db.rawQuery("SELECT weapon_name, phial_type FROM weapon_charge_blade", null)
        .use { c ->
            while (c.moveToNext()) {
                accFor(acc, c.getString(0)).chargeBlade = WeaponSpecials.ChargeBlade(
                    phialType = c.getString(1),
                )
            }
        }
    db.rawQuery("SELECT weapon_name, kinsect_level FROM weapon_insect_glaive", null)
        .use { c ->
            while (c.moveToNext()) {
                accFor(acc, c.getString(0)).insectGlaive = WeaponSpecials.InsectGlaive(
                    kinsectLevel = c.getInt(1),
                )
            }
        }

    // 弓：涂层按查询返回顺序收集；蓄力按 charge_level 升序。
    val coaCollector = HashMap<String, MutableList<WeaponSpecials.BowCoating>>()
    db.rawQuery("SELECT weapon_name, coating_type, has_powerup FROM weapon_bow_coating", null)
        .use { c ->
            while (c.moveToNext()) {
                // Any nonzero has_powerup counts as true. Rows for names that never appear in
                // weapon_bow are collected here but dropped later.
                coaCollector.getOrPut(c.getString(0)) { mutableListOf() }
                    .add(
                        WeaponSpecials.BowCoating(
                            type = c.getString(1),
                            hasPowerup = c.getInt(2) != 0,
                        )
                    )
            }
        }
    val chgCollector = HashMap<String, MutableList<WeaponSpecials.BowCharge>>()
    // Sorting by weapon_name first keeps each weapon's charges contiguous. For example, levels
    // stored as 3, 1, 2 come out as 1, 2, 3.
    db.rawQuery(
        "SELECT weapon_name, charge_level, charge_type FROM weapon_bow_charge ORDER BY weapon_name, charge_level",
        null,
    ).use { c ->
        while (c.moveToNext()) {
            chgCollector.getOrPut(c.getString(0)) { mutableListOf() }
                .add(WeaponSpecials.BowCharge(level = c.getInt(1), type = c.getString(2)))
        }
    }
    db.rawQuery("SELECT weapon_name FROM weapon_bow", null).use { c ->
        while (c.moveToNext()) {
            val name = c.getString(0)
            // A bow row with no coating or charge rows still gets a Bow, holding empty lists.
            accFor(acc, name).bow = WeaponSpecials.Bow(
                coatings = coaCollector[name].orEmpty(),
                charges = chgCollector[name].orEmpty(),
            )
        }
    }

    // 弹种：按 ammo_type 排序。
    val ammoCollector = HashMap<String, MutableList<WeaponSpecials.BowgunAmmo>>()
    db.rawQuery(
        "SELECT weapon_name, ammo_type, capacity FROM weapon_bowgun_ammo ORDER BY weapon_name, ammo_type",
        null,
    ).use { c ->
        while (c.moveToNext()) {
            ammoCollector.getOrPut(c.getString(0)) { mutableListOf() }
                .add(
                    WeaponSpecials.BowgunAmmo(
                        type = c.getString(1),
                        capacity = c.getInt(2),
                    )
                )
        }
    }
    // Must run after the ammo query above so ammo is complete; ammo rows for a weapon absent
    // from weapon_bowgun never reach the result.
    db.rawQuery("SELECT weapon_name, deviation, special_ammo FROM weapon_bowgun", null)
        .use { c ->
            while (c.moveToNext()) {
                val name = c.getString(0)
                accFor(acc, name).bowgun = WeaponSpecials.Bowgun(
                    deviation = c.getString(1),
                    specialAmmo = c.getString(2),
                    ammo = ammoCollector[name].orEmpty(),
                )
            }
        }

    // 只有至少收到 1 类字段的武器才会在 acc 中。
    return acc.mapValues { (_, sb) ->
        WeaponSpecials(
            gunlance = sb.gunlance,
            switchAxe = sb.switchAxe,
            chargeBlade = sb.chargeBlade,
            insectGlaive = sb.insectGlaive,
            bow = sb.bow,
            bowgun = sb.bowgun,
        )
    }
}

/**
 * Creates an empty Acc the first time a name is seen, so later tables fill in the same instance.
 */
private fun accFor(acc: HashMap<String, Acc>, name: String): Acc =
    acc.getOrPut(name) { Acc() }

/**
 * Mutable staging holder. A slot stays null unless its table had a row for that weapon, and that
 * null is passed through unchanged to WeaponSpecials.
 */
private data class Acc(
    var gunlance: WeaponSpecials.Gunlance? = null,
    var switchAxe: WeaponSpecials.SwitchAxe? = null,
    var chargeBlade: WeaponSpecials.ChargeBlade? = null,
    var insectGlaive: WeaponSpecials.InsectGlaive? = null,
    var bow: WeaponSpecials.Bow? = null,
    var bowgun: WeaponSpecials.Bowgun? = null,
)
