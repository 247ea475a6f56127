/*
 * Sealed exception type for failures when saving a search; NameTaken carries the conflicting name.
 */
package com.mivono.redgaugerise.data.repository

sealed class SearchSaveError : RuntimeException() {
    data class NameTaken(val name: String) : SearchSaveError()
}
