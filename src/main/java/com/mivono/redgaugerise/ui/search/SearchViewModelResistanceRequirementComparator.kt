/*
 * Orders ResistanceRequirement values by the declaration order of their resistance enum constant.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ResistanceRequirement

internal val resistanceRequirementComparator = compareBy<ResistanceRequirement> { it.resistance.ordinal }
