package com.mivono.redgaugerise.ui.inventory

import java.util.Locale

/**
 * Bonus names and skill names, plus the lowercased skill names for
 * case-insensitive skill lookups.
 */
internal data class BonusNames(
    val names: List<String>,
    val skillNames: List<String>,
) {
    /**
     * Lowercased with Locale.ROOT so lookups don't change with the device locale; duplicates
     * collapse.
     */
    val skillKeys: Set<String> = skillNames.mapTo(HashSet()) { it.lowercase(Locale.ROOT) }
}
