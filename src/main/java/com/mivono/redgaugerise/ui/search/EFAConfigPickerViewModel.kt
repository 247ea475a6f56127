/*
 * Builds one StateFlow of picker state from the navigation arguments and the repository's config
 * stream. The weapon type and the selected id are fixed when the view model is created and reused
 * on every emission.
 */
package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Drives the EFA config picker. Reads the [weaponType] and the selected config
 * id from the navigation route and lists the repository's configs for that
 * weapon, sorted by name.
 */
@HiltViewModel
class EFAConfigPickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: EFAConfigRepository,
) : ViewModel() {

    /**
     * Decoded once from the saved-state arguments. It must be declared before the two properties
     * below, which read it while they initialise.
     */
    private val route: Route.EFAConfigPicker = savedStateHandle.toRoute()

    /**
     * A raw weapon string that is not recognised falls back to GreatSword instead of failing.
     */
    internal val weaponType: WeaponType =
        WeaponType.fromRaw(route.weaponType) ?: WeaponType.GreatSword

    /**
     * An empty string means no selection, and a malformed id also gives null instead of throwing.
     */
    internal val selectedId: UUID? = route.selectedId
        .takeIf { it.isNotEmpty() }
        ?.let { runCatching { UUID.fromString(it) }.getOrNull() }

    /**
     * Starts with an empty config list that already carries the selection. The upstream stops five
     * seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<EFAConfigPickerUiState> =
        repository.observeConfigs()
            .map { configs ->
                EFAConfigPickerUiState(
                    configs = configs.filter { it.weaponType == weaponType }.sortedBy { it.name },
                    selectedId = selectedId,
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = EFAConfigPickerUiState(selectedId = selectedId),
            )
}
