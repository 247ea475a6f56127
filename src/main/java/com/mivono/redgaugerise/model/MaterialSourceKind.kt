/*
 * Enumerates nine kinds of material source as plain constants.
 */
package com.mivono.redgaugerise.model

enum class MaterialSourceKind {
    Monster,
    Quest,
    Gathering,
    Shop,
    Combination,
    Anomaly,
    Meowcenaries,
    Argosy,
    Exchange,
}
