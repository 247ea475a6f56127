/*
 * Exposes armorSetListKey as one shared function object for keying list rows.
 */
package com.mivono.redgaugerise.ui.inventory

private object ArmorSetListKeySelector : (ArmorSetListEntry) -> String {
    override fun invoke(value: ArmorSetListEntry): String = armorSetListKey(value)
}
