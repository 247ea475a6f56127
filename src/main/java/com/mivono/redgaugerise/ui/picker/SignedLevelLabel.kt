/*
 * Exposes signedLevelLabel as a reusable function object that maps a level to its label.
 */
package com.mivono.redgaugerise.ui.picker

object SignedLevelLabel : (Int) -> String {
    override fun invoke(level: Int): String =
        signedLevelLabel(level)
}
