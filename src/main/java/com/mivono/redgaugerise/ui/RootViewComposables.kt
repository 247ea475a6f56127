/*
 * Holds one composable lambda per screen and a few icon lambdas, all stored as properties of a
 * single object. Each screen lambda has the type `AnimatedContentScope.(NavBackStackEntry) ->
 * Unit`, which is the content type Navigation Compose expects for a destination. Each body calls
 * one screen composable. Only seven of them forward the back stack entry; the rest ignore it. The
 * icon lambdas take a selection flag, and only the build icon changes with it.
 */
package com.mivono.redgaugerise.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Functions
import androidx.compose.material.icons.outlined.GpsFixed
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.build.BuildDetail
import com.mivono.redgaugerise.ui.build.BuildList
import com.mivono.redgaugerise.ui.efa.CustomHitzone
import com.mivono.redgaugerise.ui.efa.EFAConfigEditor
import com.mivono.redgaugerise.ui.efa.EFAConfigList
import com.mivono.redgaugerise.ui.efa.EFADetailView
import com.mivono.redgaugerise.ui.efa.EFAGlossaryView
import com.mivono.redgaugerise.ui.efa.MonsterPartPicker
import com.mivono.redgaugerise.ui.efa.MotionValuePicker
import com.mivono.redgaugerise.ui.efa.PartPicker
import com.mivono.redgaugerise.ui.efa.SharpnessPicker
import com.mivono.redgaugerise.ui.hunting.HuntingView
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowser
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetail
import com.mivono.redgaugerise.ui.inventory.ArmorSetList
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditor
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponList
import com.mivono.redgaugerise.ui.inventory.CharmEditor
import com.mivono.redgaugerise.ui.inventory.CharmList
import com.mivono.redgaugerise.ui.inventory.DecorationList
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePicker
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditor
import com.mivono.redgaugerise.ui.inventory.QuriousArmorList
import com.mivono.redgaugerise.ui.inventory.RampageDecorationList
import com.mivono.redgaugerise.ui.inventory.WeaponDetail
import com.mivono.redgaugerise.ui.inventory.WeaponList
import com.mivono.redgaugerise.ui.materials.CraftDetailScreen
import com.mivono.redgaugerise.ui.materials.MaterialDetailScreen
import com.mivono.redgaugerise.ui.materials.MaterialList
import com.mivono.redgaugerise.ui.monster.MonsterBrowser
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetail
import com.mivono.redgaugerise.ui.picker.ArmorPicker
import com.mivono.redgaugerise.ui.picker.CharmPicker
import com.mivono.redgaugerise.ui.picker.RampageSkillPicker
import com.mivono.redgaugerise.ui.picker.SkillLevelPicker
import com.mivono.redgaugerise.ui.picker.SkillPresetPicker
import com.mivono.redgaugerise.ui.picker.WeaponPicker
import com.mivono.redgaugerise.ui.search.BuildPicker
import com.mivono.redgaugerise.ui.search.EFAConfigPicker
import com.mivono.redgaugerise.ui.search.EFADetail
import com.mivono.redgaugerise.ui.search.LoadoutDetail
import com.mivono.redgaugerise.ui.search.LoadoutList
import com.mivono.redgaugerise.ui.search.SavedSearchList
import com.mivono.redgaugerise.ui.search.SearchTutorial
import com.mivono.redgaugerise.ui.search.SearchView
import com.mivono.redgaugerise.ui.settings.SettingsView
import com.mivono.redgaugerise.ui.share.ImportShare
import com.mivono.redgaugerise.ui.skills.SetBonusDetail
import com.mivono.redgaugerise.ui.skills.SkillDetail
import com.mivono.redgaugerise.ui.skills.SkillList

/**
 * Each property is initialized once, when the object is first accessed. Every read therefore
 * returns the same lambda instance rather than building a new one. No lambda body here uses the
 * `AnimatedContentScope` receiver.
 */
internal object RootViewComposables {
    /**
     * `it` is the `NavBackStackEntry` handed to the lambda, and `SearchView` receives it. Only the
     * search view, the three editors below, `AugmentedWeaponList`, `QuriousArmorEditor` and
     * `MonsterPartPicker` are passed the entry. Changing whether a screen takes the entry means
     * changing both its composable signature and its lambda here.
     */
    val searchView: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchView(it) }
    /**
     * The entry is dropped, so `BuildList` gets nothing from the navigation call itself.
     */
    val buildList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BuildList() }
    val eFAConfigList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFAConfigList() }
    val huntingView: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { HuntingView() }
    val settingsView: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SettingsView() }

    /**
     * Like most lambdas in this object, these three ignore both the receiver and the entry. Each
     * one just calls a screen composable with no arguments.
     */
    val materialList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MaterialList() }
    val skillList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SkillList() }
    val motionValueBrowser: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MotionValueBrowser() }

    /**
     * These detail screens receive no entry either, so they take no per-destination argument
     * through this lambda.
     */
    val skillDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SkillDetail() }
    val buildDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BuildDetail() }
    val eFADetailView: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFADetailView() }
    val eFAGlossaryView: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFAGlossaryView() }

    /**
     * These three editors are the only ones in this block given the back stack entry. That entry
     * is the only input this object passes to any screen.
     */
    val augmentedWeaponEditor: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { AugmentedWeaponEditor(it) }
    val charmEditor: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CharmEditor(it) }
    val eFAConfigEditor: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFAConfigEditor(it) }

    /**
     * In this inventory group, only the `AugmentedWeaponList` and `QuriousArmorEditor` lambdas
     * forward the entry. The other lists and the base picker are called with no arguments.
     */
    val weaponList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WeaponList() }
    val armorSetList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ArmorSetList() }
    val charmList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CharmList() }
    val decorationList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { DecorationList() }
    val rampageDecorationList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RampageDecorationList() }
    /**
     * Unlike its neighbouring lists, `AugmentedWeaponList` takes the entry. Dropping the `it` here
     * would fail to compile only if its signature still requires the parameter.
     */
    val augmentedWeaponList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { AugmentedWeaponList(it) }
    val quriousArmorList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { QuriousArmorList() }
    val quriousArmorBasePicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { QuriousArmorBasePicker() }
    /**
     * `QuriousArmorEditor` receives the entry, while `QuriousArmorList` and
     * `QuriousArmorBasePicker` above do not.
     */
    val quriousArmorEditor: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { QuriousArmorEditor(it) }

    /**
     * None of the lambdas in this block forward the entry. Each calls its screen composable with
     * no arguments.
     */
    val savedSearchList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SavedSearchList() }
    val buildPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { BuildPicker() }
    val loadoutList: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LoadoutList() }
    val loadoutDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { LoadoutDetail() }
    val eFADetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFADetail() }
    val searchTutorial: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SearchTutorial() }
    val setBonusDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SetBonusDetail() }
    val craftDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CraftDetailScreen() }
    val materialDetailScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MaterialDetailScreen() }
    val armorSetDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ArmorSetDetail() }
    val weaponDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WeaponDetail() }
    val importShare: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ImportShare() }
    val skillLevelPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SkillLevelPicker() }
    val skillPresetPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SkillPresetPicker() }

    /**
     * Of these four, only `MonsterPartPicker` gets the entry.
     */
    val monsterBrowser: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MonsterBrowser() }
    val monsterBrowserDetail: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MonsterBrowserDetail() }
    /**
     * This is the only picker in the whole object that is passed the back stack entry. All other
     * pickers are called with empty argument lists.
     */
    val monsterPartPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MonsterPartPicker(it) }
    val customHitzone: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CustomHitzone() }

    /**
     * The remaining picker lambdas all ignore the entry and call their screens with no arguments.
     */
    val partPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PartPicker() }
    val sharpnessPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SharpnessPicker() }
    val motionValuePicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { MotionValuePicker() }
    val rampageSkillPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RampageSkillPicker() }

    /**
     * None of these four pickers receives the entry.
     */
    val weaponPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WeaponPicker() }
    val armorPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ArmorPicker() }
    val charmPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { CharmPicker() }
    val eFAConfigPicker: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EFAConfigPicker() }

    /**
     * Icon lambdas take a single `Boolean` selection flag instead of a back stack entry. This one
     * paints a drawable resource through `painterResource` and ignores the flag, so it looks the
     * same selected or not. A null `contentDescription` leaves the icon without an accessibility
     * label.
     */
    val armorSetTemplateIcon: @Composable (isSelected: Boolean) -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_armor_set_template), contentDescription = null)
    }
    /**
     * The flag is unused, so the outlined search icon shows in both states.
     */
    val searchIcon: @Composable (isSelected: Boolean) -> Unit = {
        Icon(Icons.Outlined.Search, contentDescription = null)
    }
    /**
     * This is the only icon lambda that reads its flag. With `true` it shows `Icons.Filled.Build`,
     * and with `false` it shows `Icons.Outlined.Build`. It is the only icon that visibly changes
     * when selected.
     */
    val buildIcon: @Composable (isSelected: Boolean) -> Unit = {
        Icon(if (it) Icons.Filled.Build else Icons.Outlined.Build, contentDescription = null)
    }
    /**
     * The flag is ignored, and the same outlined icon is drawn whether selected or not.
     */
    val functionsIcon: @Composable (isSelected: Boolean) -> Unit = {
        Icon(Icons.Outlined.Functions, contentDescription = null)
    }
    /**
     * The flag is ignored here as well, so `Icons.Outlined.GpsFixed` appears unchanged in both
     * states.
     */
    val gpsFixedIcon: @Composable (isSelected: Boolean) -> Unit = {
        Icon(Icons.Outlined.GpsFixed, contentDescription = null)
    }

}
