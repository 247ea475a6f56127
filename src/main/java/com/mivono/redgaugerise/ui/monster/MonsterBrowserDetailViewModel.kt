/*
 * Reads the monster name from the typed detail route in the saved state, once, when the view model
 * is created, for the detail screen.
 */
package com.mivono.redgaugerise.ui.monster

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Resolves the `monsterName` nav argument for [MonsterBrowserDetailScreen]. */
@HiltViewModel
class MonsterBrowserDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decoded from the MonsterBrowserDetail route arguments at construction and never changes
     * afterwards.
     */
    val monsterName: String = savedStateHandle.toRoute<Route.MonsterBrowserDetail>().monsterName
}
