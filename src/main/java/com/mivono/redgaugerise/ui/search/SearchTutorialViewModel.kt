/*
 * Records, through the app preferences repository, that the search tutorial has been shown, so the
 * flag persists beyond this view model.
 */
package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchTutorialViewModel @Inject constructor(
    private val preferences: AppPreferencesRepository,
) : ViewModel() {

    fun markShown() {
        // The write runs in a coroutine, so markShown returns before the flag is stored.
        viewModelScope.launch {
            preferences.setDidShowSearchTutorial(true)
        }
    }
}
