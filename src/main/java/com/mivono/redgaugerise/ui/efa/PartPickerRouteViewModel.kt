/*
 * Exposes the PartPicker route's monster name, decoded once from the saved state when the view
 * model is built and fixed for its lifetime.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

import com.mivono.redgaugerise.ui.navigation.Route

import javax.inject.Inject

/** 从 PartPicker 路由参数读取 monsterName。 */
class PartPickerRouteViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
    ) : ViewModel() {
        val monsterName: String = savedStateHandle.toRoute<Route.PartPicker>().monsterName
    }
