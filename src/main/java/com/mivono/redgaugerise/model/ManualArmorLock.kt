package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * User-chosen armor lock for one slot: a specific armor to pin, or
 * Self ({@link LockedArmor.Self} — keep the loaded save's own piece).
 */
@Serializable
data class ManualArmorLock(
    val part: ArmorPart,
    /** Pinned piece, or [LockedArmor.Self] to keep the loaded save's own piece. */
    val armor: LockedArmor,
) {
    /** Lock by a base armor's name. */
    constructor(part: ArmorPart, armorName: String) : this(part, LockedArmor.Base(armorName))

    /** The id of the locked armor. */
    val armorName: String get() = armor.id
}
