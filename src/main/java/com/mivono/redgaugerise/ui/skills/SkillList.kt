package com.mivono.redgaugerise.ui.skills

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.FormatListNumbered
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon

// Overflow menu button icon
internal val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.action_more_options))
}

// Label of the "display levels" menu entry
internal val displayLevelsText: @Composable () -> Unit = {
    Text(stringResource(R.string.skills_display_levels))
}

// Leading icon of the "display levels" menu entry
internal val displayLevelsIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.FormatListNumbered, contentDescription = null)
}

// Shows the weapon type icon, or nothing when no type is given
internal val weaponTypeIconContent: @Composable (WeaponType?) -> Unit = { type ->
    if (type != null) {
        // A null type draws nothing, so this slot takes no space and callers need no separate null
        // check. The fixed 20.dp size keeps every icon drawn through this lambda the same size,
        // whatever the default size of WeaponTypeIcon is.
        WeaponTypeIcon(type, size = 20.dp)
    }
}
