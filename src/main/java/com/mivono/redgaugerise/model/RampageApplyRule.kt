/*
 * Parses rule identifiers with fromRaw and uses appliesTo to decide whether a rule holds for a
 * WeaponElement. An unrecognized string becomes None, which matches every element.
 */
package com.mivono.redgaugerise.model

enum class RampageApplyRule(
    val rawValue: String,
) {
    None("None"),
    ElementNone("ElementNone"),
    ElementFire("ElementFire"),
    ElementWater("ElementWater"),
    ElementIce("ElementIce"),
    ElementThunder("ElementThunder"),
    ElementDragon("ElementDragon"),
    ElementPoison("ElementPoison"),
    ElementParalyze("ElementParalyze"),
    ElementSleep("ElementSleep"),
    ElementBomb("ElementBomb"),
    ElementFirstGroup("ElementFirstGroup"),
    ElementNotEqualMain("ElementNotEqualMain"),
    NarwaSeries("NarwaSeries"),
    IbushiSeries("IbushiSeries"),
    CanEquipTargetBottle("CanEquipTargetBottle"),
    ;

    /**
     * The when has no else branch, so adding an entry without a case here fails to compile.
     */
    fun appliesTo(element: WeaponElement): Boolean =
        when (this) {
            None -> true
            ElementNone -> element == WeaponElement.None
            ElementFire -> element == WeaponElement.Fire
            ElementWater -> element == WeaponElement.Water
            ElementIce -> element == WeaponElement.Ice
            ElementThunder -> element == WeaponElement.Thunder
            ElementDragon -> element == WeaponElement.Dragon
            ElementPoison -> element == WeaponElement.Poison
            ElementParalyze -> element == WeaponElement.Paralysis
            ElementSleep -> element == WeaponElement.Sleep
            ElementBomb -> element == WeaponElement.Blast
            // Matches only the five listed elements. For example, Ice gives true and Poison gives
            // false.
            ElementFirstGroup ->
                setOf(
                    WeaponElement.Fire,
                    WeaponElement.Water,
                    WeaponElement.Ice,
                    WeaponElement.Thunder,
                    WeaponElement.Dragon,
                ).contains(element)

            // Matches only Poison, Paralysis, Sleep and Blast, so this rule and ElementFirstGroup
            // never both hold for one element.
            ElementNotEqualMain ->
                setOf(
                    WeaponElement.Poison,
                    WeaponElement.Paralysis,
                    WeaponElement.Sleep,
                    WeaponElement.Blast,
                ).contains(element)

            // These ignore the element: NarwaSeries always matches, while IbushiSeries and
            // CanEquipTargetBottle never do.
            NarwaSeries -> true
            IbushiSeries, CanEquipTargetBottle -> false
        }

    companion object {
        /**
         * Matching is exact and case-sensitive. "ElementFire" yields ElementFire, but
         * "elementfire" yields None.
         */
        fun fromRaw(value: String): RampageApplyRule =
            entries.firstOrNull { it.rawValue == value } ?: None
    }
}
