/*
 * Wraps a MonsterBrowserViewModel as a one-argument function that maps a species string to its
 * display name via displayNameForSpecies.
 */
package com.mivono.redgaugerise.ui.monster

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SpeciesDisplayNameReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        MonsterBrowserViewModel::class.java,
        "displayNameForSpecies",
        "displayNameForSpecies(Ljava/lang/String;)Ljava/lang/String;",
        0
    ), Function1<String, Any?> {
    /**
     * Casts the receiver on each call, so it must be a MonsterBrowserViewModel.
     */
    override fun invoke(species: String): String =
        (receiver as MonsterBrowserViewModel).displayNameForSpecies(species)
}
