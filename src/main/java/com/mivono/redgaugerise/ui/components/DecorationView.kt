/*
 * Builds one decoration row from DecorationContentRow: the slot-level icon, the localized name,
 * optional craft and favorite buttons, trailing content and the skill list. Favorite state stays
 * with the caller.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Decoration

@Composable
fun DecorationView(
    decoration: Decoration,
    modifier: Modifier = Modifier,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    onCraftClick: (() -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    DecorationContentRow(
        localizedName = decoration.localizedName,
        modifier = modifier,
        icon = { DecorationIcon(slotLevel = decoration.slotLevel) },
        actions = {
            if (onCraftClick != null) {
                // Only added when a craft callback is passed; the decoration name is appended so
                // screen readers can tell rows apart.
                CraftInfoButton(
                    onClick = onCraftClick,
                    contentDescription = stringResource(R.string.craft_recipe) + ": " + decoration.localizedName
                )
            }
            if (onToggleFavorite != null) {
                // The label names the action a tap would do: remove when already a favorite, add
                // otherwise.
                FavoriteButton(
                    isFavorite = isFavorite,
                    onClick = onToggleFavorite,
                    contentDescription = stringResource(
                        if (isFavorite) R.string.action_remove_from_favorites else R.string.action_add_to_favorites
                    ) + ": " + decoration.localizedName
                )
            }
        },
        trailingContent = trailingContent
    ) {
        // One SkillLevelView for each skill, in list order.
        decoration.skills.forEach { SkillLevelView(it) }
    }
}
