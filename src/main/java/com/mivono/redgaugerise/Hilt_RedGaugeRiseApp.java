/*
 * Creates the app-wide component through ApplicationComponentManager and injects the application's
 * own members once, at the start of onCreate. The manager calls the supplier below to build the
 * component when generatedComponent() first asks for it, and hiltInternalInject() is that first
 * caller.
 */
package com.mivono.redgaugerise;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application. It builds the singleton component from the
 * hand-kept DaggerRedGaugeRiseApp_HiltComponents_SingletonC, with this application as the Context.
 */
public abstract class Hilt_RedGaugeRiseApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier passes this application as the context module, so the component's application
   * Context is this instance.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerRedGaugeRiseApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RedGaugeRiseApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so the injected fields are ready by the time super.onCreate() and
    // everything after it run.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes repeated calls inject only once.
    if (!injected) {
      injected = true;
      ((RedGaugeRiseApp_GeneratedInjector) generatedComponent()).injectRedGaugeRiseApp(UnsafeCasts.<RedGaugeRiseApp>unsafeCast(this));
    }
  }
}
