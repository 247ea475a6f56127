/*
 * Builds the craft detail state once, during construction, from the "kind" and "name" navigation
 * arguments in the saved state. The kind picks which database lookups run. Weapon crafts keep
 * their header, zenny, parent and category. Decorations, rampage decorations and armor give at
 * most one recipe. The title falls back to the raw name when the item lookup returns null. The
 * flow is only assigned in init, so collectors see a single final state.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.MaterialQuantity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class CraftDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Both arguments are required; a missing key makes checkNotNull throw IllegalStateException
     * while the view model is being created.
     */
    private val kind: String = checkNotNull(savedStateHandle["kind"])
    private val name: String = checkNotNull(savedStateHandle["name"])

    private val _uiState = MutableStateFlow(CraftDetailUiState())
    val uiState: StateFlow<CraftDetailUiState> = _uiState.asStateFlow()

    init {
        when (kind) {
            "weapon" -> {
                // The weapon is looked up only for its localized title; the recipes come from a
                // separate craft query for the same name.
                val weapon = gameDb.weapon(name)
                _uiState.value = CraftDetailUiState(
                    title = weapon?.localizedName ?: name,
                    recipes = gameDb.weaponCrafts(name).map { c ->
                        CraftRecipe(c.kind, c.zenny, c.parent, c.category, c.materials)
                    },
                )
            }

            "decoration" -> {
                val decoration = gameDb.decoration(name)
                _uiState.value = CraftDetailUiState(
                    title = decoration?.localizedName ?: name,
                    recipes = materialsOnly(gameDb.decorationCraftMaterials(name)),
                )
            }

            "armor" -> {
                val armor = gameDb.armor(name)
                // Armor has at most one craft, so a null result means no recipes rather than an
                // error.
                val craft = gameDb.armorCraft(name)
                _uiState.value = CraftDetailUiState(
                    title = armor?.localizedName ?: name,
                    recipes = if (craft != null) {
                        // The single armor craft keeps its zenny cost but has no header, parent or
                        // category.
                        listOf(CraftRecipe(null, craft.zenny, null, null, craft.materials))
                    } else {
                        emptyList()
                    },
                )
            }

            "rampage-decoration" -> {
                val decoration = gameDb.rampageDecoration(name)
                _uiState.value = CraftDetailUiState(
                    title = decoration?.localizedName ?: name,
                    recipes = materialsOnly(gameDb.rampageDecorationCraftMaterials(name)),
                )
            }

            else -> {
                // Unrecognized kinds show just the name with no recipes.
                _uiState.value = CraftDetailUiState(title = name)
            }
        }
    }
    /**
     * Wraps a bare material list as one recipe with zero zenny and no header, parent or category.
     * An empty list gives no recipes instead of one recipe with no materials.
     */
    private fun materialsOnly(materials: List<MaterialQuantity>): List<CraftRecipe> =
        if (materials.isEmpty()) emptyList() else listOf(CraftRecipe(null, 0, null, null, materials))
}
