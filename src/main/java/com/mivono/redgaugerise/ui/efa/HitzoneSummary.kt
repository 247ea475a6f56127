package com.mivono.redgaugerise.ui.efa

/** Summary of the current hitzone input. */
sealed interface HitzoneSummary {
    /**
     * NotSet means nothing has been entered, which is distinct from Custom.
     */
    data object NotSet : HitzoneSummary
    data object Custom : HitzoneSummary
    data class Text(val value: String) : HitzoneSummary
}
