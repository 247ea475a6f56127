/*
 * Draws a table of monster hitzone values with a fixed part-name column on the left and eight
 * value columns that scroll sideways together. Column widths are measured from the actual part
 * names and values, then applied to the header and every row so they line up. If onSelect is
 * given, the table becomes a selectable group of radio-style rows, and the row whose partName
 * equals selectedPartName shows a check mark. Each value cell is drawn by HitzoneValueText: the
 * first three columns are compared against physicalThreshold and the other five against
 * elementThreshold.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.ui.theme.numeric
import kotlin.math.ceil

@Composable
fun HitzoneTable(
    hitzones: List<MonsterHitzone>,
    physicalThreshold: Int,
    elementThreshold: Int,
    modifier: Modifier = Modifier,
    selectedPartName: String? = null,
    onSelect: ((MonsterHitzone) -> Unit)? = null
) {
    val bodyLarge = MaterialTheme.typography.bodyLarge
    val numericBodyLarge = bodyLarge.numeric.copy(fontWeight = FontWeight.Bold)
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // The 32dp is the 24dp check box plus the 8dp spacing used in selection mode, so the part
    // column widens enough that the check mark never takes room from the name.
    val selectedLabelWidth = if (onSelect != null) 32.dp else 0.dp
    // The keys make text measuring rerun only when the data, styles, measurer, density or
    // selection mode change, not on every recomposition.
    val columnWidths = remember(
        hitzones,
        bodyLarge,
        numericBodyLarge,
        textMeasurer,
        density,
        selectedLabelWidth
    ) {
        // minIntrinsicWidth is the width of the longest piece of the name that cannot be wrapped,
        // so longer names may still wrap onto extra lines. With an empty list this falls back to
        // 0f.
        val partWidth = hitzones.maxOfOrNull { hitzone ->
            textMeasurer.measure(hitzone.localizedPartName, bodyLarge)
                .multiParagraph.intrinsics.minIntrinsicWidth
        } ?: 0f
        // Every one of the eight values of every hitzone is measured as a single line in the bold
        // numeric style, and the widest one wins. With an empty list this falls back to 0.
        val valueWidth = hitzones.flatMap { zone ->
            listOf(
                zone.sever,
                zone.blunt,
                zone.shot,
                zone.fire,
                zone.water,
                zone.ice,
                zone.thunder,
                zone.dragon
            )
        }.maxOfOrNull { value ->
            textMeasurer.measure(value.toString(), numericBodyLarge, maxLines = 1).size.width
        } ?: 0
        // Converts pixels to dp and applies minimum widths. For example, at density 2 a 150.4px
        // name becomes ceil 151px, which is 75.5dp; adding 32dp gives 107.5dp, so the 132dp
        // minimum is used. A 60px value gives 30dp + 16dp = 46dp, which is raised to 52dp.
        with(density) {
            HitzoneColumns(
                part = maxOf(132.dp, ceil(partWidth).toInt().toDp() + selectedLabelWidth),
                value = maxOf(52.dp, valueWidth.toDp() + 16.dp)
            )
        }
    }
    // This order must match the value list built for each row, because a cell looks up its name
    // here by index.
    val elementIcons = listOf(
        Pair(R.drawable.ic_great_sword, R.string.hitzone_sever),
        Pair(R.drawable.ic_hammer, R.string.hitzone_blunt),
        Pair(R.drawable.ic_bow, R.string.hitzone_shot),
        Pair(R.drawable.ic_fire, R.string.hitzone_fire),
        Pair(R.drawable.ic_water, R.string.hitzone_water),
        Pair(R.drawable.ic_ice, R.string.hitzone_ice),
        Pair(R.drawable.ic_thunder, R.string.hitzone_thunder),
        Pair(R.drawable.ic_dragon, R.string.hitzone_dragon)
    )
    // One scroll state shared by all rows so the value columns scroll together.
    val horizontalScrollState = rememberScrollState()
    // Only the value Rows get this modifier, so the part column stays in place while the values
    // scroll.
    val valuesScrollModifier = Modifier.horizontalScroll(horizontalScrollState)

    // selectableGroup is added only when rows are selectable, so assistive services treat the
    // radio-role rows as one group.
    Column(
        modifier = modifier.then(if (onSelect != null) Modifier.selectableGroup() else Modifier)
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the same width as the body's part column, so the header icons sit above their
            // value columns.
            Text(
                text = stringResource(R.string.common_part),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(columnWidths.part),
                style = MaterialTheme.typography.titleSmall
            )

            // The end padding comes after horizontalScroll, so it is part of the scrolled content
            // and only appears once the values are scrolled to the end.
            Row(
                modifier = valuesScrollModifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                elementIcons.forEach { (iconRes, nameRes) ->
                    Box(
                        modifier = Modifier.width(columnWidths.value),
                        contentAlignment = Alignment.Center
                    ) {
                        AppAssetIcon(
                            iconRes = iconRes,
                            size = 22.dp,
                            contentDescription = stringResource(nameRes)
                        )
                    }
                }
            }
        }
        HorizontalDivider()

        // Selection compares the raw partName, not the displayed localizedPartName. If two
        // hitzones share a partName, both rows show as selected.
        hitzones.forEach { hitzone ->
            val selected = hitzone.partName == selectedPartName
            Row(
                modifier = Modifier
                    .let { base ->
                        if (onSelect != null) {
                            // Clicking calls onSelect with this hitzone even when it is already
                            // selected; the selected state itself comes only from
                            // selectedPartName.
                            base.selectable(
                                selected = selected,
                                role = Role.RadioButton,
                                onClick = { onSelect(hitzone) }
                            )
                        } else {
                            base
                        }
                    }
                    .heightIn(min = if (onSelect != null) 56.dp else 44.dp)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .width(columnWidths.part),
                    horizontalArrangement = Arrangement.spacedBy(if (onSelect != null) 8.dp else 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name whatever width is left after the check box, and
                    // the name wraps inside that space.
                    Text(
                        text = hitzone.localizedPartName,
                        modifier = Modifier.weight(1f),
                        style = bodyLarge
                    )
                    if (onSelect != null) {
                        // The 24dp box is kept even when the row is not selected, so every name
                        // gets the same width.
                        Box(
                            modifier = Modifier.size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            if (selected) {
                                Icon(
                                    imageVector = Icons.Outlined.Check,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }

                Row(
                    modifier = valuesScrollModifier.padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    listOf(
                        hitzone.sever,
                        hitzone.blunt,
                        hitzone.shot,
                        hitzone.fire,
                        hitzone.water,
                        hitzone.ice,
                        hitzone.thunder,
                        hitzone.dragon
                    ).forEachIndexed { index, value ->
                        val elementName = stringResource(elementIcons[index].second)
                        // Indices 0 to 2 (sever, blunt, shot) use physicalThreshold, and indices 3
                        // to 7 use elementThreshold. For example, fire at index 3 is compared
                        // against elementThreshold.
                        val threshold = if (index < 3) physicalThreshold else elementThreshold
                        // clearAndSetSemantics replaces whatever the cell would announce with the
                        // column name followed by the value, so a screen reader hears which column
                        // a bare number belongs to.
                        HitzoneValueText(
                            value = value,
                            weaknessThreshold = threshold,
                            modifier = Modifier
                                .width(columnWidths.value)
                                .clearAndSetSemantics { contentDescription = "$elementName: $value" },
                            style = bodyLarge
                        )
                    }
                }
            }
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
    }
}
