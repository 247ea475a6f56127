/*
 * Turns a weapon's optional special-mechanic data into labelled text rows. Every key goes through
 * the term lookup and the level, capacity and list formatters in WeaponPropertyFormat. Rows are
 * appended in a fixed order: gunlance, switch axe, charge blade, insect glaive, bow, then bowgun,
 * and each section appears only when its data is present.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponSpecials
import com.mivono.redgaugerise.model.bowgunShotFamilies
import com.mivono.redgaugerise.model.bowgunStatusFamilies
import com.mivono.redgaugerise.model.chargeShots
import com.mivono.redgaugerise.model.ammoByFamily
import com.mivono.redgaugerise.model.parseAmmoType

/**
 * Builds the localized, display-ready property list for a weapon's category-specific mechanics —
 * shelling, phial, kinsect, coatings, charge levels, ammo, etc. Empty for weapons with no extra
 * mechanics. [term] maps wiki term keys to display text.
 */
fun weaponProperties(
    specials: WeaponSpecials?,
    labels: WeaponPropertyLabels,
    format: WeaponPropertyFormat,
): List<WeaponProperty> {
    if (specials == null) return emptyList()
    val term = format.term
    val list = mutableListOf<WeaponProperty>()
    specials.gunlance?.let {
        list += WeaponProperty(labels.shelling, "${term("shelling:${it.shellingType}")} ${format.level(it.shellingLevel)}")
    }
    specials.switchAxe?.let {
        // The value is appended only when positive, so a value of 3 gives "<name> 3" and a value
        // of 0 shows the name alone.
        list += WeaponProperty(labels.phial, phialName(it.phialType, term).let { n -> if (it.phialValue > 0) "$n ${it.phialValue}" else n })
    }
    specials.chargeBlade?.let {
        list += WeaponProperty(labels.phial, phialName(it.phialType, term))
    }
    specials.insectGlaive?.let {
        list += WeaponProperty(labels.kinsect, format.level(it.kinsectLevel))
    }
    specials.bow?.let { bow ->
        if (bow.coatings.isNotEmpty()) {
            // Each coating becomes its term, with "+" appended when hasPowerup is set, and the
            // formatter joins them into one row.
            list += WeaponProperty(
                labels.coatings,
                format.list(bow.coatings.map { c -> term("coating:${c.type}").let { if (c.hasPowerup) "$it+" else it } }),
            )
        }
        bow.chargeShots.forEach {
            list += WeaponProperty(labels.chargeLevel(it.level), term("bow_charge:${it.type}"))
        }
    }
    specials.bowgun?.let { bg ->
        list += WeaponProperty(term("weapon_specials:deviation"), term("deviation:${bg.deviation.ifEmpty { "none" }}"))
        // The deviation row above is always added, falling back to the "none" key when empty.
        // Special ammo is skipped when it is empty or "none".
        if (bg.specialAmmo.isNotEmpty() && bg.specialAmmo != "none") {
            list += WeaponProperty(labels.specialAmmo, term("special_ammo:${bg.specialAmmo}"))
        }
        val families = bg.ammoByFamily()
        // Walks the fixed family lists rather than the map, so rows follow shot families and then
        // status families. A family present only in the map is dropped.
        for (family in bowgunShotFamilies + bowgunStatusFamilies) {
            families[family]?.forEach { entry ->
                val parsed = parseAmmoType(entry.type)
                // Each label is the family term plus the parsed level when one exists, so level 2
                // gives "<family> 2".
                list += WeaponProperty("${term("ammo:$family")}${parsed.level?.let { " $it" } ?: ""}", format.capacity(entry.capacity))
            }
        }
    }
    return list
}

/**
 * Spaces become underscores so that multi-word phial types form one key.
 */
private fun phialName(type: String, term: (String) -> String): String =
    term("phial:${type.replace(" ", "_")}")
