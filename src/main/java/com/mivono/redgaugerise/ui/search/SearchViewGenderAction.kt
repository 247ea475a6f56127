/*
 * Exposes the view model's gender-change handler as a callback taking a Gender.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.Gender

internal class SearchViewGenderAction(
    private val viewModel: SearchViewModel,
) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        viewModel.onGenderChange(gender)
    }
}
