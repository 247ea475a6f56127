/*
 * A picker entry: either no EFA configuration, with an empty label, or one configuration's id and
 * label.
 */
package com.mivono.redgaugerise.ui.search

import java.util.UUID

internal sealed interface EFAConfigChoice {
    val label: String

    data object None : EFAConfigChoice {
        override val label: String = ""
    }

    data class Config(val id: UUID, override val label: String) : EFAConfigChoice
}
