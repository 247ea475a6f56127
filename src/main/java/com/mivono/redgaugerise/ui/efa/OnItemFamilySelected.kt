/*
 * Exposes onItemFamilySelected as a callback taking the family list and an optional selected
 * family, both forwarded unchanged.
 */
package com.mivono.redgaugerise.ui.efa

internal class OnItemFamilySelected(
    private val viewModel: EFAConfigEditorViewModel,
) : (List<String>, String?) -> Unit {
    override fun invoke(families: List<String>, family: String?) =
        viewModel.onItemFamilySelected(families, family)
}
