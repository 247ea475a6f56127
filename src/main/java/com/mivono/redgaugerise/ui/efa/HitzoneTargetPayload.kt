/*
 * Converts between HitzoneTarget and a flat serializable payload in both directions: from() copies
 * each value out of the target's Hitzones, and toTarget() rebuilds a Hitzones from the same
 * fields. The two mappings mirror each other field by field, so a new hitzone value needs adding
 * to the constructor and both functions. The zero and false defaults let a payload decode when
 * those fields are absent.
 */
package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Hitzones
import kotlinx.serialization.Serializable

/**
 * Serializable form of a [HitzoneTarget]: the monster and part names plus the part's hitzone
 * values, stun and wounded flag, flattened into plain fields.
 */
@Serializable
data class HitzoneTargetPayload(
    val monsterName: String?,
    val partName: String?,
    val sever: Int = 0,
    val blunt: Int = 0,
    val shot: Int = 0,
    val fire: Int = 0,
    val water: Int = 0,
    val ice: Int = 0,
    val thunder: Int = 0,
    val dragon: Int = 0,
    val stun: Int = 0,
    val isWoundedPart: Boolean = false,
) {
    /**
     * Builds a new HitzoneTarget; the nullable monster and part names pass through as they are.
     */
    fun toTarget() = HitzoneTarget(
        monsterName = monsterName,
        partName = partName,
        hitzones = Hitzones(
            sever = sever, blunt = blunt, shot = shot,
            fire = fire, water = water, ice = ice,
            thunder = thunder, dragon = dragon, stun = stun,
        ),
        isWoundedPart = isWoundedPart,
    )

    companion object {
        // Reads all nine hitzone values plus the names and wounded flag, so calling from() then
        // toTarget() carries each of them over unchanged.
        fun from(target: HitzoneTarget) = HitzoneTargetPayload(
            monsterName = target.monsterName,
            partName = target.partName,
            sever = target.hitzones.sever,
            blunt = target.hitzones.blunt,
            shot = target.hitzones.shot,
            fire = target.hitzones.fire,
            water = target.hitzones.water,
            ice = target.hitzones.ice,
            thunder = target.hitzones.thunder,
            dragon = target.hitzones.dragon,
            stun = target.hitzones.stun,
            isWoundedPart = target.isWoundedPart,
        )
    }
}
