/*
 * Builds and wires the app's object graph as a tree of nested scopes. A root application component
 * creates the databases, DAOs, repositories, backup service and update-check objects; child
 * components for retained activity state, activities, fragments, views, services and ViewModels
 * sit beneath it, and each keeps references to its ancestors. Long-lived objects are made on first
 * request by integer-dispatching providers wrapped in DoubleCheck, so each is built once per root
 * component and then reused. ViewModels are built fresh on every provider call, receive their
 * SavedStateHandle from the ViewModel component, and are found through maps keyed by class name
 * that LazyClassKeyMap turns into Class keys. The root must be built first, because every child
 * builder is obtained from a parent instance.
 */
package com.mivono.redgaugerise;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.mivono.redgaugerise.data.backup.BackupService;
import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao;
import com.mivono.redgaugerise.data.local.dao.BuildDao;
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao;
import com.mivono.redgaugerise.data.local.dao.FavoriteDao;
import com.mivono.redgaugerise.data.local.dao.InventoryDao;
import com.mivono.redgaugerise.data.local.dao.SearchDao;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;
import com.mivono.redgaugerise.data.repository.SearchRepository;
import com.mivono.redgaugerise.data.update.AppUpdateChecker;
import com.mivono.redgaugerise.data.update.AppUpdateRepository;
import com.mivono.redgaugerise.data.update.AppUpdateRepositoryImpl;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideAugmentedWeaponDaoFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideBuildDaoFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideEFAConfigDaoFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideFavoriteDaoFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideGameDatabaseFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideInventoryDaoFactory;
import com.mivono.redgaugerise.di.DatabaseModule_ProvideSearchDaoFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideAppPreferencesRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideAppUpdateRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideAugmentedWeaponRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideBuildRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideEFAConfigRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideFavoriteRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideInventoryRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideInventorySeederFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideSearchEngineFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideSearchRepositoryFactory;
import com.mivono.redgaugerise.di.RepositoryModule_ProvideSharedPreferencesFactory;
import com.mivono.redgaugerise.engine.InventorySeeder;
import com.mivono.redgaugerise.engine.SearchEngine;
import com.mivono.redgaugerise.ui.build.BuildDetailViewModel;
import com.mivono.redgaugerise.ui.build.BuildDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.build.BuildDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.build.BuildDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel;
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.build.BuildListViewModel;
import com.mivono.redgaugerise.ui.build.BuildListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.build.BuildListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.build.BuildListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel;
import com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel;
import com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel;
import com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.MonsterPartPickerViewModel;
import com.mivono.redgaugerise.ui.efa.MonsterPartPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.MonsterPartPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.MonsterPartPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel;
import com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel;
import com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel;
import com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel;
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel_HiltModules;
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel;
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel;
import com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.BackupViewModel;
import com.mivono.redgaugerise.ui.inventory.BackupViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.BackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.BackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel;
import com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.CharmListViewModel;
import com.mivono.redgaugerise.ui.inventory.CharmListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.CharmListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.CharmListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.DecorationListViewModel;
import com.mivono.redgaugerise.ui.inventory.DecorationListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.DecorationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.DecorationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.InventoryActionsViewModel;
import com.mivono.redgaugerise.ui.inventory.InventoryActionsViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.InventoryActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.InventoryActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel;
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorListViewModel;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel;
import com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.WeaponDetailViewModel;
import com.mivono.redgaugerise.ui.inventory.WeaponDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.WeaponDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.WeaponDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.WeaponListViewModel;
import com.mivono.redgaugerise.ui.inventory.WeaponListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.WeaponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.inventory.WeaponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.CraftDetailViewModel;
import com.mivono.redgaugerise.ui.materials.CraftDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.CraftDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.CraftDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel;
import com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.MaterialListViewModel;
import com.mivono.redgaugerise.ui.materials.MaterialListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.MaterialListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.materials.MaterialListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel_HiltModules;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel;
import com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.CharmPickerViewModel;
import com.mivono.redgaugerise.ui.picker.CharmPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.CharmPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.CharmPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel;
import com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel;
import com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel;
import com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel;
import com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.BuildPickerViewModel;
import com.mivono.redgaugerise.ui.search.BuildPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.BuildPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.BuildPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.EFAConfigPickerViewModel;
import com.mivono.redgaugerise.ui.search.EFAConfigPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.EFAConfigPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.EFAConfigPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.EFADetailViewModel;
import com.mivono.redgaugerise.ui.search.EFADetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.EFADetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.EFADetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.LoadoutDetailViewModel;
import com.mivono.redgaugerise.ui.search.LoadoutDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.LoadoutDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.LoadoutDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.LoadoutListViewModel;
import com.mivono.redgaugerise.ui.search.LoadoutListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.LoadoutListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.LoadoutListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.SavedSearchListViewModel;
import com.mivono.redgaugerise.ui.search.SavedSearchListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.SavedSearchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.SavedSearchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.search.SearchViewModel;
import com.mivono.redgaugerise.ui.search.SearchViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.settings.SettingsViewModel;
import com.mivono.redgaugerise.ui.settings.SettingsViewModel_HiltModules;
import com.mivono.redgaugerise.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.share.ImportShareViewModel;
import com.mivono.redgaugerise.ui.share.ImportShareViewModel_HiltModules;
import com.mivono.redgaugerise.ui.share.ImportShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.share.ImportShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel;
import com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SkillDetailViewModel;
import com.mivono.redgaugerise.ui.skills.SkillDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SkillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SkillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SkillListViewModel;
import com.mivono.redgaugerise.ui.skills.SkillListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SkillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.skills.SkillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel;
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel_HiltModules;
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds the builder entry point and all nested component implementations. The private constructor
 * below means this outer class is never instantiated; callers use only the static builder() and
 * the objects it leads to.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerRedGaugeRiseApp_HiltComponents_SingletonC {
  private DaggerRedGaugeRiseApp_HiltComponents_SingletonC() {
  }

  // Returns a new builder on every call, and builders share nothing. Two separate build() calls
  // therefore yield two independent root components, each with its own AppDatabase, GameDatabase
  // and repositories, because memoization lives inside each SingletonCImpl and not in any static
  // state.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module the root needs and produces the root component. That root becomes the
  // parent of every other component in this file, so the builder is used once per graph.
  public static final class Builder {
    /**
     * Supplies the application Context to every provider that needs one. It stays null until
     * applicationContextModule(...) is called, and build() rejects that state rather than passing
     * null into the root.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument is rejected here at once through checkNotNull. The failure then points at
      // the caller that passed null, instead of appearing later when the first database or
      // ViewModel provider asks the module for a Context.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Produces the root component. The returned object is the only way to reach the
     * retained-activity and service builders, and through them every other scope in this file.
     */
    public RedGaugeRiseApp_HiltComponents.SingletonC build() {
      // Throws if the module was never set, so no root can exist without a Context source. Every
      // case below that calls provideContext on the stored module relies on this check having
      // passed.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root scope. It owns sixteen memoized providers (ids 0–15 in its SwitchingProvider) and six DAO
  // accessors that are not memoized. Child components reach these through their singletonCImpl
  // field, so every activity, fragment and ViewModel in the app sees the same repository and
  // database instances created here.
  private static final class SingletonCImpl extends RedGaugeRiseApp_HiltComponents.SingletonC {
    /**
     * Kept so providers can obtain the application Context when they first run. The Context is not
     * copied into a field of this class; each case that needs it asks the module again through
     * provideContext.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to providers and child builders. It is the same object as this, and it
     * lets them read provider fields that are assigned later in initialize.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Memoized AppDatabase (id 1). All six DAO accessors read from it, so every DAO handed out by
     * this component comes from one AppDatabase instance.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Memoized GameDatabase (id 2). It is the most shared dependency: nearly every repository and
     * most ViewModel cases read this same instance, and the first such read builds it from the
     * application Context.
     */
    private Provider<GameDatabase> provideGameDatabaseProvider;

    /**
     * Memoized InventoryRepository (id 0). It is built from the inventory and augmented-weapon
     * DAOs plus the game database. The seeder (id 11) and many inventory and picker ViewModels
     * take this same instance.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Memoized FavoriteRepository (id 3). It needs only the favorite DAO, and list, detail and
     * picker ViewModels share this one instance.
     */
    private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

    /**
     * Memoized SharedPreferences (id 5). AppPreferencesRepository (id 4) takes it, and
     * LoadoutDetailViewModel receives it directly, so both work on the same preferences object.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Memoized AppPreferencesRepository (id 4). Its first creation forces the SharedPreferences
     * provider to run if nothing has used it yet.
     */
    private Provider<AppPreferencesRepository> provideAppPreferencesRepositoryProvider;

    /**
     * Memoized AugmentedWeaponRepository (id 6). SearchRepository (id 10) reads this field instead
     * of building its own, so the two share one instance.
     */
    private Provider<AugmentedWeaponRepository> provideAugmentedWeaponRepositoryProvider;

    /**
     * Memoized BackupService (id 7). It is built by calling its constructor directly with the
     * AppDatabase and all six DAOs, not through a module method.
     */
    private Provider<BackupService> backupServiceProvider;

    /**
     * Memoized BuildRepository (id 8), built from the build DAO and the game database. Build,
     * loadout, import and search ViewModels share it.
     */
    private Provider<BuildRepository> provideBuildRepositoryProvider;

    /**
     * Memoized EFAConfigRepository (id 9), built from its DAO and the game database. It is shared
     * by the build-detail, EFA editor, picker, list and search ViewModels.
     */
    private Provider<EFAConfigRepository> provideEFAConfigRepositoryProvider;

    /**
     * Memoized SearchRepository (id 10). Building it the first time may also build
     * AugmentedWeaponRepository, the AppDatabase and the GameDatabase.
     */
    private Provider<SearchRepository> provideSearchRepositoryProvider;

    /**
     * Memoized InventorySeeder (id 11). It depends on InventoryRepository, so requesting the
     * seeder first builds that repository as well.
     */
    private Provider<InventorySeeder> provideInventorySeederProvider;

    /**
     * Memoized SearchEngine (id 12). It needs only the game database, and SearchViewModel is its
     * only consumer shown in this file.
     */
    private Provider<SearchEngine> provideSearchEngineProvider;

    /**
     * Memoized concrete update repository (id 14), built from the Context alone. It is built at
     * most once per root, whichever of ids 13 or 15 asks for it first.
     */
    private Provider<AppUpdateRepositoryImpl> appUpdateRepositoryImplProvider;

    /**
     * Memoized interface binding for update data (id 13). Its case obtains the concrete object
     * from the field above and passes it to the module method, so this binding never constructs a
     * second impl.
     */
    private Provider<AppUpdateRepository> provideAppUpdateRepositoryProvider;

    /**
     * Memoized AppUpdateChecker (id 15). It receives the interface binding, and
     * UpdatePromptViewModel is its consumer here.
     */
    private Provider<AppUpdateChecker> appUpdateCheckerProvider;

    /**
     * Stores the module before initialize runs. Providers read it only inside get(), and get()
     * cannot be called until this constructor has returned the finished component, so no provider
     * ever sees the module unset.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * The DAO accessors are not memoized: each call runs the module's factory method again on the
     * memoized AppDatabase. Whether that returns a new DAO object depends on the factory method,
     * but the database underneath is always the same. For example, creating BackupService calls
     * inventoryDao() once, and creating InventoryRepository later calls it again.
     */
    private InventoryDao inventoryDao() {
      return DatabaseModule_ProvideInventoryDaoFactory.provideInventoryDao(provideAppDatabaseProvider.get());
    }

    /**
     * Called separately by the InventoryRepository, AugmentedWeaponRepository and BackupService
     * cases, once each when those objects are first built.
     */
    private AugmentedWeaponDao augmentedWeaponDao() {
      return DatabaseModule_ProvideAugmentedWeaponDaoFactory.provideAugmentedWeaponDao(provideAppDatabaseProvider.get());
    }

    /**
     * Read by the FavoriteRepository case (id 3) and the BackupService case (id 7).
     */
    private FavoriteDao favoriteDao() {
      return DatabaseModule_ProvideFavoriteDaoFactory.provideFavoriteDao(provideAppDatabaseProvider.get());
    }

    /**
     * Read by the BuildRepository case (id 8) and the BackupService case (id 7).
     */
    private BuildDao buildDao() {
      return DatabaseModule_ProvideBuildDaoFactory.provideBuildDao(provideAppDatabaseProvider.get());
    }

    /**
     * Read by the EFAConfigRepository case (id 9) and the BackupService case (id 7).
     */
    private EFAConfigDao eFAConfigDao() {
      return DatabaseModule_ProvideEFAConfigDaoFactory.provideEFAConfigDao(provideAppDatabaseProvider.get());
    }

    /**
     * Read by the SearchRepository case (id 10) and the BackupService case (id 7).
     */
    private SearchDao searchDao() {
      return DatabaseModule_ProvideSearchDaoFactory.provideSearchDao(provideAppDatabaseProvider.get());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck. The first get() builds the object and caches
     * it, later calls return the cached one, and locking ensures that concurrent first calls still
     * yield a single instance. The assignment order differs from id order (id 0 is assigned
     * third). That is harmless, because no get() runs during initialize, so every field is set
     * before any provider reads another.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The integer passed to SwitchingProvider selects the case in its get(). The id must match
      // the field's type, because get() casts its result to T unchecked. Swapping ids 1 and 2 here
      // would hand a GameDatabase to code expecting an AppDatabase, and the error would surface
      // only when the value is used.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 1));
      this.provideGameDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GameDatabase>(singletonCImpl, 2));
      // Id 0 is assigned after ids 1 and 2 even though it depends on both. That order is safe only
      // because dependencies are looked up lazily inside get().
      this.provideInventoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InventoryRepository>(singletonCImpl, 0));
      this.provideFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteRepository>(singletonCImpl, 3));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 5));
      this.provideAppPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferencesRepository>(singletonCImpl, 4));
      this.provideAugmentedWeaponRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AugmentedWeaponRepository>(singletonCImpl, 6));
      this.backupServiceProvider = DoubleCheck.provider(new SwitchingProvider<BackupService>(singletonCImpl, 7));
      this.provideBuildRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BuildRepository>(singletonCImpl, 8));
      this.provideEFAConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EFAConfigRepository>(singletonCImpl, 9));
      // Id 10 reads the AugmentedWeaponRepository field assigned a few lines above, and it would
      // work just as well if assigned first, since the read happens at get() time.
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 10));
      this.provideInventorySeederProvider = DoubleCheck.provider(new SwitchingProvider<InventorySeeder>(singletonCImpl, 11));
      this.provideSearchEngineProvider = DoubleCheck.provider(new SwitchingProvider<SearchEngine>(singletonCImpl, 12));
      // Id 14 is assigned before id 13 although id 13 depends on it. As elsewhere, only the timing
      // of get() matters, not the order of these assignments.
      this.appUpdateRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepositoryImpl>(singletonCImpl, 14));
      this.provideAppUpdateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepository>(singletonCImpl, 13));
      // Last root provider. Id 15 reads the id 13 field when first asked, which in turn reads id
      // 14, so the first checker request may build three objects.
      this.appUpdateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateChecker>(singletonCImpl, 15));
    }

    /**
     * Empty, because the application object has no injected members; calling it changes nothing.
     */
    @Override
    public void injectRedGaugeRiseApp(RedGaugeRiseApp redGaugeRiseApp) {
    }

    /**
     * Returns an empty set: no binding in this graph contributes a value to this flag set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Builds a new retained-activity builder on each call. Every component it produces points back
     * to this root and so shares its memoized repositories and databases.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Builds a new service builder on each call. Service components made from it share this root's
     * memoized objects.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class serves all sixteen root bindings: the id fixed at construction selects the case in
     * get(). It holds the root so that dependencies are read from the root's provider fields when
     * get() runs, not when this provider is created.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the life of the provider. Valid values are 0–15; any other value reaches the
       * default branch and fails.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds one new object and does not cache it. Caching comes only from the
        // DoubleCheck wrapper applied in initialize, so calling this get() directly twice would
        // build two objects.
        switch (id) {
          case 0: // InventoryRepository
          // Gets two DAOs fresh from the accessors and the game database from its memoized
          // provider. On a first run, inventoryDao() builds the AppDatabase and the game database
          // provider builds the GameDatabase, so this single call may create three objects.
          return (T) RepositoryModule_ProvideInventoryRepositoryFactory.provideInventoryRepository(singletonCImpl.inventoryDao(), singletonCImpl.augmentedWeaponDao(), singletonCImpl.provideGameDatabaseProvider.get());

          case 1: // AppDatabase
          // The Context is taken from the stored module on each run. Only the DoubleCheck around
          // id 1 keeps the AppDatabase from being built more than once.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // GameDatabase
          // Uses the same Context source as the AppDatabase. The two databases do not depend on
          // each other, and either may be built first, depending on which consumer asks first.
          return (T) DatabaseModule_ProvideGameDatabaseFactory.provideGameDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // FavoriteRepository
          // Needs only the favorite DAO, so a first run may build the AppDatabase but never the
          // GameDatabase.
          return (T) RepositoryModule_ProvideFavoriteRepositoryFactory.provideFavoriteRepository(singletonCImpl.favoriteDao());

          case 4: // AppPreferencesRepository
          // Asks for SharedPreferences through its memoized provider (id 5), so this repository
          // and LoadoutDetailViewModel share one preferences object.
          return (T) RepositoryModule_ProvideAppPreferencesRepositoryFactory.provideAppPreferencesRepository(singletonCImpl.provideSharedPreferencesProvider.get());

          case 5: // android.content.SharedPreferences
          // Built from the application Context alone. Memoization keeps one instance even though
          // two different bindings consume it.
          return (T) RepositoryModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // AugmentedWeaponRepository
          // Takes a fresh augmented-weapon DAO and the shared game database. This repository is
          // then reused by SearchRepository.
          return (T) RepositoryModule_ProvideAugmentedWeaponRepositoryFactory.provideAugmentedWeaponRepository(singletonCImpl.augmentedWeaponDao(), singletonCImpl.provideGameDatabaseProvider.get());

          case 7: // BackupService
          // Constructed directly with the AppDatabase and all six DAOs. A first request builds the
          // AppDatabase if nothing has yet, and runs each DAO accessor exactly once for this
          // object.
          return (T) new BackupService(singletonCImpl.provideAppDatabaseProvider.get(), singletonCImpl.inventoryDao(), singletonCImpl.favoriteDao(), singletonCImpl.augmentedWeaponDao(), singletonCImpl.buildDao(), singletonCImpl.eFAConfigDao(), singletonCImpl.searchDao());

          case 8: // BuildRepository
          // Takes the build DAO and the shared game database, so build data and game data come
          // from the two separate databases.
          return (T) RepositoryModule_ProvideBuildRepositoryFactory.provideBuildRepository(singletonCImpl.buildDao(), singletonCImpl.provideGameDatabaseProvider.get());

          case 9: // EFAConfigRepository
          // Takes the EFA config DAO and the shared game database, on the same pattern as
          // BuildRepository.
          return (T) RepositoryModule_ProvideEFAConfigRepositoryFactory.provideEFAConfigRepository(singletonCImpl.eFAConfigDao(), singletonCImpl.provideGameDatabaseProvider.get());

          case 10: // SearchRepository
          // Trace of a first request for id 10: searchDao() and inventoryDao() run first, which
          // builds the AppDatabase if needed. Next the AugmentedWeaponRepository provider runs
          // case 6 if it has not yet, which may build the GameDatabase. Finally the game database
          // provider returns its cached value.
          return (T) RepositoryModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.searchDao(), singletonCImpl.inventoryDao(), singletonCImpl.provideAugmentedWeaponRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 11: // InventorySeeder
          // Needs InventoryRepository (case 0), which needs both databases. A first seeder request
          // can therefore build four objects in this order: AppDatabase, GameDatabase,
          // InventoryRepository, then the seeder itself.
          return (T) RepositoryModule_ProvideInventorySeederFactory.provideInventorySeeder(singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 12: // SearchEngine
          // Needs only the game database, so building it never touches the AppDatabase.
          return (T) RepositoryModule_ProvideSearchEngineFactory.provideSearchEngine(singletonCImpl.provideGameDatabaseProvider.get());

          case 13: // AppUpdateRepository
          // Reads the concrete impl through its own memoized provider instead of constructing it
          // here. A direct request for the impl and a request through this interface binding
          // therefore meet at the same object.
          return (T) RepositoryModule_ProvideAppUpdateRepositoryFactory.provideAppUpdateRepository(singletonCImpl.appUpdateRepositoryImplProvider.get());

          case 14: // AppUpdateRepositoryImpl
          // Constructed directly from the Context; it has no other dependency in this graph.
          return (T) new AppUpdateRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // AppUpdateChecker
          // Takes the interface binding (id 13), so a first checker request runs case 13, which
          // runs case 14 before it.
          return (T) new AppUpdateChecker(singletonCImpl.provideAppUpdateRepositoryProvider.get());

          // Reached only when an id outside 0–15 was passed. The AssertionError carries the bad
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the retained-activity scope. It carries the root and requires a
  // SavedStateHandleHolder before build() will create the component.
  private static final class ActivityRetainedCBuilder implements RedGaugeRiseApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder(...) is called; build() refuses to proceed while it is
     * still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately, so the failure points at the caller and not at build().
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ActivityRetainedC build() {
      // Throws if the holder was never supplied, so no retained component is created without one.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Scope between the root and each activity. Its one binding, ActivityRetainedLifecycle, is
  // memoized per instance, and every activity component created from it shares this parent and
  // through it the root.
  private static final class ActivityRetainedCImpl extends RedGaugeRiseApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to activity builders and to this scope's provider, so they can reach
     * its memoized field.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized per retained component: one lifecycle object exists for each instance of this
     * class, not one for the whole app.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The DoubleCheck wrapper makes getActivityRetainedLifecycle return the same object for the
      // life of this component, however many times it is called.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new activity builder on each call. All activity components built this way share
      // this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Goes through the memoized provider, so the first call creates the lifecycle and later
      // calls return that same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Uses the same id-dispatch scheme as the root provider, but only id 0 is valid here. Its
     * fields give any case access to both the root and this retained scope.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // A static factory call with no arguments. The single-instance guarantee for this scope
          // comes from the DoubleCheck wrapper in initialize.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 fails here, with the id in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the activity scope. It carries the root and retained parents and requires the
  // Activity before build().
  private static final class ActivityCBuilder implements RedGaugeRiseApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() checks this before creating the component.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null immediately, so the error surfaces where the Activity was passed in.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ActivityC build() {
      // Throws if no Activity was supplied, so no activity component is created without one.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Activity scope. It exposes the set of ViewModel keys and the ViewModel factory for this
  // activity, and it creates fragment and view builders that carry all three ancestor references.
  private static final class ActivityCImpl extends RedGaugeRiseApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to fragment and view builders, so their components can delegate back
     * to this one.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    // Keys are ViewModel class names, resolved lazily by LazyClassKeyMap.
    Map keySetMapOfClassOfObjectAndBooleanBuilder() {
      // Sized for the 51 put calls that follow. The same 51 ViewModels appear in ViewModelCImpl's
      // provider map and as its switch ids 0–50.
      MapBuilder builder = MapBuilder.newMapBuilder(51);
      // Each entry pairs a ViewModel's class-name constant with the Boolean returned by that
      // ViewModel's KeyModule. This key set tells the factory which ViewModel classes this graph
      // can build.
      builder.put(ArmorPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArmorPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(ArmorSetDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArmorSetDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ArmorSetListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArmorSetListViewModel_HiltModules.KeyModule.provide());
      builder.put(AugmentedWeaponEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AugmentedWeaponEditorViewModel_HiltModules.KeyModule.provide());
      builder.put(AugmentedWeaponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AugmentedWeaponListViewModel_HiltModules.KeyModule.provide());
      builder.put(BackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackupViewModel_HiltModules.KeyModule.provide());
      builder.put(BuildDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BuildDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BuildEFADetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BuildEFADetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BuildListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BuildListViewModel_HiltModules.KeyModule.provide());
      builder.put(BuildPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BuildPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(CharmEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CharmEditorViewModel_HiltModules.KeyModule.provide());
      builder.put(CharmListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CharmListViewModel_HiltModules.KeyModule.provide());
      builder.put(CharmPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CharmPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(CraftDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CraftDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(DecorationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DecorationListViewModel_HiltModules.KeyModule.provide());
      builder.put(EFAConfigEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EFAConfigEditorViewModel_HiltModules.KeyModule.provide());
      builder.put(EFAConfigListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EFAConfigListViewModel_HiltModules.KeyModule.provide());
      builder.put(EFAConfigPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EFAConfigPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(EFADetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EFADetailViewModel_HiltModules.KeyModule.provide());
      builder.put(EFAGlossaryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EFAGlossaryViewModel_HiltModules.KeyModule.provide());
      builder.put(ImportShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImportShareViewModel_HiltModules.KeyModule.provide());
      builder.put(InventoryActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InventoryActionsViewModel_HiltModules.KeyModule.provide());
      builder.put(InventorySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InventorySearchViewModel_HiltModules.KeyModule.provide());
      builder.put(LoadoutDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoadoutDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LoadoutListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoadoutListViewModel_HiltModules.KeyModule.provide());
      builder.put(MaterialDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MaterialDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(MaterialListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MaterialListViewModel_HiltModules.KeyModule.provide());
      builder.put(MonsterBrowserDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MonsterBrowserDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(MonsterBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MonsterBrowserViewModel_HiltModules.KeyModule.provide());
      builder.put(MonsterPartPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MonsterPartPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(MotionValueBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MotionValueBrowserViewModel_HiltModules.KeyModule.provide());
      builder.put(MotionValuePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MotionValuePickerViewModel_HiltModules.KeyModule.provide());
      builder.put(PartPickerRouteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PartPickerRouteViewModel_HiltModules.KeyModule.provide());
      builder.put(QuriousArmorBasePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuriousArmorBasePickerViewModel_HiltModules.KeyModule.provide());
      builder.put(QuriousArmorEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuriousArmorEditorViewModel_HiltModules.KeyModule.provide());
      builder.put(QuriousArmorListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuriousArmorListViewModel_HiltModules.KeyModule.provide());
      builder.put(RampageDecorationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RampageDecorationListViewModel_HiltModules.KeyModule.provide());
      builder.put(RampageSkillPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RampageSkillPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(SavedSearchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SavedSearchListViewModel_HiltModules.KeyModule.provide());
      builder.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide());
      builder.put(SetBonusDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetBonusDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(SharpnessPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SharpnessPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(SkillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(SkillLevelPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillLevelPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(SkillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillListViewModel_HiltModules.KeyModule.provide());
      builder.put(SkillPresetPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillPresetPickerViewModel_HiltModules.KeyModule.provide());
      builder.put(UpdatePromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UpdatePromptViewModel_HiltModules.KeyModule.provide());
      builder.put(WeaponDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeaponDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(WeaponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeaponListViewModel_HiltModules.KeyModule.provide());
      builder.put(WeaponPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeaponPickerViewModel_HiltModules.KeyModule.provide());
      // A new map is built on every call, since nothing caches it; each getViewModelKeys call
      // repeats the 51 insertions.
      return builder.build();
    }

    /**
     * Empty, because MainActivity has no injected members here; calling it changes nothing.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key map and a new ViewModel builder bound to the root and to this
      // activity's retained parent. ViewModels made through the returned factory therefore share
      // the root's memoized repositories with the rest of the app.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LazyClassKeyMap resolves the string keys to Class keys at lookup time rather than when the
      // map is built.
      return LazyClassKeyMap.of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The builder receives only the root and retained components, never this activity component,
      // so no ViewModel component holds a reference to it.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Hands all three ancestors to the fragment builder, so each fragment component can delegate
      // to this activity and reach the root.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Hands all three ancestors to a builder for views attached directly to the activity, as
      // opposed to views inside a fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Builder for views attached directly to an activity; it requires the View before build().
  private static final class ViewCBuilder implements RedGaugeRiseApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null immediately, so a missing View fails at the call site.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ViewC build() {
      // Throws if no View was supplied, so no view component is created without one.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // View scope with no bindings of its own. It only records its three ancestors, so anything a
  // view needs comes from the shared parents.
  private static final class ViewCImpl extends RedGaugeRiseApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference, on the same pattern as the other scopes; this class has no provider that
     * reads it.
     */
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Builder for the fragment scope. It carries three ancestors and requires the Fragment before
  // build().
  private static final class FragmentCBuilder implements RedGaugeRiseApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately, so the failure points at the caller.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.FragmentC build() {
      // Throws if no Fragment was supplied, so no fragment component is created without one.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Fragment scope. It adds no bindings; it delegates ViewModel creation to its activity and
  // creates builders for views inside the fragment.
  private static final class FragmentCImpl extends RedGaugeRiseApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to the view-with-fragment builder, which needs the fragment as a
     * fourth ancestor.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment uses the same ViewModel key set and a ViewModel
      // builder under the same retained component. Each call still returns a new factory object,
      // because the activity method builds one per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes all four ancestors, so views inside a fragment can reach the fragment scope as well
      // as the activity and root scopes.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Builder for views hosted inside a fragment; it requires the View before build().
  private static final class ViewWithFragmentCBuilder implements RedGaugeRiseApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null immediately, so the failure shows up where the View was passed.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ViewWithFragmentC build() {
      // Throws if no View was supplied, so no component is created without one.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Scope for views inside a fragment. It holds four ancestor references and has no bindings of
  // its own.
  private static final class ViewWithFragmentCImpl extends RedGaugeRiseApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builder for the ViewModel scope. It needs both a SavedStateHandle and a ViewModelLifecycle,
  // and each build() produces an independent ViewModel component.
  private static final class ViewModelCBuilder implements RedGaugeRiseApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called; build() checks it first.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle(...) is called; build() checks it second.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately, so a missing handle fails at the call site.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects a null lifecycle immediately, for the same reason.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ViewModelC build() {
      // The two checks run in order, so a builder missing both values reports the SavedStateHandle
      // first. Either missing value stops construction before a component exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Passes both values in, but only the handle is stored by the component; switch cases read
      // it from there.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // ViewModel scope holding 51 providers, one per ViewModel. Unlike the root providers, none is
  // wrapped in DoubleCheck, so every get() constructs a new ViewModel. All other dependencies come
  // from the root's memoized providers.
  private static final class ViewModelCImpl extends RedGaugeRiseApp_HiltComponents.ViewModelC {
    /**
     * Stored so the switch cases can pass it on. Every ViewModel built through one component
     * instance receives this same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference given to each SwitchingProvider, so its cases can read savedStateHandle at
     * get() time.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * First of 51 provider fields. Each is set in one of the three initialize methods and put into
     * the map under its class-name key.
     */
    private Provider<ArmorPickerViewModel> armorPickerViewModelProvider;

    private Provider<ArmorSetDetailViewModel> armorSetDetailViewModelProvider;

    private Provider<ArmorSetListViewModel> armorSetListViewModelProvider;

    private Provider<AugmentedWeaponEditorViewModel> augmentedWeaponEditorViewModelProvider;

    private Provider<AugmentedWeaponListViewModel> augmentedWeaponListViewModelProvider;

    private Provider<BackupViewModel> backupViewModelProvider;

    private Provider<BuildDetailViewModel> buildDetailViewModelProvider;

    private Provider<BuildEFADetailViewModel> buildEFADetailViewModelProvider;

    private Provider<BuildListViewModel> buildListViewModelProvider;

    private Provider<BuildPickerViewModel> buildPickerViewModelProvider;

    private Provider<CharmEditorViewModel> charmEditorViewModelProvider;

    private Provider<CharmListViewModel> charmListViewModelProvider;

    private Provider<CharmPickerViewModel> charmPickerViewModelProvider;

    private Provider<CraftDetailViewModel> craftDetailViewModelProvider;

    private Provider<DecorationListViewModel> decorationListViewModelProvider;

    private Provider<EFAConfigEditorViewModel> eFAConfigEditorViewModelProvider;

    private Provider<EFAConfigListViewModel> eFAConfigListViewModelProvider;

    private Provider<EFAConfigPickerViewModel> eFAConfigPickerViewModelProvider;

    private Provider<EFADetailViewModel> eFADetailViewModelProvider;

    private Provider<EFAGlossaryViewModel> eFAGlossaryViewModelProvider;

    private Provider<ImportShareViewModel> importShareViewModelProvider;

    private Provider<InventoryActionsViewModel> inventoryActionsViewModelProvider;

    private Provider<InventorySearchViewModel> inventorySearchViewModelProvider;

    private Provider<LoadoutDetailViewModel> loadoutDetailViewModelProvider;

    private Provider<LoadoutListViewModel> loadoutListViewModelProvider;

    private Provider<MaterialDetailViewModel> materialDetailViewModelProvider;

    private Provider<MaterialListViewModel> materialListViewModelProvider;

    private Provider<MonsterBrowserDetailViewModel> monsterBrowserDetailViewModelProvider;

    private Provider<MonsterBrowserViewModel> monsterBrowserViewModelProvider;

    private Provider<MonsterPartPickerViewModel> monsterPartPickerViewModelProvider;

    private Provider<MotionValueBrowserViewModel> motionValueBrowserViewModelProvider;

    private Provider<MotionValuePickerViewModel> motionValuePickerViewModelProvider;

    private Provider<PartPickerRouteViewModel> partPickerRouteViewModelProvider;

    private Provider<QuriousArmorBasePickerViewModel> quriousArmorBasePickerViewModelProvider;

    private Provider<QuriousArmorEditorViewModel> quriousArmorEditorViewModelProvider;

    private Provider<QuriousArmorListViewModel> quriousArmorListViewModelProvider;

    private Provider<RampageDecorationListViewModel> rampageDecorationListViewModelProvider;

    private Provider<RampageSkillPickerViewModel> rampageSkillPickerViewModelProvider;

    private Provider<SavedSearchListViewModel> savedSearchListViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SetBonusDetailViewModel> setBonusDetailViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SharpnessPickerViewModel> sharpnessPickerViewModelProvider;

    private Provider<SkillDetailViewModel> skillDetailViewModelProvider;

    private Provider<SkillLevelPickerViewModel> skillLevelPickerViewModelProvider;

    private Provider<SkillListViewModel> skillListViewModelProvider;

    private Provider<SkillPresetPickerViewModel> skillPresetPickerViewModelProvider;

    private Provider<UpdatePromptViewModel> updatePromptViewModelProvider;

    private Provider<WeaponDetailViewModel> weaponDetailViewModelProvider;

    private Provider<WeaponListViewModel> weaponListViewModelProvider;

    private Provider<WeaponPickerViewModel> weaponPickerViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Assigned before the initialize calls run. The providers read it only when get() runs, but
      // keeping it set first means no provider can ever observe it unset.
      this.savedStateHandle = savedStateHandleParam;
      // Setup is split into three calls covering ids 0–24, 25–49 and 50, for 51 providers in
      // total. All three must run before the component is used, or later provider fields stay
      // null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    // Keys are ViewModel class names, resolved lazily by LazyClassKeyMap.
    Map hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      // Sized for the 51 put calls below, matching ids 0–50 in this component's switch.
      MapBuilder builder = MapBuilder.newMapBuilder(51);
      // Keys here come from the BindsModule class-name constants, while ActivityCImpl uses the
      // KeyModule constants. A ViewModel can be created only if a lookup key matches an entry in
      // this map.
      builder.put(ArmorPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, armorPickerViewModelProvider);
      builder.put(ArmorSetDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, armorSetDetailViewModelProvider);
      builder.put(ArmorSetListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, armorSetListViewModelProvider);
      builder.put(AugmentedWeaponEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, augmentedWeaponEditorViewModelProvider);
      builder.put(AugmentedWeaponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, augmentedWeaponListViewModelProvider);
      builder.put(BackupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, backupViewModelProvider);
      builder.put(BuildDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, buildDetailViewModelProvider);
      builder.put(BuildEFADetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, buildEFADetailViewModelProvider);
      builder.put(BuildListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, buildListViewModelProvider);
      builder.put(BuildPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, buildPickerViewModelProvider);
      builder.put(CharmEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, charmEditorViewModelProvider);
      builder.put(CharmListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, charmListViewModelProvider);
      builder.put(CharmPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, charmPickerViewModelProvider);
      builder.put(CraftDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, craftDetailViewModelProvider);
      builder.put(DecorationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, decorationListViewModelProvider);
      builder.put(EFAConfigEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eFAConfigEditorViewModelProvider);
      builder.put(EFAConfigListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eFAConfigListViewModelProvider);
      builder.put(EFAConfigPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eFAConfigPickerViewModelProvider);
      builder.put(EFADetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eFADetailViewModelProvider);
      builder.put(EFAGlossaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, eFAGlossaryViewModelProvider);
      builder.put(ImportShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, importShareViewModelProvider);
      builder.put(InventoryActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inventoryActionsViewModelProvider);
      builder.put(InventorySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, inventorySearchViewModelProvider);
      builder.put(LoadoutDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loadoutDetailViewModelProvider);
      builder.put(LoadoutListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loadoutListViewModelProvider);
      builder.put(MaterialDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, materialDetailViewModelProvider);
      builder.put(MaterialListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, materialListViewModelProvider);
      builder.put(MonsterBrowserDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, monsterBrowserDetailViewModelProvider);
      builder.put(MonsterBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, monsterBrowserViewModelProvider);
      builder.put(MonsterPartPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, monsterPartPickerViewModelProvider);
      builder.put(MotionValueBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, motionValueBrowserViewModelProvider);
      builder.put(MotionValuePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, motionValuePickerViewModelProvider);
      builder.put(PartPickerRouteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, partPickerRouteViewModelProvider);
      builder.put(QuriousArmorBasePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quriousArmorBasePickerViewModelProvider);
      builder.put(QuriousArmorEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quriousArmorEditorViewModelProvider);
      builder.put(QuriousArmorListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, quriousArmorListViewModelProvider);
      builder.put(RampageDecorationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rampageDecorationListViewModelProvider);
      builder.put(RampageSkillPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rampageSkillPickerViewModelProvider);
      builder.put(SavedSearchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, savedSearchListViewModelProvider);
      builder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider);
      builder.put(SetBonusDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, setBonusDetailViewModelProvider);
      builder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider);
      builder.put(SharpnessPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sharpnessPickerViewModelProvider);
      builder.put(SkillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, skillDetailViewModelProvider);
      builder.put(SkillLevelPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, skillLevelPickerViewModelProvider);
      builder.put(SkillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, skillListViewModelProvider);
      builder.put(SkillPresetPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, skillPresetPickerViewModelProvider);
      builder.put(UpdatePromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updatePromptViewModelProvider);
      builder.put(WeaponDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weaponDetailViewModelProvider);
      builder.put(WeaponListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weaponListViewModelProvider);
      builder.put(WeaponPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weaponPickerViewModelProvider);
      // A new map is built on each call, holding the same 51 provider objects, since the provider
      // fields are set once at construction.
      return builder.build();
    }

    /**
     * Uses plain SwitchingProvider instances with no DoubleCheck, so each get() returns a new
     * ViewModel; this component keeps no ViewModel instances.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id passed here selects case 0 in get(); the id and the field type must correspond,
      // because the cast to T is unchecked.
      this.armorPickerViewModelProvider = new SwitchingProvider<ArmorPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.armorSetDetailViewModelProvider = new SwitchingProvider<ArmorSetDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.armorSetListViewModelProvider = new SwitchingProvider<ArmorSetListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.augmentedWeaponEditorViewModelProvider = new SwitchingProvider<AugmentedWeaponEditorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.augmentedWeaponListViewModelProvider = new SwitchingProvider<AugmentedWeaponListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.backupViewModelProvider = new SwitchingProvider<BackupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.buildDetailViewModelProvider = new SwitchingProvider<BuildDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.buildEFADetailViewModelProvider = new SwitchingProvider<BuildEFADetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.buildListViewModelProvider = new SwitchingProvider<BuildListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.buildPickerViewModelProvider = new SwitchingProvider<BuildPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.charmEditorViewModelProvider = new SwitchingProvider<CharmEditorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.charmListViewModelProvider = new SwitchingProvider<CharmListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.charmPickerViewModelProvider = new SwitchingProvider<CharmPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.craftDetailViewModelProvider = new SwitchingProvider<CraftDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.decorationListViewModelProvider = new SwitchingProvider<DecorationListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.eFAConfigEditorViewModelProvider = new SwitchingProvider<EFAConfigEditorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.eFAConfigListViewModelProvider = new SwitchingProvider<EFAConfigListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.eFAConfigPickerViewModelProvider = new SwitchingProvider<EFAConfigPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.eFADetailViewModelProvider = new SwitchingProvider<EFADetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.eFAGlossaryViewModelProvider = new SwitchingProvider<EFAGlossaryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.importShareViewModelProvider = new SwitchingProvider<ImportShareViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.inventoryActionsViewModelProvider = new SwitchingProvider<InventoryActionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.inventorySearchViewModelProvider = new SwitchingProvider<InventorySearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loadoutDetailViewModelProvider = new SwitchingProvider<LoadoutDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.loadoutListViewModelProvider = new SwitchingProvider<LoadoutListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues the numbering from 25, where initialize stopped at 24, so no id is skipped or
      // reused between the three methods.
      this.materialDetailViewModelProvider = new SwitchingProvider<MaterialDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.materialListViewModelProvider = new SwitchingProvider<MaterialListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.monsterBrowserDetailViewModelProvider = new SwitchingProvider<MonsterBrowserDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.monsterBrowserViewModelProvider = new SwitchingProvider<MonsterBrowserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.monsterPartPickerViewModelProvider = new SwitchingProvider<MonsterPartPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.motionValueBrowserViewModelProvider = new SwitchingProvider<MotionValueBrowserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.motionValuePickerViewModelProvider = new SwitchingProvider<MotionValuePickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.partPickerRouteViewModelProvider = new SwitchingProvider<PartPickerRouteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.quriousArmorBasePickerViewModelProvider = new SwitchingProvider<QuriousArmorBasePickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.quriousArmorEditorViewModelProvider = new SwitchingProvider<QuriousArmorEditorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.quriousArmorListViewModelProvider = new SwitchingProvider<QuriousArmorListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.rampageDecorationListViewModelProvider = new SwitchingProvider<RampageDecorationListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.rampageSkillPickerViewModelProvider = new SwitchingProvider<RampageSkillPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.savedSearchListViewModelProvider = new SwitchingProvider<SavedSearchListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.setBonusDetailViewModelProvider = new SwitchingProvider<SetBonusDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.sharpnessPickerViewModelProvider = new SwitchingProvider<SharpnessPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.skillDetailViewModelProvider = new SwitchingProvider<SkillDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.skillLevelPickerViewModelProvider = new SwitchingProvider<SkillLevelPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.skillListViewModelProvider = new SwitchingProvider<SkillListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.skillPresetPickerViewModelProvider = new SwitchingProvider<SkillPresetPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.updatePromptViewModelProvider = new SwitchingProvider<UpdatePromptViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.weaponDetailViewModelProvider = new SwitchingProvider<WeaponDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.weaponListViewModelProvider = new SwitchingProvider<WeaponListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 50 is the last one, and it is the only entry assigned in this third method.
      this.weaponPickerViewModelProvider = new SwitchingProvider<WeaponPickerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps the class-name map so lookups by Class work, with the names resolved at lookup time.
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map: no ViewModel here is registered for assisted creation, so every
      // ViewModel in this graph is reached through the provider map.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Dispatches on ids 0–50 to construct ViewModels. It holds references to the root and to the
     * ViewModel component, so a case can read the root's memoized providers and the stored
     * SavedStateHandle when get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed per instance; valid values are 0–50, and any other value fails in the default
       * branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case calls a constructor directly and returns a new object. Context comes from the
        // root's module, and repositories and databases come from the root's memoized providers.
        switch (id) {
          case 0: // ArmorPickerViewModel
          // Takes the Context, the handle, three repositories and the game database. The
          // repositories come from memoized root providers, so this ViewModel shares them with
          // every other ViewModel in the app.
          return (T) new ArmorPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 1: // ArmorSetDetailViewModel
          // The handle is the first argument here rather than the second; each case follows its
          // own constructor's order, so arguments can't be reordered between cases.
          return (T) new ArmorSetDetailViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 2: // ArmorSetListViewModel
          return (T) new ArmorSetListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 3: // AugmentedWeaponEditorViewModel
          // Takes the handle last, after the augmented-weapon repository and the game database.
          return (T) new AugmentedWeaponEditorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAugmentedWeaponRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // AugmentedWeaponListViewModel
          return (T) new AugmentedWeaponListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAugmentedWeaponRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 5: // BackupViewModel
          // Takes the Context and the memoized BackupService. A first request builds that service
          // along with the AppDatabase and runs all six DAO accessors.
          return (T) new BackupViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.backupServiceProvider.get());

          case 6: // BuildDetailViewModel
          // Takes both the build and EFA config repositories, so one screen can combine build
          // records with EFA configurations from the same shared instances.
          return (T) new BuildDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 7: // BuildEFADetailViewModel
          return (T) new BuildEFADetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 8: // BuildListViewModel
          return (T) new BuildListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 9: // BuildPickerViewModel
          // Takes only the Context and the build repository, without the game database.
          return (T) new BuildPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildRepositoryProvider.get());

          case 10: // CharmEditorViewModel
          return (T) new CharmEditorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 11: // CharmListViewModel
          return (T) new CharmListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 12: // CharmPickerViewModel
          return (T) new CharmPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 13: // CraftDetailViewModel
          // Takes no Context: only the handle and the game database.
          return (T) new CraftDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get());

          case 14: // DecorationListViewModel
          return (T) new DecorationListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 15: // EFAConfigEditorViewModel
          return (T) new EFAConfigEditorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 16: // EFAConfigListViewModel
          return (T) new EFAConfigListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 17: // EFAConfigPickerViewModel
          // Takes only the handle and the EFA config repository; it has neither the Context nor
          // the game database.
          return (T) new EFAConfigPickerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEFAConfigRepositoryProvider.get());

          case 18: // EFADetailViewModel
          return (T) new EFADetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 19: // EFAGlossaryViewModel
          // Its only dependency is the game database.
          return (T) new EFAGlossaryViewModel(singletonCImpl.provideGameDatabaseProvider.get());

          case 20: // ImportShareViewModel
          // Takes six arguments, including the build and search repositories. A first request may
          // build SearchRepository, which in turn may build AugmentedWeaponRepository.
          return (T) new ImportShareViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 21: // InventoryActionsViewModel
          // Receives the memoized InventorySeeder. A first request builds the seeder and, before
          // it, InventoryRepository and both databases.
          return (T) new InventoryActionsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventorySeederProvider.get());

          case 22: // InventorySearchViewModel
          // Takes the game database and the inventory repository, with no Context or handle.
          return (T) new InventorySearchViewModel(singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideInventoryRepositoryProvider.get());

          case 23: // LoadoutDetailViewModel
          // Receives SharedPreferences directly instead of AppPreferencesRepository, although both
          // draw on the one preferences object from id 5.
          return (T) new LoadoutDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 24: // LoadoutListViewModel
          // Takes the game database and the preferences repository only.
          return (T) new LoadoutListViewModel(singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 25: // MaterialDetailViewModel
          return (T) new MaterialDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get());

          case 26: // MaterialListViewModel
          return (T) new MaterialListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 27: // MonsterBrowserDetailViewModel
          // Its only argument is the handle; it needs nothing from the root.
          return (T) new MonsterBrowserDetailViewModel(viewModelCImpl.savedStateHandle);

          case 28: // MonsterBrowserViewModel
          // Its only dependency is the game database.
          return (T) new MonsterBrowserViewModel(singletonCImpl.provideGameDatabaseProvider.get());

          case 29: // MonsterPartPickerViewModel
          return (T) new MonsterPartPickerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get());

          case 30: // MotionValueBrowserViewModel
          // Its only dependency is the game database.
          return (T) new MotionValueBrowserViewModel(singletonCImpl.provideGameDatabaseProvider.get());

          case 31: // MotionValuePickerViewModel
          return (T) new MotionValuePickerViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get());

          case 32: // PartPickerRouteViewModel
          // Like case 27, it takes only the handle and reads nothing from the root.
          return (T) new PartPickerRouteViewModel(viewModelCImpl.savedStateHandle);

          case 33: // QuriousArmorBasePickerViewModel
          // Takes five arguments: Context, handle, game database, favorites and app preferences.
          return (T) new QuriousArmorBasePickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 34: // QuriousArmorEditorViewModel
          // Takes the handle last, on the same pattern as case 3.
          return (T) new QuriousArmorEditorViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // QuriousArmorListViewModel
          return (T) new QuriousArmorListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 36: // RampageDecorationListViewModel
          return (T) new RampageDecorationListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 37: // RampageSkillPickerViewModel
          // Takes the Context, favorites and the game database, without the inventory repository.
          return (T) new RampageSkillPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 38: // SavedSearchListViewModel
          // Takes the Context and the search repository only.
          return (T) new SavedSearchListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSearchRepositoryProvider.get());

          case 39: // SearchViewModel
          // Has the most dependencies here, eight in all, and is the only consumer of
          // SearchEngine. A first request on a fresh root can build most of the root's memoized
          // objects in one go.
          return (T) new SearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.provideBuildRepositoryProvider.get(), singletonCImpl.provideEFAConfigRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get(), singletonCImpl.provideSearchEngineProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          case 40: // SetBonusDetailViewModel
          return (T) new SetBonusDetailViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideGameDatabaseProvider.get());

          case 41: // SettingsViewModel
          // Takes the interface update repository (id 13), while case 47 takes the checker (id
          // 15). Both chains lead to the one memoized impl from id 14.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppUpdateRepositoryProvider.get());

          case 42: // SharpnessPickerViewModel
          // Its only dependency is the game database.
          return (T) new SharpnessPickerViewModel(singletonCImpl.provideGameDatabaseProvider.get());

          case 43: // SkillDetailViewModel
          return (T) new SkillDetailViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 44: // SkillLevelPickerViewModel
          return (T) new SkillLevelPickerViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 45: // SkillListViewModel
          // Takes the Context, the game database, favorites and app preferences.
          return (T) new SkillListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 46: // SkillPresetPickerViewModel
          // Its only dependency is the game database.
          return (T) new SkillPresetPickerViewModel(singletonCImpl.provideGameDatabaseProvider.get());

          case 47: // UpdatePromptViewModel
          // Receives the memoized checker. A first request runs cases 15, 13 and 14 in the root.
          return (T) new UpdatePromptViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appUpdateCheckerProvider.get());

          case 48: // WeaponDetailViewModel
          // Like case 1, it takes the handle first, then the Context.
          return (T) new WeaponDetailViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get());

          case 49: // WeaponListViewModel
          return (T) new WeaponListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get());

          case 50: // WeaponPickerViewModel
          // Last valid id, 50. Its arguments match case 0 except that the game database comes
          // last.
          return (T) new WeaponPickerViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideInventoryRepositoryProvider.get(), singletonCImpl.provideFavoriteRepositoryProvider.get(), singletonCImpl.provideAppPreferencesRepositoryProvider.get(), singletonCImpl.provideGameDatabaseProvider.get());

          // Reached only for ids outside 0–50; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the service scope. It carries only the root and requires the Service before
  // build().
  private static final class ServiceCBuilder implements RedGaugeRiseApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service(...) is called; build() checks it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null immediately, so a missing Service fails at the call site.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public RedGaugeRiseApp_HiltComponents.ServiceC build() {
      // Throws if no Service was supplied, so no service component is created without one.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service scope with no bindings of its own. It links straight to the root, skipping the
  // retained and activity scopes, so a service sees only the root's memoized objects.
  private static final class ServiceCImpl extends RedGaugeRiseApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
