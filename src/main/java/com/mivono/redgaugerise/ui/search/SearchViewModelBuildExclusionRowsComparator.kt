/*
 * Orders pairs by their Int first element in ascending order, ignoring the second value.
 */
package com.mivono.redgaugerise.ui.search

internal val buildExclusionRowsComparator = compareBy<Pair<Int, *>> { it.first }
