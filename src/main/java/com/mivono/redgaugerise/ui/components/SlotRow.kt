/*
 * Renders slot icons either from raw level lists or from a SlotGroup. The list overload normalizes
 * levels and base levels to exactly maxSlots entries and draws one icon per index. The SlotGroup
 * overload stacks only occupied slots vertically, each with its decoration name.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.SlotGroup

/**
 * 一行槽位图标: levels 用 0 补齐/截断到 maxSlots 个; 有对应 baseLevels 时显示强化槽, 否则显示普通槽图标或占位.
 */
@Composable
fun SlotRow(
    levels: List<Int>,
    modifier: Modifier = Modifier,
    maxSlots: Int = 3,
    baseLevels: List<Int>? = null,
    slotSize: Dp = 24.dp
) {
    // Example with maxSlots 3: levels [3,1] becomes [3,1,0] and [4,3,2,1] becomes [4,3,2]. maxOf
    // keeps the fill count from going negative, which List would reject.
    val padded = (levels + List<Int>(maxOf(0, maxSlots - levels.size)) { 0 }).take(maxSlots)
    // This is padded to the same length as padded, so when baseLevels is non-null every index
    // finds a base value.
    val baseArr = baseLevels?.let { (it + List<Int>(maxOf(0, maxSlots - it.size)) { 0 }).take(maxSlots) }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        padded.forEachIndexed { i, level ->
            val base = baseArr?.getOrNull(i)
            if (base != null) {
                AugmentedSlotView(level = level, baseLevel = base, size = slotSize)
            } else {
                SlotIconOrPlaceholder(level = level, size = slotSize)
            }
        }
    }
}

@Composable
fun SlotRow(
    slotGroup: SlotGroup,
    modifier: Modifier = Modifier,
    baseLevels: List<Int>? = null,
    slotSize: Dp = 24.dp
) {
    /* 槽位+装饰 堆叠: 每槽一行(圆形槽图标 + 装饰名), 仅 level > 0 的槽位. */
    val visible = slotGroup.slots.withIndex().filter { it.value.level > 0 }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start) {
        // index comes from the full slot list, so hidden empty slots still take up base-level
        // positions.
        visible.forEach { (index, slot) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                /* baseLevels 按降序排列后, 以槽位原始序号取值. */
                val base = baseLevels?.sortedDescending()?.getOrNull(index)
                // Example: baseLevels [1,3,2] sorts to [3,2,1], so slot index 2 gets base 1. An
                // index past the end of the list falls back to EmptySlotIcon.
                if (base != null) {
                    AugmentedSlotView(level = slot.level, baseLevel = base, size = slotSize)
                } else {
                    EmptySlotIcon(level = slot.level, size = slotSize)
                }
                slot.decoration?.let { deco ->
                    Text(deco.localizedName, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
