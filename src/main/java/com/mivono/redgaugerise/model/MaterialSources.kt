package com.mivono.redgaugerise.model

/**
 * A material together with every known way of obtaining it.
 */
data class MaterialSources(
    val material: Material,
    val hunting: List<HuntingSource>,
    val monsters: List<MonsterSource>,
    val anomalyResearch: List<AnomalySource>,
    val gathering: List<GatheringSource>,
    val meowcenaries: List<GatheringSource>,
    val combinations: List<CombinationSource>,
    val argosyQuantity: Int?,
) {
    /** True when there is no description, no source entry and no price. */
    val isEmpty: Boolean
        get() = material.localizedDescription.isBlank() &&
            hunting.isEmpty() && monsters.isEmpty() && anomalyResearch.isEmpty() &&
            gathering.isEmpty() && meowcenaries.isEmpty() && combinations.isEmpty() &&
            argosyQuantity == null &&
            material.shopPrice == null && material.pointPrice == null
}
