/*
 * Has the same two cases as EFAConfigChoice but is private, so only code in this file can refer to
 * it.
 */
package com.mivono.redgaugerise.ui.search

import java.util.UUID

private sealed interface EFAConfigOption {
    val label: String

    data object None : EFAConfigOption {
        override val label: String = ""
    }

    data class Config(val id: UUID, override val label: String) : EFAConfigOption
}
