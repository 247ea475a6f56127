/*
 * Same forwarding as SearchViewGenderAction: passes the Gender to the view model's gender-change
 * handler.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.Gender

internal class WideSearchGenderAction(
    private val viewModel: SearchViewModel
) : (Gender) -> Unit {
    override fun invoke(gender: Gender) {
        viewModel.onGenderChange(gender)
    }
}
