package com.mivono.redgaugerise.model

/**
 * Maps a resistance type to its field; the exhaustive when makes a new ResistanceType a compile
 * error here.
 */
fun Armor.resistance(type: ResistanceType): Int = when (type) {
    ResistanceType.Fire -> fireResistance
    ResistanceType.Water -> waterResistance
    ResistanceType.Ice -> iceResistance
    ResistanceType.Thunder -> thunderResistance
    ResistanceType.Dragon -> dragonResistance
}
