/*
 * Lists the picker's two pages, so ordinal gives Weapon 0 and Qurious 1.
 */
package com.mivono.redgaugerise.ui.picker

internal enum class WeaponPickerPage {
    Weapon,
    Qurious,
}
