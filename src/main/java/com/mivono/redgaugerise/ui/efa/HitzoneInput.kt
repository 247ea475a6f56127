package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.R

/** Hitzone categories that can be entered, each with its label resource. */
internal enum class HitzoneInput(val labelRes: Int) {
    /**
     * Declaration order is the order of the entries, so reordering changes ordinal and values().
     */
    Sever(R.string.hitzone_sever), Blunt(R.string.hitzone_blunt),
    Shot(R.string.hitzone_shot), Fire(R.string.hitzone_fire), Water(R.string.hitzone_water),
    Ice(R.string.hitzone_ice), Thunder(R.string.hitzone_thunder), Dragon(R.string.hitzone_dragon),
}
