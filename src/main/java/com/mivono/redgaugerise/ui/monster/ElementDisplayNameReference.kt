/*
 * Wraps a MonsterBrowserViewModel as a one-argument function object that turns a WeaponElement
 * into its display name by forwarding to elementDisplayName.
 */
package com.mivono.redgaugerise.ui.monster

import com.mivono.redgaugerise.model.WeaponElement
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ElementDisplayNameReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        MonsterBrowserViewModel::class.java,
        "elementDisplayName",
        "elementDisplayName(Lcom/mivono/redgaugerise/model/WeaponElement;)Ljava/lang/String;",
        0
    ), Function1<WeaponElement, Any?> {
    /**
     * The receiver is cast on every call, so it must be a MonsterBrowserViewModel.
     */
    override fun invoke(element: WeaponElement): String =
        (receiver as MonsterBrowserViewModel).elementDisplayName(element)
}
