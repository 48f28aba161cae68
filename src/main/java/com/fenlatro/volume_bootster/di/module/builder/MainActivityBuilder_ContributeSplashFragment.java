/*
 * Registers the injector for SplashFragment as a @FragmentScope subcomponent with no added
 * modules. Its factory is keyed by SplashFragment.class in the injector map.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.splash.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeSplashFragment.SplashFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeSplashFragment {
  private MainActivityBuilder_ContributeSplashFragment() {}

  /**
   * The binding makes the subcomponent factory retrievable as an AndroidInjector.Factory when
   * dagger.android injects a SplashFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}
  }
}
