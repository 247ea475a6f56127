/*
 * Describes one exported build for kotlinx serialization; every field but name defaults to null or
 * an empty list, and two getters merge paired fields.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class ExportBuild(
  val name: String,
  val weaponName: String? = null,
  val quriousWeapon: ExportQuriousWeapon? = null,
  val helmName: String? = null,
  val chestName: String? = null,
  val armName: String? = null,
  val waistName: String? = null,
  val legName: String? = null,
  val charm: ExportCharm? = null,
  val decorations: List<CompactDecoration> = emptyList(),
  val rampageDecorations: List<CompactRampageDecoration> = emptyList(),
  val quriousArmors: List<ExportQuriousArmor> = emptyList(),
  val catalogWeaponName: String? = null,
  val augmentedWeapon: ExportQuriousWeapon? = null,
  val charmName: String? = null,
) {
  /**
   * Uses weaponName unless it is null, then falls back to catalogWeaponName.
   */
  val resolvedWeaponName: String?
    get() = weaponName ?: catalogWeaponName

  /**
   * Same rule: quriousWeapon first, augmentedWeapon only when it is null.
   */
  val resolvedQuriousWeapon: ExportQuriousWeapon?
    get() = quriousWeapon ?: augmentedWeapon
}
