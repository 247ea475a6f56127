package com.mivono.redgaugerise.model

/**
 * Breakdown of the raw and element damage computation.
 */
data class EFABreakdown(
    // Raw damage
    var rawBase: Double = 0.0,
    val rawFlat: MutableList<EFAContribution> = mutableListOf(),
    val rawMultipliers: MutableList<EFAContribution> = mutableListOf(),
    val rawPostTruncMultipliers: MutableList<EFAContribution> = mutableListOf(),
    val affinityFlat: MutableList<EFAContribution> = mutableListOf(),
    val critFlat: MutableList<EFAContribution> = mutableListOf(),

    // Element damage
    var elementBase: Double = 0.0,
    val elementMultipliers: MutableList<EFAContribution> = mutableListOf(),
    val elementFlat: MutableList<EFAContribution> = mutableListOf(),
    val critElementFlat: MutableList<EFAContribution> = mutableListOf(),

    // Formula-level components for raw (efr) and element (efe)
    val efrComponents: MutableList<EFAFormulaComponent> = mutableListOf(),
    val efeComponents: MutableList<EFAFormulaComponent> = mutableListOf()
) {
    /**
     * Sums each flat contribution's effectiveFlatValue; an empty list gives 0.0, so a breakdown
     * with no flat bonuses adds nothing to raw.
     */
    val rawFlatSum: Double
        get() = rawFlat.sumOf { it.effectiveFlatValue }

    /**
     * Zero when no affinity contributions are listed; how uptime scales each entry is decided by
     * effectiveFlatValue, not here.
     */
    val affinityFlatSum: Double
        get() = affinityFlat.sumOf { it.effectiveFlatValue }

    /**
     * Crit flats are kept apart from rawFlat so they can be applied only on critical hits.
     */
    val critFlatSum: Double
        get() = critFlat.sumOf { it.effectiveFlatValue }

    /**
     * Element flats sum the same way as raw flats; element multipliers are folded separately in
     * elementMultiplierProduct.
     */
    val elementFlatSum: Double
        get() = elementFlat.sumOf { it.effectiveFlatValue }

    /** Product of all raw multipliers, each weighted by its uptime. */
    val rawMultiplierProduct: Double
        get() = rawMultipliers.fold(1.0) { acc, c ->
            if (c.kind is EFAContribution.Kind.Multiplier) acc * (1.0 + (c.kind.value - 1.0) * c.uptime)
            else acc
        }

    /** Product of all raw post-truncation multipliers, each weighted by its uptime. */
    val rawPostTruncMultiplierProduct: Double
        get() = rawPostTruncMultipliers.fold(1.0) { acc, c ->
            if (c.kind is EFAContribution.Kind.Multiplier) acc * (1.0 + (c.kind.value - 1.0) * c.uptime)
            else acc
        }

    /** Product of all element multipliers, each weighted by its uptime. */
    val elementMultiplierProduct: Double
        get() = elementMultipliers.fold(1.0) { acc, c ->
            if (c.kind is EFAContribution.Kind.Multiplier) acc * (1.0 + (c.kind.value - 1.0) * c.uptime)
            else acc
        }
}
