/*
 * Builds lowercase search texts for inventory items and matches a normalized query against them to
 * produce one flat list of hits grouped under header rows. Static game data (weapons, armor sets
 * and pieces, decorations, rampage decorations) is indexed into an InventoryCatalogIndex by
 * buildCatalogIndex. Charms and qurious items are indexed by their own functions, and
 * inventorySearchHits reads them through a DynamicInventoryIndex. inventorySearchHits normalizes
 * the query, keeps index entries whose text contains it, and appends each non-empty group under a
 * header in a fixed order. inventorySearchHitKey then gives every row a string key.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.decorationDisplayComparator

import java.util.Locale

/** 库存页搜索间隔（毫秒）。 */
const val INVENTORY_SEARCH_INTERVAL_MS = 300L

/**
 * Uses the same Locale.ROOT lowercasing as the index texts, so matching ignores case and does not
 * depend on the device locale; for example "  Attack " becomes "attack".
 */
internal fun normalizeSearchQuery(query: String): String =
    query.trim().lowercase(Locale.ROOT)

internal fun equipmentSearchText(name: String, skills: List<SkillLevel>): String =
    searchText(name, skills.map { it.skill.localizedName })

/**
 * Names are joined with newlines, so a query without a newline can only match inside a single name
 * and never across two neighbouring names.
 */
private fun searchText(name: String, skillNames: List<String>): String =
    (listOf(name) + skillNames).joinToString("\n").lowercase(Locale.ROOT)

/**
 * The text covers the set name, every piece name and, if there is a set bonus, its name and the
 * names of its required skills; a set without a bonus is found by its names alone.
 */
internal fun armorSetSearchText(set: ArmorSet): String {
    val parts = mutableListOf(set.localizedName)
    set.armors.forEach { parts.add(it.localizedName) }
    set.setBonus?.let { bonus ->
        parts.add(bonus.localizedName)
        bonus.requirements.forEach { parts.add(it.skill.localizedName) }
    }
    return parts.joinToString("\n").lowercase(Locale.ROOT)
}

/**
 * Only skill names are used, not the armor name. A piece with no skills yields an empty string,
 * which buildCatalogIndex uses to leave that piece out.
 */
internal fun armorPieceSkillSearchText(armor: Armor): String =
    armor.skills.joinToString("\n") { it.skill.localizedName }
        .lowercase(Locale.ROOT)

/**
 * Asks the database for the weapons of each WeaponType and passes the results to the list-based
 * overload.
 */
internal fun buildCatalogIndex(gameDb: GameDatabase): InventoryCatalogIndex =
    buildCatalogIndex(
        weaponsByType = WeaponType.entries.associateWith { gameDb.weapons(it) },
        armorSets = gameDb.armorSets(),
        decorations = gameDb.allDecorations(),
        rampageDecorations = gameDb.rampageDecorations(),
    )

/**
 * Weapons are flattened in WeaponType.entries order, so weapon hits keep that type order; a type
 * missing from the map adds nothing. Weapons are matched by name only, with no skill names.
 */
internal fun buildCatalogIndex(
    weaponsByType: Map<WeaponType, List<Weapon>>,
    armorSets: List<ArmorSet>,
    decorations: List<Decoration>,
    rampageDecorations: List<RampageDecoration>,
): InventoryCatalogIndex = InventoryCatalogIndex(
    weapons = WeaponType.entries.flatMap { type ->
        (weaponsByType[type] ?: emptyList()).map { weapon ->
            IndexedEquipment(weapon, searchText(weapon.localizedName, emptyList()))
        }
    },
    armorSets = armorSets.map { set ->
        IndexedEquipment(set, armorSetSearchText(set))
    },
    // 防具部位只按技能名索引，无技能的部位不收录。
    armorPieces = armorSets.flatMap { set ->
        set.armors
            .map { armor -> IndexedEquipment(armor, armorPieceSkillSearchText(armor)) }
            .filter { it.text.isNotEmpty() }
    },
    decorations = decorations.map { d ->
        IndexedEquipment(d, equipmentSearchText(d.localizedName, d.skills))
    },
    rampageDecorations = rampageDecorations.map { d ->
        IndexedEquipment(d, searchText(d.localizedName, listOf(d.skill.localizedName)))
    },
)

internal fun indexCharms(charms: List<Charm>): List<IndexedEquipment<Charm>> =
    charms.map { charm ->
        IndexedEquipment(charm, equipmentSearchText(charm.localizedName, charm.skills))
    }

internal fun indexQuriousWeapons(
    items: List<QuriousWeaponSearchItem>,
): List<IndexedEquipment<QuriousWeaponSearchItem>> =
    items.map { item ->
        IndexedEquipment(item, searchText(item.resolved.localizedName, emptyList()))
    }

internal fun indexQuriousArmors(armors: List<QuriousArmor>): List<IndexedEquipment<QuriousArmor>> =
    armors.map { armor ->
        IndexedEquipment(armor, equipmentSearchText(armor.baseArmor.localizedName, armor.skills))
    }

/**
 * A query that is empty or only whitespace returns no hits, because contains("") would otherwise
 * match every entry.
 */
internal fun inventorySearchHits(
    catalog: InventoryCatalogIndex,
    dynamic: DynamicInventoryIndex,
    query: String,
    labels: InventorySearchGroupLabels,
): List<InventorySearchHit> {
    val q = normalizeSearchQuery(query)
    if (q.isEmpty()) return emptyList()

    // Group order is fixed: charms, decorations, rampage decorations, weapons, qurious weapons,
    // armor, qurious armors. Items keep their index order, except decorations, which are sorted by
    // decorationDisplayComparator.
    return buildList {
        appendGroup(
            headerKey = "charms",
            header = labels.charms,
            items = dynamic.charms.matching(q),
            toHit = InventorySearchHit::CharmHit,
        )
        appendGroup(
            headerKey = "decorations",
            header = labels.decorations,
            items = catalog.decorations.matching(q).sortedWith(decorationDisplayComparator),
            toHit = InventorySearchHit::DecorationHit,
        )
        appendGroup(
            headerKey = "rampage-decorations",
            header = labels.rampageDecorations,
            items = catalog.rampageDecorations.matching(q),
            toHit = InventorySearchHit::RampageDecorationHit,
        )
        appendGroup(
            headerKey = "weapons",
            header = labels.weapons,
            items = catalog.weapons.matching(q),
            toHit = InventorySearchHit::WeaponHit,
        )
        appendGroup(
            headerKey = "qurious-weapons",
            header = labels.quriousWeapons,
            items = dynamic.quriousWeapons.matching(q),
            toHit = { item -> InventorySearchHit.QuriousWeaponHit(item.weapon, item.resolved) },
        )
        // Matching armor sets and matching armor pieces share one header.
        appendArmorGroup(labels.armorSets, catalog, q)
        appendGroup(
            headerKey = "qurious-armors",
            header = labels.quriousArmors,
            items = dynamic.quriousArmors.matching(q),
            toHit = InventorySearchHit::QuriousArmorHit,
        )
    }
}

/**
 * Header ids already carry the "header:" prefix added in appendGroup and appendArmorGroup, and
 * every item kind has its own prefix. Charms and qurious items are keyed by id, while catalog
 * items are keyed by name.
 */
internal fun inventorySearchHitKey(hit: InventorySearchHit): String = when (hit) {
    is InventorySearchHit.Header -> hit.id
    is InventorySearchHit.WeaponHit -> "weapon:${hit.weapon.name}"
    is InventorySearchHit.ArmorSetHit -> "armor:${hit.set.name}"
    is InventorySearchHit.ArmorPieceHit -> "armor-piece:${hit.armor.name}"
    is InventorySearchHit.CharmHit -> "charm:${hit.charm.id}"
    is InventorySearchHit.DecorationHit -> "decoration:${hit.decoration.name}"
    is InventorySearchHit.RampageDecorationHit -> "rampage:${hit.decoration.name}"
    is InventorySearchHit.QuriousWeaponHit -> "qurious-weapon:${hit.weapon.id}"
    is InventorySearchHit.QuriousArmorHit -> "qurious-armor:${hit.armor.id}"
}

/**
 * The header is added only when at least one set or piece matches, and sets come before pieces.
 * For example, a query that only matches a piece's skill still shows the header, followed by that
 * piece alone.
 */
private fun MutableList<InventorySearchHit>.appendArmorGroup(
    label: String,
    catalog: InventoryCatalogIndex,
    query: String,
) {
    val sets = catalog.armorSets.matching(query)
    val pieces = catalog.armorPieces.matching(query)
    if (sets.isEmpty() && pieces.isEmpty()) return
    add(InventorySearchHit.Header("header:armor-sets", label))
    sets.forEach { add(InventorySearchHit.ArmorSetHit(it)) }
    pieces.forEach { add(InventorySearchHit.ArmorPieceHit(it)) }
}

/**
 * Uses a plain substring test, so the caller must pass an already normalized query.
 */
private fun <T> List<IndexedEquipment<T>>.matching(query: String): List<T> =
    mapNotNull { indexed -> indexed.item.takeIf { indexed.text.contains(query) } }

private fun <T> MutableList<InventorySearchHit>.appendGroup(
    headerKey: String,
    header: String,
    items: List<T>,
    toHit: (T) -> InventorySearchHit,
) {
    // An empty group adds nothing, not even its header.
    if (items.isEmpty()) return
    add(InventorySearchHit.Header("header:$headerKey", header))
    items.forEach { add(toHit(it)) }
}
