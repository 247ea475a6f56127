/*
 * Holds one exclusion row: its key, shown title, icon and target item.
 */
package com.mivono.redgaugerise.ui.search

data class ExclusionRowData(
    val key: String,
    val title: String,
    val icon: ExclusionRowIcon,
    val target: ExclusionRowTarget,
)
