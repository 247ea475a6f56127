/*
 * Holds the inventory screen's fixed pieces of composable content, such as icons, labels, dialog
 * titles, messages and button texts. Each piece is built once as a lambda stored in a property of
 * one singleton object. Because each property is set once when the object is first loaded, every
 * read returns the same lambda instance. A screen passing one into a slot, such as an icon, title
 * or button content, therefore hands over an unchanged reference on each recomposition. The
 * lambdas capture no state; string resources and theme values are resolved only when they run
 * inside composition, so locale and theme changes still show.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FileOpen
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.SaveAlt
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.QuriousArmorIcon
import com.mivono.redgaugerise.ui.components.QuriousWeaponIcon

object ComposableSingletonsInventoryView {
    // This object caches the composable lambda functions from InventoryView.kt.

    val lambda_557208730: @Composable () -> Unit = {
        Icon(Icons.Outlined.MoreHoriz, contentDescription = stringResource(R.string.action_more_options))
    }
        /**
         * JvmName sets the getter name that JVM callers link against, so renaming the Kotlin
         * property leaves that name unchanged, while editing the annotation changes it.
         */
        @JvmName("getLambda\$_557208730\$app")
        get

    val lambda_1695851030: @Composable () -> Unit = {
        Text(stringResource(R.string.action_lock_all))
    }
        @JvmName("getLambda\$1695851030\$app")
        get

    val lambda_702622606: @Composable () -> Unit = {
        Text(stringResource(R.string.backup_export))
    }
        @JvmName("getLambda\$702622606\$app")
        get

    val lambda_1204065520: @Composable () -> Unit = {
        Icon(Icons.Outlined.FileOpen, contentDescription = null)
    }
        @JvmName("getLambda\$_1204065520\$app")
        get

    val lambda_2091081549: @Composable () -> Unit = {
        Text(stringResource(R.string.backup_import))
    }
        @JvmName("getLambda\$2091081549\$app")
        get

    val lambda_685836337: @Composable () -> Unit = {
        Text(stringResource(R.string.common_settings))
    }
        @JvmName("getLambda\$_685836337\$app")
        get

    val lambda_810368359: @Composable () -> Unit = {
        Icon(Icons.Outlined.Lock, contentDescription = null)
    }
        @JvmName("getLambda\$_810368359\$app")
        get

    val lambda_1702442833: @Composable () -> Unit = {
        Icon(Icons.Outlined.SaveAlt, contentDescription = null)
    }
        @JvmName("getLambda\$1702442833\$app")
        get

    val lambda_313983890: @Composable () -> Unit = {
        Icon(Icons.Outlined.Settings, contentDescription = null)
    }
        @JvmName("getLambda\$313983890\$app")
        get

    val lambda_1609499443: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_unlock_all))
    }
        @JvmName("getLambda\$1609499443\$app")
        get

    /**
     * Hint text inset by 32dp at start and end and 4dp from the top. Its colour and typography are
     * read from MaterialTheme each time it composes, so they follow the current theme.
     */
    val lambda_1517073171: @Composable () -> Unit = {
        Text(
            stringResource(R.string.inventory_search_uses_unlocked),
            modifier = Modifier.padding(start = 32.dp, top = 4.dp, end = 32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
        @JvmName("getLambda\$1517073171\$app")
        get

    /**
     * 24dp matches the default size of the Material Icon composable, so these custom icons line up
     * with the outlined icons above.
     */
    val lambda_1703519849: @Composable () -> Unit = {
        QuriousWeaponIcon(WeaponType.GreatSword, size = 24.dp)
    }
        @JvmName("getLambda\$1703519849\$app")
        get

    val lambda_1389310456: @Composable () -> Unit = {
        QuriousArmorIcon(ArmorPart.Helm, size = 24.dp)
    }
        @JvmName("getLambda\$_1389310456\$app")
        get

    /**
     * Title and message for the unlock-all confirmation are separate lambdas, so each fills its
     * own slot.
     */
    val lambda_1746579650: @Composable () -> Unit = {
        Text(stringResource(R.string.inventory_unlock_all_title))
    }
        @JvmName("getLambda\$_1746579650\$app")
        get

    val lambda_2133340061: @Composable () -> Unit = {
        Text(stringResource(R.string.inventory_unlock_all_message))
    }
        @JvmName("getLambda\$2133340061\$app")
        get

    val lambda_105912027: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_unlock_all))
    }
        @JvmName("getLambda\$_105912027\$app")
        get

    val lambda_936007197: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_cancel))
    }
        @JvmName("getLambda\$_936007197\$app")
        get

    val lambda_823613429: @Composable () -> Unit = {
        Text(stringResource(R.string.inventory_lock_all_title))
    }
        @JvmName("getLambda\$823613429\$app")
        get

    val lambda_1394842772: @Composable () -> Unit = {
        Text(stringResource(R.string.inventory_lock_all_message))
    }
        @JvmName("getLambda\$1394842772\$app")
        get

    val lambda_1252201500: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_lock_all))
    }
        @JvmName("getLambda\$1252201500\$app")
        get

    /**
     * Each Cancel label is its own instance even though it renders the same text as the others.
     * Changing one leaves the others as they are.
     */
    val lambda_1900307110: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_cancel))
    }
        @JvmName("getLambda\$_1900307110\$app")
        get

    val lambda_1926980990: @Composable () -> Unit = {
        Text(stringResource(R.string.backup_import_title))
    }
        @JvmName("getLambda\$_1926980990\$app")
        get

    val lambda_658148997: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_cancel))
    }
        @JvmName("getLambda\$658148997\$app")
        get

    /**
     * Merge and Replace labels use the same RowScope type as Cancel, so any of them fits a button
     * content slot.
     */
    val lambda_1901845358: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_merge))
    }
        @JvmName("getLambda\$1901845358\$app")
        get

    val lambda_830024883: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_replace))
    }
        @JvmName("getLambda\$_830024883\$app")
        get
}
