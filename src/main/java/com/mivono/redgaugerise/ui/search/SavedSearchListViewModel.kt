/*
 * Drives the saved-search list screen: from construction it collects the repository's search
 * stream into uiState, and it turns clicks and failures into events. uiState is a StateFlow the
 * screen reads continuously, while events carries one-time actions. Each failure is converted with
 * AppError.from, stored in the state and also emitted as ShowError.
 */
package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SavedSearchListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SearchRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(SavedSearchListUiState())
    val uiState: StateFlow<SavedSearchListUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * events emitted while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<SavedSearchListEvent>()
    val events: SharedFlow<SavedSearchListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            repository.observeSearches()
                .catch { throwable ->
                    val error = AppError.from(context, throwable)
                    _uiState.update { it.copy(isLoading = false, error = error) }
                    _events.emit(SavedSearchListEvent.ShowError(error))
                }
                .collect { searches ->
                    _uiState.update { it.copy(searches = searches, isLoading = false) }
                }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onSearchClick(id: java.util.UUID) {
        viewModelScope.launch {
            _events.emit(SavedSearchListEvent.LoadSearch(id))
        }
    }

    /**
     * A successful deletion reaches the list only through the observed stream; a failure is
     * reported like a stream failure but leaves isLoading untouched.
     */
    fun onDeleteSearch(id: java.util.UUID) {
        viewModelScope.launch {
            try {
                repository.delete(id)
            } catch (throwable: Throwable) {
                val error = AppError.from(context, throwable)
                _uiState.update { it.copy(error = error) }
                _events.emit(SavedSearchListEvent.ShowError(error))
            }
        }
    }
}
