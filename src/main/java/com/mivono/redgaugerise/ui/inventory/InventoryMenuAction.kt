/*
 * One menu entry's label, icon and click callback; enabled unless set otherwise.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.ui.graphics.vector.ImageVector

data class InventoryMenuAction(
    val label: String,
    val onClick: () -> Unit,
    val icon: ImageVector,
    val enabled: Boolean = true
)
