/*
 * Sealed RuntimeException for build saves; NameTaken carries the clashing name.
 */
package com.mivono.redgaugerise.data.repository

sealed class BuildSaveError : RuntimeException() {
    data class NameTaken(val name: String) : BuildSaveError()
}
