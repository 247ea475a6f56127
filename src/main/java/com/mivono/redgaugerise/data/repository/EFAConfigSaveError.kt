/*
 * Sealed RuntimeException for EFA config saves; NameTaken carries the clashing name.
 */
package com.mivono.redgaugerise.data.repository

sealed class EFAConfigSaveError : RuntimeException() {
    data class NameTaken(val name: String) : EFAConfigSaveError()
}
