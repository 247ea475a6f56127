/*
 * Builds a SkillPresetPickerViewModel from a single GameDatabase provider. create stores the
 * provider without calling it. Each get() call fetches a database and passes it to newInstance,
 * which calls the constructor, so whether instances share one database depends on the provider's
 * scope.
 */
package com.mivono.redgaugerise.ui.picker;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkillPresetPickerViewModel_Factory implements Factory<SkillPresetPickerViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private SkillPresetPickerViewModel_Factory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SkillPresetPickerViewModel get() {
    return newInstance(gameDbProvider.get());
  }

  public static SkillPresetPickerViewModel_Factory create(
      Provider<GameDatabase> gameDbProvider) {
    return new SkillPresetPickerViewModel_Factory(gameDbProvider);
  }

  public static SkillPresetPickerViewModel newInstance(GameDatabase gameDb) {
    return new SkillPresetPickerViewModel(gameDb);
  }
}
