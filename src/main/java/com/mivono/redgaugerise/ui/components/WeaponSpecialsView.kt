/*
 * Renders a weapon's special attributes as a compact Compose column. Private helpers first turn
 * the structured specials into text lines, bow coatings, a charge line, a bowgun header, shot ammo
 * groups and status chips, and each returns an empty list or null when it has nothing to show. The
 * composable computes all of them before laying anything out, so it can return early when every
 * piece is empty. It then draws them in a fixed order: text lines, coatings, charge line, bowgun
 * header, shot ammo lines, status ammo icons. Every label comes from gameDb.term with a
 * "prefix:key" string, and icons come from mapping a raw type to a WeaponElement.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponSpecials
import com.mivono.redgaugerise.model.ammoByFamily
import com.mivono.redgaugerise.model.bowgunShotFamilies
import com.mivono.redgaugerise.model.bowgunStatusFamilies
import com.mivono.redgaugerise.model.chargeShots
import com.mivono.redgaugerise.model.parseAmmoType

/**
 * Weapon specials rendered from structured fields plus small icons. Each shot ammo group sits on
 * its own line, status ammo clip counts inline beside their icon. Renders nothing for a weapon
 * without specials or with nothing to show.
 */
@Composable
fun WeaponSpecialsView(weapon: Weapon, gameDb: GameDatabase, modifier: Modifier = Modifier) {
    // A null specials returns before any layout is emitted, so the caller's modifier is never
    // applied and the view takes no space.
    val specials = weapon.specials ?: return

    // All pieces are built before the Column so the emptiness check below can skip the Column
    // entirely.
    val textLines = textLines(specials, gameDb)
    val coatings = specials.bow?.coatings.orEmpty()
    val charge = chargeLine(specials.bow, gameDb)
    val bowgunHeader = bowgunHeader(specials.bowgun, gameDb)
    val shotGroups = shotGroups(specials.bowgun, gameDb)
    val status = statusAmmo(specials.bowgun, gameDb)

    // For example, a bowgun with deviation "none", special ammo "none" and no ammo gives a null
    // header and empty groups, so nothing is drawn.
    if (
        textLines.isEmpty() &&
            coatings.isEmpty() &&
            charge == null &&
            bowgunHeader == null &&
            shotGroups.isEmpty() &&
            status.isEmpty()
    ) {
        return
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        for (line in textLines) {
            Text(
                text = line,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Bow coatings: element icon (+ when powered up) or a "Name+" text fallback.
        if (coatings.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                coatings.forEach { coating ->
                    val icon = statusIconRes(coating.type)
                    // The term is looked up even when an icon exists, because it serves as the
                    // image's content description.
                    val term = gameDb.term("coating:${coating.type}")
                    // Coating types that map to no element icon fall back to plain text, with "+"
                    // appended to the term when powered up.
                    if (icon != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(icon),
                                contentDescription = term,
                                modifier = Modifier.size(16.dp),
                            )
                            if (coating.hasPowerup) {
                                Text(
                                    text = "+",
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                        }
                    } else {
                        Text(
                            text = if (coating.hasPowerup) "$term+" else term,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
        charge?.let {
            Text(text = it, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
        bowgunHeader?.let {
            Text(text = it, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
        // One line per shot ammo family: "<name> <clips text>".
        shotGroups.forEach { (label, clips) ->
            Text(
                text = "$label ${clipsText(clips)}",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Status ammo: icon with the clip text beside it.
        if (status.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // statusAmmo only keeps families that have an icon, so unlike coatings there is no
                // text fallback here.
                status.forEach { chip ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(chip.icon),
                            contentDescription = chip.label,
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = clipsText(chip.clips),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds one line for each melee special that is present, in the fixed order gunlance, switch axe,
 * charge blade, insect glaive. If several sections are non-null, several lines result.
 */
private fun textLines(specials: WeaponSpecials, gameDb: GameDatabase): List<String> {
    val lines = ArrayList<String>()
    specials.gunlance?.let {
        // For example, shelling level 3 renders as "<shelling term> Lv 3".
        lines += "${gameDb.term("shelling:${it.shellingType}")} Lv ${it.shellingLevel}"
    }
    specials.switchAxe?.let {
        // A phial value of zero or below is left out, leaving only the label. A value of 420 gives
        // "<phial term> 420".
        val value = if (it.phialValue > 0) " ${it.phialValue}" else ""
        lines += "${phialLabel(it.phialType, gameDb)}$value"
    }
    specials.chargeBlade?.let {
        lines += phialLabel(it.phialType, gameDb)
    }
    specials.insectGlaive?.let {
        // Produces the kinsect heading term followed by the raw level number.
        lines += "${gameDb.term("weapon_specials:kinsect")} ${it.kinsectLevel}"
    }
    return lines
}

/**
 * Each charge shot becomes "level:term", joined by spaces, for example "1:<term> 2:<term>". A null
 * bow or an empty list yields "", which becomes null so the line is skipped.
 */
private fun chargeLine(bow: WeaponSpecials.Bow?, gameDb: GameDatabase): String? {
    val text = bow
        ?.chargeShots
        .orEmpty()
        .joinToString(" ") { "${it.level}:${gameDb.term("bow_charge:${it.type}")}" }
    return text.takeIf { it.isNotEmpty() }
}

private fun bowgunHeader(bowgun: WeaponSpecials.Bowgun?, gameDb: GameDatabase): String? {
    bowgun ?: return null
    // Deviation and special ammo are joined with " · ", and a missing part is dropped. When both
    // are missing, the empty list turns into null rather than an empty string.
    return listOfNotNull(
            deviationLabel(bowgun.deviation, gameDb),
            specialAmmoLabel(bowgun.specialAmmo, gameDb).takeIf { it.isNotEmpty() },
        )
        .takeIf { it.isNotEmpty() }
        ?.joinToString(" · ")
}

/** Shot ammo groups in bowgunShotFamilies order, skipping empty ones. */
private fun shotGroups(
    bowgun: WeaponSpecials.Bowgun?,
    gameDb: GameDatabase,
): List<Pair<String, List<WeaponSpecials.BowgunAmmo>>> {
    // Only families listed in bowgunShotFamilies are shown here. Any other family in the map is
    // ignored by this function.
    val grouped = groupedAmmo(bowgun)
    // Each entry pairs the "ammo:<family>" term with that family's clip list, which is later
    // formatted by clipsText.
    return bowgunShotFamilies.mapNotNull { family ->
        grouped[family]
            ?.takeIf { it.isNotEmpty() }
            ?.let { gameDb.term("ammo:$family") to it }
    }
}

/** Status ammo families that have clips and an icon, as icon + clip text. */
private fun statusAmmo(bowgun: WeaponSpecials.Bowgun?, gameDb: GameDatabase): List<StatusChip> {
    val grouped = groupedAmmo(bowgun)
    return bowgunStatusFamilies.mapNotNull { family ->
        val clips = grouped[family]?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
        // A status family that has clips but no element icon is dropped entirely rather than shown
        // as text.
        val icon = statusIconRes(family) ?: return@mapNotNull null
        StatusChip(icon, gameDb.term("ammo:$family"), clips)
    }
}

/**
 * A null bowgun yields an empty map, so shotGroups and statusAmmo both return empty lists.
 */
private fun groupedAmmo(bowgun: WeaponSpecials.Bowgun?): Map<String, List<WeaponSpecials.BowgunAmmo>> =
    bowgun?.ammoByFamily().orEmpty()

/** Clips as "<level> ×<capacity>" (or "×<capacity>" without a level), joined by ", ". */
private fun clipsText(clips: List<WeaponSpecials.BowgunAmmo>): String {
    return clips.joinToString(", ") { clip ->
        val level = parseAmmoType(clip.type).level
        if (level != null) "$level ×${clip.capacity}" else "×${clip.capacity}"
    }
}

/** Phial term, with spaces in the type replaced by underscores. */
private fun phialLabel(type: String, gameDb: GameDatabase): String =
    gameDb.term("phial:${type.replace(" ", "_")}")

private fun deviationLabel(value: String, gameDb: GameDatabase): String? {
    // An empty string and "none" are both treated as no deviation, and the resulting null is
    // dropped by bowgunHeader.
    if (value.isEmpty() || value == "none") return null
    // Combines the deviation heading term with the term for the specific deviation value.
    return "${gameDb.term("weapon_specials:deviation")} ${gameDb.term("deviation:$value")}"
}

private fun specialAmmoLabel(type: String, gameDb: GameDatabase): String {
    // Returns "" rather than null for an empty or "none" type. bowgunHeader turns that "" into
    // null with takeIf before joining.
    if (type.isEmpty() || type == "none") return ""
    return gameDb.term("special_ammo:$type")
}

/** Status or coating type -> element icon, if it maps to an element with one. */
private fun statusIconRes(type: String): Int? = WeaponElement.fromRaw(type)?.iconResOrNull()
