/*
 * Hilt_MainActivity casts its component to this interface to inject MainActivity.
 */
package com.mivono.redgaugerise;

/**
 * Injection interface used by Hilt_MainActivity to member-inject the activity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
