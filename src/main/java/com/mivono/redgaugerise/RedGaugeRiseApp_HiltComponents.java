/*
 * Declares the dependency-injection component tree for the app, from a root singleton component
 * down to per-activity, per-fragment, per-view, per-service and per-view-model components. Each
 * parent becomes a parent by installing a small builder module that names the child as a
 * subcomponent and binds the child's builder to the framework's generic builder type. The
 * framework's component managers ask a parent for that generic builder through the entry-point
 * interfaces each component implements, so a child can only be built after its parent exists, and
 * it lives no longer than that parent. View-model wiring is split in two: each view model's
 * KeyModule goes into the activity-retained component, and its BindsModule goes into the
 * view-model component.
 */
package com.mivono.redgaugerise;

import com.mivono.redgaugerise.di.DatabaseModule;
import com.mivono.redgaugerise.di.RepositoryModule;
import com.mivono.redgaugerise.ui.build.BuildDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.build.BuildListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.MonsterPartPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel_HiltModules;
import com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.BackupViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.CharmListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.DecorationListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.InventoryActionsViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.QuriousArmorListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.WeaponDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.inventory.WeaponListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.CraftDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.materials.MaterialListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.CharmPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.BuildPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.EFAConfigPickerViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.EFADetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.LoadoutDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.LoadoutListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.SavedSearchListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.search.SearchViewModel_HiltModules;
import com.mivono.redgaugerise.ui.settings.SettingsViewModel_HiltModules;
import com.mivono.redgaugerise.ui.share.ImportShareViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SkillDetailViewModel_HiltModules;
import com.mivono.redgaugerise.ui.skills.SkillListViewModel_HiltModules;
import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules; the private constructor below
 * keeps it from being instantiated.
 */
public final class RedGaugeRiseApp_HiltComponents {
  private RedGaugeRiseApp_HiltComponents() {
  }

  /**
   * Naming ViewWithFragmentC as a subcomponent makes it a child of whichever component installs
   * this module, which here is FragmentC.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the builder under the framework's ViewWithFragmentComponentBuilder type, which is
     * the type FragmentC hands out through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint; without this binding that
     * entry point could not be satisfied.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so every fragment component is created as a child of an activity
   * component and can see that activity's bindings.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager obtain a fragment builder through the generic
     * FragmentComponentBuilder type that ActivityC exposes via FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(RedGaugeRiseApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so plain view components hang directly off the activity rather than
   * off a fragment.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC with the concrete
     * ViewC builder.
     */
    @Binds
    ViewComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so view-model components descend from the
   * retained component and keep their bindings across activity re-creation.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory reaches this builder as a ViewModelComponentBuilder when it needs a
     * fresh ViewModelC for one view model.
     */
    @Binds
    ViewModelComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC a sibling of ViewModelC under the same
   * retained parent.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC,
     * which is how an activity's component gets built from its retained parent.
     */
    @Binds
    ActivityComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so the retained component is a child of the application-wide
   * component and can use database and repository bindings.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Retrieved through the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC; services get their components directly from the application level,
   * with no activity in between.
   */
  @Module(
      subcomponents = RedGaugeRiseApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(RedGaugeRiseApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * A leaf of the tree: it installs no modules and no further subcomponents, so everything it
   * provides comes from FragmentC and that component's ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares no methods of its own, so the methods for setting the view and building the
     * component all come from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Besides being a fragment-scoped component, it supplies the default view-model factory inputs
   * for fragments through FragmentEntryPoint. It also hands out the builder for views attached to
   * fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Inherits its fragment-setting and build methods from FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf used for views that are not tied to a fragment; its only parent is ActivityC through
   * ViewCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its view-setting and build methods from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule listed here contributes one view model to the factory map that
   * ViewModelFactoriesEntryPoint exposes to HiltViewModelFactory, together with the factory's own
   * ViewModelModule. The list must name the same view models as the KeyModule list on
   * ActivityRetainedC. A view model that appears in one list but not the other can be recognized
   * by the factory without being constructible, or the reverse.
   */
  @Subcomponent(
      modules = {
          ArmorPickerViewModel_HiltModules.BindsModule.class,
          ArmorSetDetailViewModel_HiltModules.BindsModule.class,
          ArmorSetListViewModel_HiltModules.BindsModule.class,
          AugmentedWeaponEditorViewModel_HiltModules.BindsModule.class,
          AugmentedWeaponListViewModel_HiltModules.BindsModule.class,
          BackupViewModel_HiltModules.BindsModule.class,
          BuildDetailViewModel_HiltModules.BindsModule.class,
          BuildEFADetailViewModel_HiltModules.BindsModule.class,
          BuildListViewModel_HiltModules.BindsModule.class,
          BuildPickerViewModel_HiltModules.BindsModule.class,
          CharmEditorViewModel_HiltModules.BindsModule.class,
          CharmListViewModel_HiltModules.BindsModule.class,
          CharmPickerViewModel_HiltModules.BindsModule.class,
          CraftDetailViewModel_HiltModules.BindsModule.class,
          DecorationListViewModel_HiltModules.BindsModule.class,
          EFAConfigEditorViewModel_HiltModules.BindsModule.class,
          EFAConfigListViewModel_HiltModules.BindsModule.class,
          EFAConfigPickerViewModel_HiltModules.BindsModule.class,
          EFADetailViewModel_HiltModules.BindsModule.class,
          EFAGlossaryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImportShareViewModel_HiltModules.BindsModule.class,
          InventoryActionsViewModel_HiltModules.BindsModule.class,
          InventorySearchViewModel_HiltModules.BindsModule.class,
          LoadoutDetailViewModel_HiltModules.BindsModule.class,
          LoadoutListViewModel_HiltModules.BindsModule.class,
          MaterialDetailViewModel_HiltModules.BindsModule.class,
          MaterialListViewModel_HiltModules.BindsModule.class,
          MonsterBrowserDetailViewModel_HiltModules.BindsModule.class,
          MonsterBrowserViewModel_HiltModules.BindsModule.class,
          MonsterPartPickerViewModel_HiltModules.BindsModule.class,
          MotionValueBrowserViewModel_HiltModules.BindsModule.class,
          MotionValuePickerViewModel_HiltModules.BindsModule.class,
          PartPickerRouteViewModel_HiltModules.BindsModule.class,
          QuriousArmorBasePickerViewModel_HiltModules.BindsModule.class,
          QuriousArmorEditorViewModel_HiltModules.BindsModule.class,
          QuriousArmorListViewModel_HiltModules.BindsModule.class,
          RampageDecorationListViewModel_HiltModules.BindsModule.class,
          RampageSkillPickerViewModel_HiltModules.BindsModule.class,
          SavedSearchListViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SetBonusDetailViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharpnessPickerViewModel_HiltModules.BindsModule.class,
          SkillDetailViewModel_HiltModules.BindsModule.class,
          SkillLevelPickerViewModel_HiltModules.BindsModule.class,
          SkillListViewModel_HiltModules.BindsModule.class,
          SkillPresetPickerViewModel_HiltModules.BindsModule.class,
          UpdatePromptViewModel_HiltModules.BindsModule.class,
          WeaponDetailViewModel_HiltModules.BindsModule.class,
          WeaponListViewModel_HiltModules.BindsModule.class,
          WeaponPickerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // A new ViewModelC is built through this builder for each view model the factory creates.
    // Bindings scoped to this component are therefore not shared between different view-model
    // instances.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector means MainActivity receives its field injections
   * from this component. It is the only activity injector declared here. The two entry points for
   * view-model factories and the activity creator give the framework the default factory for
   * activity-owned view models. The fragment and view builder modules make FragmentC and ViewC its
   * children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits its activity-setting and build methods from ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule for every view model, which tells the factory which view-model classes it
   * may create. It also holds the lifecycle and SavedStateHandle modules. The builder modules for
   * ActivityC and ViewModelC make both of them its children. Because this component outlives a
   * single activity instance, anything bound here survives configuration changes.
   */
  @Subcomponent(
      modules = {
          ArmorPickerViewModel_HiltModules.KeyModule.class,
          ArmorSetDetailViewModel_HiltModules.KeyModule.class,
          ArmorSetListViewModel_HiltModules.KeyModule.class,
          AugmentedWeaponEditorViewModel_HiltModules.KeyModule.class,
          AugmentedWeaponListViewModel_HiltModules.KeyModule.class,
          BackupViewModel_HiltModules.KeyModule.class,
          BuildDetailViewModel_HiltModules.KeyModule.class,
          BuildEFADetailViewModel_HiltModules.KeyModule.class,
          BuildListViewModel_HiltModules.KeyModule.class,
          BuildPickerViewModel_HiltModules.KeyModule.class,
          CharmEditorViewModel_HiltModules.KeyModule.class,
          CharmListViewModel_HiltModules.KeyModule.class,
          CharmPickerViewModel_HiltModules.KeyModule.class,
          CraftDetailViewModel_HiltModules.KeyModule.class,
          DecorationListViewModel_HiltModules.KeyModule.class,
          EFAConfigEditorViewModel_HiltModules.KeyModule.class,
          EFAConfigListViewModel_HiltModules.KeyModule.class,
          EFAConfigPickerViewModel_HiltModules.KeyModule.class,
          EFADetailViewModel_HiltModules.KeyModule.class,
          EFAGlossaryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ImportShareViewModel_HiltModules.KeyModule.class,
          InventoryActionsViewModel_HiltModules.KeyModule.class,
          InventorySearchViewModel_HiltModules.KeyModule.class,
          LoadoutDetailViewModel_HiltModules.KeyModule.class,
          LoadoutListViewModel_HiltModules.KeyModule.class,
          MaterialDetailViewModel_HiltModules.KeyModule.class,
          MaterialListViewModel_HiltModules.KeyModule.class,
          MonsterBrowserDetailViewModel_HiltModules.KeyModule.class,
          MonsterBrowserViewModel_HiltModules.KeyModule.class,
          MonsterPartPickerViewModel_HiltModules.KeyModule.class,
          MotionValueBrowserViewModel_HiltModules.KeyModule.class,
          MotionValuePickerViewModel_HiltModules.KeyModule.class,
          PartPickerRouteViewModel_HiltModules.KeyModule.class,
          QuriousArmorBasePickerViewModel_HiltModules.KeyModule.class,
          QuriousArmorEditorViewModel_HiltModules.KeyModule.class,
          QuriousArmorListViewModel_HiltModules.KeyModule.class,
          RampageDecorationListViewModel_HiltModules.KeyModule.class,
          RampageSkillPickerViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SavedSearchListViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SetBonusDetailViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharpnessPickerViewModel_HiltModules.KeyModule.class,
          SkillDetailViewModel_HiltModules.KeyModule.class,
          SkillLevelPickerViewModel_HiltModules.KeyModule.class,
          SkillListViewModel_HiltModules.KeyModule.class,
          SkillPresetPickerViewModel_HiltModules.KeyModule.class,
          UpdatePromptViewModel_HiltModules.KeyModule.class,
          WeaponDetailViewModel_HiltModules.KeyModule.class,
          WeaponListViewModel_HiltModules.KeyModule.class,
          WeaponPickerViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Built through ActivityRetainedCBuilderEntryPoint on SingletonC, and then kept by the
    // framework for the retained lifetime.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A leaf with no modules or injector interfaces of its own, so service components see only
   * bindings that come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Inherits its service-setting and build methods from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements RedGaugeRiseApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
