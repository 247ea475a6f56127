/*
 * Lets the user choose how sharpness is judged: either an average over a count of hits, or a peak
 * at a fixed tier or at an automatic tier (null). The starting mode is decoded once from the
 * previous back-stack entry's saved state. Every edit is encoded as JSON and written back to that
 * entry under "picker_sharpness_mode", so the calling screen reads the result when it resumes.
 * Switching modes and stepping the count save without leaving the screen. Choosing a peak row
 * saves and then pops back. The private composables draw the count stepper and the coloured tier
 * rows that show each tier's raw and element multipliers.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Section
import com.mivono.pebble.Stepper
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.SharpnessTier
import com.mivono.redgaugerise.ui.components.color
import com.mivono.redgaugerise.ui.components.labelResource
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.theme.RiseBlack
import com.mivono.redgaugerise.ui.theme.RiseWhite
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Entry screen. It holds the mode, the peak tier and the average count as separate state, so that
 * switching between Average and Peak keeps the other mode's last value.
 */
@Composable
fun SharpnessPicker(
    model: SharpnessPickerViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    // 先读上一页写入的 seed，再读上次保存的结果；都没有或解析失败时默认 Average(60)。
    val mode = remember {
        // With no previous back-stack entry the handle is null, both reads yield null, and the
        // Average(60) default is used.
        val handle = navigator.previousBackStackEntry?.savedStateHandle
        val encoded = handle?.get<String>("picker_sharpness_mode_seed")
            ?: handle?.get<String>("picker_sharpness_mode")
        // runCatching turns a malformed or incompatible JSON string into null, so bad saved data
        // falls back to the default instead of crashing.
        encoded?.let { runCatching { shareJson.decodeFromString(SharpnessMode.serializer(), it) }.getOrNull() }
            ?: SharpnessMode.Average(60)
    }

    // mode is remembered without keys and never reassigned, so these keyed remembers are seeded
    // only once; after that they hold the user's edits.
    var usePeak by remember(mode) { mutableStateOf(mode is SharpnessMode.Peak) }
    // A null tier means automatic. It is also null when the screen opens in Average mode, so
    // switching straight to Peak saves Peak(null).
    var peakTier by remember(mode) { mutableStateOf((mode as? SharpnessMode.Peak)?.tier) }
    // 60 is used when the screen opens in Peak mode, so switching to Average then saves
    // Average(60).
    var averageCount by remember(mode) { mutableIntStateOf((mode as? SharpnessMode.Average)?.count ?: 60) }

    // Writes to the previous entry, not the current one. If there is no previous entry, nothing is
    // stored, but pop still navigates back.
    fun save(nextMode: SharpnessMode, pop: Boolean) {
        val encoded = shareJson.encodeToString(SharpnessMode.serializer(), nextMode)
        navigator.previousBackStackEntry?.savedStateHandle?.set("picker_sharpness_mode", encoded)
        if (pop) navigator.popBackStack()
    }

    MaterialBarsScaffold(topBar = {
        PebbleTopBar(stringResource(R.string.efa_sharpness), it, onBack = {
            navigator.popBackStack()
        }, backContentDescription = stringResource(R.string.action_back))
    }) { pad ->
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(pad),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SingleChoiceSegmentedButtonRow(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // Each pair is (isPeak, label). The index i and the list size give each segment
                // its start, middle or end shape.
                val modes = listOf(false to stringResource(R.string.efa_average), true to stringResource(R.string.efa_peak))
                modes.forEachIndexed { i, (peak, label) ->
                    SegmentedButton(
                        selected = usePeak == peak,
                        onClick = {
                            usePeak = peak
                            save(if (peak) SharpnessMode.Peak(peakTier) else SharpnessMode.Average(averageCount), pop = false)
                        },
                        shape = SegmentedButtonDefaults.itemShape(i, modes.size),
                        label = { Text(label) },
                    )
                }
            }

            // Only the section for the active mode is composed. The inactive mode's value stays in
            // state but is not shown.
            if (usePeak) {
                PeakSection(
                    protectivePolishName = model.protectivePolishName,
                    selectedTier = peakTier,
                    onSelect = { tier ->
                        peakTier = tier
                        save(SharpnessMode.Peak(tier), pop = true)
                    },
                )
            } else {
                // Form role for the single stepper item. Count changes are saved in place, so the
                // user can keep adjusting before leaving.
                Section(
                    header = stringResource(R.string.efa_average),
                    footer = stringResource(R.string.efa_average_footer),
                    itemRole = SectionItemRole.Form,
                ) {
                    item {
                        // The clamp repeats the stepper's enabled bounds. For example, a decoded
                        // count of 195 incremented to 205 is saved as 200.
                        SharpnessCountStepper(
                            count = averageCount,
                            onCountChange = { next ->
                                averageCount = next.coerceIn(10, 200)
                                save(SharpnessMode.Average(averageCount), pop = false)
                            },
                        )
                    }
                }
            }
            // Adds trailing space below the last section inside the scrolling column.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}

/**
 * Steps by 10 from the current value without snapping to multiples of 10. So 60 → 70, but a seeded
 * 65 goes 65 → 75. Decrement is disabled at or below 10 and increment at or above 200.
 */
@Composable
private fun SharpnessCountStepper(
    count: Int,
    onCountChange: (Int) -> Unit,
) {
    val label = stringResource(R.string.efa_sharpness_count_label)
    Row(
        Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // Both button labels embed the row label, so each accessibility description names the
        // value it changes.
        Stepper(
            count,
            onIncrement = { onCountChange(count + 10) },
            onDecrement = { onCountChange(count - 10) },
            decrementEnabled = count > 10,
            incrementEnabled = count < 200,
            decrementLabel = stringResource(R.string.action_decrease_value, label),
            incrementLabel = stringResource(R.string.action_increase_value, label),
        )
    }
}

// 峰值锐度：自动（null）或指定某一段，选中后立即保存并返回。
@Composable
private fun PeakSection(
    protectivePolishName: String,
    selectedTier: SharpnessTier?,
    onSelect: (SharpnessTier?) -> Unit,
) {
    val title = stringResource(R.string.efa_peak)
    // The footer string is formatted with the view model's protective polish name.
    val footer = stringResource(R.string.efa_peak_footer, protectivePolishName)
    // Zero item padding lets each row's tier colour and border fill the section's full width.
    Section(
        header = title,
        itemContentPadding = PaddingValues(0.dp),
        footer = footer
    ) {
        item {
            Column {
                // The automatic row passes no tier, so it draws plain text on surfaceContainer,
                // and its check uses onSurface.
                SharpnessChoiceRow(
                    label = stringResource(R.string.efa_auto_with_handicraft),
                    selected = selectedTier == null,
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    onClick = { onSelect(null) },
                )
                // One row per SharpnessTier, in enum declaration order, each tinted by tierColor.
                for (tier in SharpnessTier.entries) {
                    SharpnessChoiceRow(
                        label = stringResource(tier.labelResource()),
                        selected = selectedTier == tier,
                        color = tierColor(tier),
                        tier = tier,
                        onClick = { onSelect(tier) },
                    )
                }
            }
        }
    }
}

/**
 * One radio-style row. Selection is drawn only by the trailing check icon; the background colour
 * comes from the caller.
 */
@Composable
private fun SharpnessChoiceRow(
    label: String,
    selected: Boolean,
    color: Color,
    tier: SharpnessTier? = null,
    onClick: () -> Unit,
) {
    // 勾选图标颜色：亮底用黑色，暗底用白色
    val contentColor = if (tier == null) MaterialTheme.colorScheme.onSurface
    else if (color.luminance() > 0.179f) RiseBlack else RiseWhite
    // Merged semantics with the label as the description make a screen reader announce the row as
    // one radio button. The check icon itself has a null description.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .semantics(mergeDescendants = true) { contentDescription = label }
            .background(color)
            .border(0.5.dp, RiseBlack)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tier rows replace the bare label with a panel that shows the label plus both
        // multipliers.
        if (tier != null) {
            SharpnessMultiplierValues(
                tier = tier,
                label = label,
                modifier = Modifier.weight(1f),
            )
        } else {
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f),
            )
        }
        // contentColor is only used to tint this check icon.
        if (selected) Icon(Icons.Outlined.Check, contentDescription = null, tint = contentColor)
    }
}

/**
 * FlowRow wraps the label and the two multiplier values onto extra lines when the row is narrow.
 * The translucent surface background keeps the onSurface text readable over any tier colour.
 */
@Composable
private fun SharpnessMultiplierValues(
    tier: SharpnessTier,
    label: String,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier
            .heightIn(min = 30.dp)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.86f), RoundedCornerShape(6.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The Build icon marks the raw multiplier and the Star icon marks the element multiplier.
        // Both are decorative, with null descriptions.
        SharpnessMultiplierValue(tier.rawMultiplier) {
            Icon(Icons.Outlined.Build, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        SharpnessMultiplierValue(tier.elementMultiplier) {
            Icon(Icons.Outlined.Star, contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * Draws an icon followed by the formatted value as semibold numeric text.
 */
@Composable
private fun SharpnessMultiplierValue(
    value: Double,
    icon: @Composable () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Text(
            text = formatSharpnessMultiplier(value),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            style = LocalTextStyle.current.numeric,
        )
    }
}

/**
 * Formats with the default locale and two decimals. For example, 1.325 becomes "×1.33" or "×1.32"
 * depending on binary rounding, and 1.0 becomes "×1.00".
 */
private fun formatSharpnessMultiplier(value: Double): String = "\u00d7%.2f".format(value)

/**
 * Delegates to the shared tier colour, so this screen matches the colours used elsewhere.
 */
private fun tierColor(tier: SharpnessTier): Color = tier.color()
