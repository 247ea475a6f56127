/*
 * Lists skill presets for one weapon type and writes the chosen preset's skills, as JSON, into the
 * saved state of the back stack entry that owns the skill selection. The weapon type and the
 * current selection are read from that same handle. The current selection is decoded into a
 * name-to-level map, and a check mark is shown on each preset whose skills equal it. Selecting a
 * preset writes identical JSON under both the seed key and the plain key, then pops this screen.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.SkillPreset
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.CatalogColumns
import com.mivono.redgaugerise.ui.components.SkillLevelView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.serialization.builtins.ListSerializer

@Composable
fun SkillPresetPicker(model: SkillPresetPickerViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    // The handle is null when no owner entry exists. The weapon type is then null, the current
    // selection is empty, and select writes nothing but still pops.
    val handle = navigator.targetSkillOwnerHandle()
    val weaponType = handle
        ?.get<String>("picker_target_skills_weapon_type")
        ?.let(WeaponType::fromRaw)
    // Presets are recomputed only when the weapon type changes. model.presets gets null when the
    // weapon type key is absent.
    val presets = remember(weaponType) { model.presets(weaponType) }
    // The seed key takes precedence over the plain key. select writes both together, so they
    // normally hold the same JSON.
    val currentJson = handle?.get<String>("picker_target_skills_seed")
        ?: handle?.get<String>("picker_target_skills")
    // An absent value or one that fails to decode gives an empty map. Levels of 0 or below are
    // dropped. If a skill name repeats, associate keeps the last level.
    val currentLevels = remember(currentJson) {
        currentJson
            ?.let { json ->
                runCatching {
                    shareJson.decodeFromString(ListSerializer(CompactSkillLevel.serializer()), json)
                }.getOrNull()
            }
            .orEmpty()
            .filter { it.level > 0 }
            .associate { it.skillName to it.level }
    }

    fun select(preset: SkillPreset) {
        // An empty preset is ignored and the screen stays open, so choosing it cannot wipe the
        // existing selection.
        if (preset.skills.isEmpty()) return
        val json = skillLevelsJson(preset.skills)
        handle?.set("picker_target_skills_seed", json)
        handle?.set("picker_target_skills", json)
        navigator.popBackStack()
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                stringResource(R.string.search_skill_presets),
                barModifier,
                { navigator.popBackStack() },
                stringResource(R.string.action_back),
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            CatalogColumns(
                minColumnWidth = 320.dp,
                contentPadding = padding.withContentSpacing(16.dp, 16.dp, 16.dp),
            ) {
                // Items are keyed by preset id, so ids must be unique in the list; the lazy grid
                // rejects duplicate keys.
                items(presets, key = { it.id }) { preset ->
                    PresetCard(
                        preset = preset,
                        selected = preset.skills.sameSkillLevels(currentLevels),
                        onClick = { select(preset) },
                    )
                }
            }
            // isLoaded is fixed to true because presets are computed synchronously above, so an
            // empty list shows the empty message straight away.
            ListOverlay(
                isEmpty = presets.isEmpty(),
                isLoaded = true,
                emptyIcon = { Icon(Icons.AutoMirrored.Outlined.List, contentDescription = null) },
                emptyMessage = stringResource(R.string.search_skill_presets_empty),
            )
        }
    }
}

@Composable
private fun PresetCard(preset: SkillPreset, selected: Boolean, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = preset.localizedName,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                if (selected) {
                    Icon(
                        imageVector = Icons.Outlined.Check,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            preset.skills.forEach { skillLevel ->
                SkillLevelView(skillLevel = skillLevel)
            }
        }
    }
}

// Handle of the entry below the skill level picker, or else of the previous entry.
private fun NavHostController.targetSkillOwnerHandle(): SavedStateHandle? {
    // Reads the current back stack snapshot, ordered from bottom to top.
    val entries = currentBackStack.value
    // indexOfLast chooses the topmost skill level picker if there are several.
    val skillPickerIndex = entries.indexOfLast { entry ->
        entry.destination.hasRoute(Route.SkillLevelPicker::class)
    }
    // An index of -1 means no picker was found, and 0 means the picker has no entry below it. Both
    // fall back to the previous entry.
    if (skillPickerIndex > 0) {
        return entries[skillPickerIndex - 1].savedStateHandle
    }
    return previousBackStackEntry?.savedStateHandle
}

/**
 * Example: preset [A:2, B:1] matches {A=2, B=1}. It does not match {A=2, B=1, C=3}, because the
 * sizes differ, or {A=2, B=3}, because B's level differs.
 */
private fun List<SkillLevel>.sameSkillLevels(currentLevels: Map<String, Int>): Boolean =
    size == currentLevels.size &&
        all { skillLevel -> currentLevels[skillLevel.skill.name] == skillLevel.level }

private fun skillLevelsJson(skills: List<SkillLevel>): String {
    // Sorts by skill type order, then skill order, then lowercased localized name. The written
    // JSON therefore has a fixed order that does not depend on the preset's own ordering.
    val compactSkills = skills
        .sortedWith(compareBy<SkillLevel> { it.skill.type.sortOrder }.thenBy { it.skill.sortOrder }.thenBy { it.skill.localizedName.lowercase() })
        .map { skillLevel ->
            CompactSkillLevel(
                skillName = skillLevel.skill.name,
                level = skillLevel.level,
            )
        }
    // Uses the same shareJson and list serializer as the decode in SkillPresetPicker, so the value
    // it writes reads back into the same name-to-level map.
    return shareJson.encodeToString(ListSerializer(CompactSkillLevel.serializer()), compactSkills)
}
