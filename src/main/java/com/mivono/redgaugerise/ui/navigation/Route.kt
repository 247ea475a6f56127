/*
 * Defines every navigable destination as one sealed hierarchy of serializable values. Screens that
 * need no input are data objects, so each is a single shared instance. Screens that need input are
 * data classes whose constructor properties are the arguments encoded along with the destination.
 * Nullable or defaulted properties let callers build a destination without supplying those
 * arguments.
 */
package com.mivono.redgaugerise.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed and every implementation is nested here, a when over a Route can
 * be exhaustive; adding a destination makes when expressions without an else branch stop compiling
 * until the new case is handled.
 */
sealed interface Route {
    @Serializable data object Builds : Route
    @Serializable data object BuildPicker : Route
    @Serializable data class BuildDetail(val id: String) : Route
    @Serializable data object Search : Route
    @Serializable data object SavedSearchList : Route
    @Serializable data object SearchTutorial : Route
    @Serializable data object Skills : Route
    @Serializable data class SkillDetail(val name: String) : Route
    @Serializable data object SkillLevelPicker : Route
    @Serializable data object SkillPresetPicker : Route
    @Serializable data object Inventory : Route
    @Serializable data object CharmList : Route
    @Serializable data object CharmEditor : Route
    @Serializable data object CharmPicker : Route
    @Serializable data object RampageDecorationList : Route
    @Serializable data object RampageSkillPicker : Route
    @Serializable data object DecorationList : Route
    @Serializable data object Materials : Route
    @Serializable data class MaterialDetail(val itemName: String) : Route
    @Serializable data class CraftDetail(val kind: String, val name: String) : Route
    @Serializable data object Hunting : Route
    @Serializable data object MonsterBrowser : Route
    @Serializable data class MonsterBrowserDetail(val monsterName: String) : Route
    @Serializable data object MotionValues : Route
    /**
     * weaponType defaults to null, so MotionValueMovePicker() is a valid destination with no
     * argument.
     */
    @Serializable data class MotionValueMovePicker(val weaponType: String? = null) : Route
    @Serializable data class SetBonusDetail(val name: String) : Route
    @Serializable data object ArmorSetList : Route
    @Serializable data class ArmorSetDetail(val name: String) : Route
    @Serializable data object WeaponList : Route
    @Serializable data class WeaponDetail(val name: String) : Route
    @Serializable data object Settings : Route
    @Serializable data class ImportShare(val uri: String) : Route
    @Serializable data class ArmorPicker(val part: String? = null) : Route
    @Serializable data object WeaponPicker : Route
    @Serializable data object QuriousWeaponList : Route
    /**
     * Both properties are optional and independent, so this destination can be built with an id, a
     * base armor name, both or neither.
     */
    @Serializable data class QuriousArmorEditor(
        val id: String? = null,
        val baseArmorName: String? = null,
    ) : Route
    @Serializable data class QuriousArmorBasePicker(val initialPart: String? = null) : Route
    @Serializable data object QuriousArmorList : Route
    @Serializable data class AugmentedWeaponEditor(
        val id: String? = null,
        val baseWeaponName: String? = null,
    ) : Route
    /**
     * The index is a plain Int and no range is enforced here.
     */
    @Serializable data class LoadoutDetail(val index: Int) : Route
    @Serializable data object LoadoutList : Route
    @Serializable data object SharpnessPicker : Route
    @Serializable data object CustomHitzone : Route
    @Serializable data class PartPicker(val monsterName: String) : Route
    @Serializable data object MonsterPicker : Route
    @Serializable data class BuildEFADetail(val id: String) : Route
    @Serializable data object EFAConfigs : Route
    @Serializable data class EFADetail(val index: Int) : Route
    @Serializable data class EFAConfigEditor(
        val id: String? = null,
        val fromSearch: Boolean = false,
    ) : Route
    /**
     * weaponType must always be supplied, while selectedId has a default and may be omitted.
     */
    @Serializable data class EFAConfigPicker(
        val weaponType: String,
        val selectedId: String = "",
    ) : Route
    @Serializable data object EFAGlossary : Route
}
