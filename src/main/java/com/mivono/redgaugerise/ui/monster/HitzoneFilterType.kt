package com.mivono.redgaugerise.ui.monster

import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.model.WeaponElement

/** The five Hitzone-browser filter cases, one per element hitzone. */
enum class HitzoneFilterType {
    Fire,
    Water,
    Ice,
    Thunder,
    Dragon;

    /**
     * Exhaustive mapping, so adding a case fails to compile until it names its WeaponElement.
     */
    val weaponElement: WeaponElement
        get() = when (this) {
            Fire -> WeaponElement.Fire
            Water -> WeaponElement.Water
            Ice -> WeaponElement.Ice
            Thunder -> WeaponElement.Thunder
            Dragon -> WeaponElement.Dragon
        }

    /**
     * Every case is an element, so this is always true; the when stays exhaustive for new cases.
     */
    val isElement: Boolean
        get() = when (this) {
            Fire, Water, Ice, Thunder, Dragon -> true
        }

    /** This case's hitzone value for one part. */
    fun value(hitzone: MonsterHitzone): Int = when (this) {
        Fire -> hitzone.fire
        Water -> hitzone.water
        Ice -> hitzone.ice
        Thunder -> hitzone.thunder
        Dragon -> hitzone.dragon
    }

    /**
     * Both lists follow declaration order, so reordering the cases changes the filter bar and
     * breaks best-element ties.
     */
    companion object {
        /** The filter-bar order. */
        val filterCases = entries

        /** Element cases, for best-element ranking. */
        val elementOrder = entries
    }
}
