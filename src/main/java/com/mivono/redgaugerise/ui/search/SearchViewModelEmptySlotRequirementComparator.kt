/*
 * Sorts EmptySlotRequirement values by ascending level, so lower levels come first.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EmptySlotRequirement

internal val emptySlotRequirementComparator = compareBy<EmptySlotRequirement> { it.level }
