/*
 * Plain data for one tab: the route it opens, a set of route classes, a string-resource label id
 * and a composable icon taking a Boolean.
 */
package com.mivono.redgaugerise.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

import com.mivono.redgaugerise.ui.navigation.Route

import kotlin.reflect.KClass

internal data class TabSpec(
    val route: Route,
    val routeClasses: Set<KClass<out Route>>,
    @param:StringRes val labelRes: Int,
    val icon: @Composable (Boolean) -> Unit,
)
