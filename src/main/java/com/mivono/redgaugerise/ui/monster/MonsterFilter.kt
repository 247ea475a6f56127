package com.mivono.redgaugerise.ui.monster

import com.mivono.redgaugerise.model.MonsterStatus

/** One filter-bar selection: a Hitzone case OR a weakness status. */
sealed interface MonsterFilter {
    /**
     * A Hitzone selection and a Status selection are exclusive, so only one filter applies at a
     * time.
     */
    data class Hitzone(val type: HitzoneFilterType) : MonsterFilter
    data class Status(val status: MonsterStatus) : MonsterFilter
}
