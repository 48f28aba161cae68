/*
 * Registers the injector for EqualizerFragment as a @FragmentScope subcomponent that adds no
 * modules. Its factory enters the injector map keyed by EqualizerFragment.class.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeEqualizerFragment.EqualizerFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeEqualizerFragment {
  private MainActivityBuilder_ContributeEqualizerFragment() {}

  /**
   * The factory is bound as an AndroidInjector.Factory so the map lookup by
   * EqualizerFragment.class returns it when the fragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(EqualizerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EqualizerFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface EqualizerFragmentSubcomponent extends AndroidInjector<EqualizerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EqualizerFragment> {}
  }
}
