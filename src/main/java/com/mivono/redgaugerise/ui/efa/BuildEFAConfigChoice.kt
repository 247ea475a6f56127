package com.mivono.redgaugerise.ui.efa

import java.util.UUID

/**
 * Value of the EFA config picker: either [None] or one specific [Config].
 */
sealed interface BuildEFAConfigChoice {
    val label: String
    data object None : BuildEFAConfigChoice {
        /**
         * None has no config to name, so the picker shows an empty label.
         */
        override val label: String = ""
    }
    /**
     * The id identifies the config, and the label is only the text shown for it.
     */
    data class Config(val id: UUID, override val label: String) : BuildEFAConfigChoice
}
