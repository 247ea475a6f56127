/*
 * Renders a card for a qurious armor piece: a header with the base armor's name, its part icon and
 * action buttons, then an indented column of base-armor details followed by what the qurious
 * changes alter. The slot lists are normalized to three descending levels by paddedSlots before
 * SlotRow compares them with the base slots. DeltaStatsLine subtracts base stats from qurious
 * stats, and signedLabel formats the differences. The composable holds no state of its own;
 * selection, favorite, exclusion and craft actions are only forwarded to EquipmentActions as the
 * caller's callbacks.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SlotGroup
import com.mivono.redgaugerise.ui.theme.numeric
import com.mivono.redgaugerise.ui.theme.upgradeColor

/** 珍奇防具：基底防具資訊與珍奇變動（槽位、技能、數值）。 */
@Composable
fun QuriousArmorView(
    qurious: QuriousArmor,
    modifier: Modifier = Modifier,
    slotGroup: SlotGroup? = null,
    isSelected: Boolean? = null,
    onToggleSelected: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    isExcluded: Boolean = false,
    onToggleExcluded: (() -> Unit)? = null,
    onCraftClick: (() -> Unit)? = null,
    selectionLabel: String = stringResource(R.string.common_selected),
) {
    val base = qurious.baseArmor
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Both the header title and the name given to EquipmentActions come from the base armor,
        // so the card is labelled by the base piece.
        AdaptiveContentHeader(
            title = qurious.baseArmor.localizedName,
            leading = { ArmorPartIcon(base.part, Modifier, 24.dp, true) },
            actions = {
                EquipmentActions(
                    name = base.localizedName,
                    selectionLabel = selectionLabel,
                    isSelected = isSelected,
                    onToggleSelected = onToggleSelected,
                    isFavorite = isFavorite,
                    onToggleFavorite = onToggleFavorite,
                    isExcluded = isExcluded,
                    onToggleExcluded = onToggleExcluded,
                    onCraftClick = onCraftClick,
                )
            },
        )
        Column(
            modifier = Modifier.padding(start = 32.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Rarity, set bonus, skills, defense and resistances here are all the base armor's
            // values; qurious changes appear only in the signed skill lines and DeltaStatsLine
            // below.
            RarityView(rarity = base.rarity)
            base.setBonus?.let { BonusNameView(it.localizedName) }
            base.skills.forEach { SkillLevelView(it) }
            DefenseResistanceRow(
                defense = base.defense,
                fire = base.fireResistance,
                water = base.waterResistance,
                ice = base.iceResistance,
                thunder = base.thunderResistance,
                dragon = base.dragonResistance,
                tint = MaterialTheme.colorScheme.onSurface,
            )
            // Zero entries are dropped before sorting, so empty slots never take one of the three
            // places; for example, qurious slots [0, 2, 3] become [3, 2] and then [3, 2, 0].
            val effectiveSlots = paddedSlots(qurious.slots.filter { it > 0 }.sortedDescending())
            val baseSlots = paddedSlots(base.slots.filter { it > 0 }.sortedDescending())
            // A slot group replaces the qurious slot list in the display, but the base slots are
            // still passed so the row can be compared against the base piece.
            if (slotGroup != null) {
                // 有槽位分組時以分組顯示，並對照基底防具槽位
                SlotRow(slotGroup, baseLevels = baseSlots)
            } else {
                SlotRow(effectiveSlots, baseLevels = baseSlots)
            }
            // 珍奇變動帶來的技能差異，以增幅樣式顯示
            QuriousArmor.extractDelta(qurious.skills, base.skills).forEach { skill ->
                SkillLevelView(skillLevel = skill, signed = true)
            }
            DeltaStatsLine(qurious)
        }
    }
}

/** 防禦與各屬性抗性相對基底防具的變化：正值以升級色、負值以錯誤色顯示；0 不顯示。 */
@Composable
private fun DeltaStatsLine(qurious: QuriousArmor) {
    val base = qurious.baseArmor
    // Entries keep a fixed order (defense, fire, water, ice, thunder, dragon), and only the
    // non-zero differences survive. For example, qurious defense 70 against base 64 keeps +6,
    // while an unchanged fire resistance is dropped.
    val entries = listOf(
        DeltaStat(R.drawable.ic_defense, qurious.defense - base.defense),
        DeltaStat(ResistanceType.Fire.iconRes(), qurious.fireResistance - base.fireResistance),
        DeltaStat(ResistanceType.Water.iconRes(), qurious.waterResistance - base.waterResistance),
        DeltaStat(ResistanceType.Ice.iconRes(), qurious.iceResistance - base.iceResistance),
        DeltaStat(ResistanceType.Thunder.iconRes(), qurious.thunderResistance - base.thunderResistance),
        DeltaStat(ResistanceType.Dragon.iconRes(), qurious.dragonResistance - base.dragonResistance),
    ).filter { it.value != 0 }

    // Returning early emits no FlowRow, so the parent Column spends no 4.dp spacing on an empty
    // row.
    if (entries.isEmpty()) return
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        entries.forEach { entry ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppAssetIcon(iconRes = entry.iconRes, size = 16.dp)
                // Zero values were filtered out above, so the error color here only ever marks a
                // decrease.
                Text(
                    text = signedLabel(entry.value),
                    style = MaterialTheme.typography.bodyMedium.numeric,
                    color = if (entry.value > 0) upgradeColor() else MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}

/**
 * Pads with zeros to exactly three levels and cuts off any extra ones: [] becomes [0, 0, 0], [2]
 * becomes [2, 0, 0], and [3, 2, 1, 1] becomes [3, 2, 1]. Callers pass lists that are already
 * zero-free and sorted in descending order.
 */
private fun paddedSlots(slots: List<Int>): List<Int> =
    (slots + List(maxOf(0, 3 - slots.size)) { 0 }).take(3)

/**
 * Positive values get an explicit plus sign, while negatives keep Int's own minus, so 5 gives "+5"
 * and -3 gives "-3".
 */
private fun signedLabel(value: Int): String =
    if (value > 0) "+$value" else value.toString()
