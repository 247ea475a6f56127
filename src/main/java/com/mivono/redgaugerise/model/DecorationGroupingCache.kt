package com.mivono.redgaugerise.model

/** Caches the decoration regrouping for the current loadout. */
internal class DecorationGroupingCache {
  private var source: Loadout? = null
  private var grouped: Loadout? = null

  fun get(loadout: Loadout?): Loadout? {
    // Relies on Loadout equality, so an equal loadout reuses the cached grouping and a null
    // loadout caches null.
    if (loadout != source) {
      source = loadout
      grouped = loadout?.groupedDecorations()
    }
    return grouped
  }
}
