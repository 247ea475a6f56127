/*
 * Lists the orders result rows can be sorted by, each with an optional resistance type and a
 * string form for storing the choice.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ResistanceType

enum class LoadoutSortOrder(val resistanceType: ResistanceType?, val storedValue: String) {
    Slots(null, "Slots"),
    EFA(null, "EFA"),
    Defense(null, "Defense"),
    ExtraSkillLevels(null, "Extra Skill Levels"),
    FireResistance(ResistanceType.Fire, "Fire Resistance"),
    WaterResistance(ResistanceType.Water, "Water Resistance"),
    IceResistance(ResistanceType.Ice, "Ice Resistance"),
    ThunderResistance(ResistanceType.Thunder, "Thunder Resistance"),
    DragonResistance(ResistanceType.Dragon, "Dragon Resistance"),
    LowestResistance(null, "Lowest Resistance");

    companion object {
        /**
         * This needs an exact match with a stored string; null, or any string that no entry uses,
         * gives EFA.
         */
        fun fromStoredValue(value: String?): LoadoutSortOrder {
            return entries.firstOrNull { it.storedValue == value } ?: EFA
        }
    }
}
