/*
 * Registers the injector for ThemesFragment as a fragment-scoped subcomponent that installs no
 * extra modules. Its factory is bound into the injector map under ThemesFragment.class.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeThemesFragment.ThemesFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeThemesFragment {
  private MainActivityBuilder_ContributeThemesFragment() {}

  /**
   * The binding exposes the subcomponent factory as an AndroidInjector.Factory so dagger.android
   * can pick it out of the map by ThemesFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(ThemesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemesFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ThemesFragmentSubcomponent extends AndroidInjector<ThemesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemesFragment> {}
  }
}
