/*
 * Extension functions that treat a search on SearchUiState as a saveable document. They work out
 * which save, save-as and rename actions apply, clear the state for a new document, and keep the
 * current id and name in step with the saved-search map. resolveSearchSaveTargetId picks which id
 * a save is written under.
 */
package com.mivono.redgaugerise.ui.search

import java.util.UUID

/** Derives which save, save-as and rename actions are currently available for the search document. */
fun SearchUiState.documentActions(): SearchDocumentActions {
    // Only the four requirement lists count as a search; locks and exclusions alone leave every
    // save action off.
    val hasSearch = targetSkillLevels.isNotEmpty() ||
        targetRampageSkills.isNotEmpty() ||
        resistanceRequirements.isNotEmpty() ||
        emptySlotRequirements.isNotEmpty()
    // Save-as and rename need an already saved id, and all three actions are off while a save is
    // running.
    return SearchDocumentActions(
        canSave = hasSearch && !isSaving,
        canSaveAs = currentSearchId != null && hasSearch && !isSaving,
        canRename = currentSearchId != null && !isSaving
    )
}

/**
 * Fields not listed here, such as savedSearchNames, keep their values, so the saved list survives
 * starting a new document.
 */
fun SearchUiState.asNewSearchDocument(): SearchUiState =
    copy(
        currentSearchId = null,
        currentSearchName = null,
        manualWeaponLocks = emptyList(),
        manualArmorLocks = emptyList(),
        manualCharmLocks = emptyList(),
        targetSkillLevels = emptyList(),
        targetRampageSkills = emptyList(),
        resistanceRequirements = emptyList(),
        emptySlotRequirements = emptyList(),
        excludedWeaponNames = emptySet(),
        excludedAugmentedWeaponIds = emptySet(),
        excludedArmor = emptySet(),
        excludedCharmIds = emptySet(),
        exclusionRows = emptyList(),
        searchElapsedSeconds = 0L,
        resultsFoundDuringSearch = 0,
    )

fun SearchUiState.withRenamedSearch(name: String): SearchUiState = copy(currentSearchName = name)

fun SearchUiState.withSavedSearchNames(names: Map<String, UUID>): SearchUiState {
    val searchId = currentSearchId
        ?: return copy(
            currentSearchId = null,
            currentSearchName = null,
            savedSearchNames = names
        )
    // The name is found by reverse lookup on the id; if the id is no longer in the map, both id
    // and name become null.
    val name = names.entries.firstOrNull { it.value == searchId }?.key
    return copy(
        currentSearchId = name?.let { searchId },
        currentSearchName = name,
        savedSearchNames = names
    )
}

fun resolveSearchSaveTargetId(
    currentSearchId: UUID?,
    existingNameId: UUID?,
    replaceExisting: Boolean,
    saveAs: Boolean,
    newId: UUID
): UUID = when {
    // For example, with current id A, replaceExisting set and an existing name mapped to B, the
    // save overwrites B.
    replaceExisting && existingNameId != null -> existingNameId
    // A plain save of a loaded search writes back to its own id; save-as or an unsaved search gets
    // newId.
    !saveAs && currentSearchId != null -> currentSearchId
    else -> newId
}
