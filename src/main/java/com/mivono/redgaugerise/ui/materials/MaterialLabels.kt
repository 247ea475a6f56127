/*
 * Maps material source kinds and raw category keys to localized display strings; each function
 * picks a string resource in a when and resolves it with stringResource, so both must be called
 * from a composable.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MaterialSourceKind

/**
 * The when covers every MaterialSourceKind with no else, so adding a new kind stops compilation
 * until it gets a label here.
 */
@Composable
fun materialSourceLabel(source: MaterialSourceKind): String = stringResource(
    when (source) {
        MaterialSourceKind.Monster -> R.string.material_source_monster
        MaterialSourceKind.Quest -> R.string.material_source_quest
        MaterialSourceKind.Gathering -> R.string.material_gathering
        MaterialSourceKind.Shop -> R.string.material_shop
        MaterialSourceKind.Combination -> R.string.material_combination
        MaterialSourceKind.Anomaly -> R.string.material_anomaly_research
        MaterialSourceKind.Meowcenaries -> R.string.material_meowcenaries
        MaterialSourceKind.Argosy -> R.string.material_argosy
        MaterialSourceKind.Exchange -> R.string.material_filter_exchange
    }
)

/**
 * Keys match exactly and case-sensitively; any other string, such as "material" or an unknown key,
 * falls back to the misc label.
 */
@Composable
fun materialCategoryLabel(category: String): String = stringResource(
    when (category) {
        "Material" -> R.string.craft_materials
        "Tool" -> R.string.material_category_tools
        "Consume" -> R.string.material_category_items
        "Bottle" -> R.string.material_category_coatings
        "Bullet" -> R.string.material_category_ammo
        "Antique" -> R.string.material_category_relics
        "CarryPayOff" -> R.string.material_category_delivery
        "PayOff" -> R.string.material_category_account
        "OffcutsMaterial" -> R.string.material_category_scraps
        else -> R.string.material_category_misc
    }
)
