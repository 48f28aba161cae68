/*
 * Registers the injector for EffectFragment as a fragment-scoped subcomponent with no extra
 * modules. Its factory is bound into the class-keyed injector map under EffectFragment.class.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeEffectFragment.EffectFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeEffectFragment {
  private MainActivityBuilder_ContributeEffectFragment() {}

  /**
   * Exposes the subcomponent factory as an AndroidInjector.Factory, so dagger.android can look it
   * up by the fragment's class when injecting.
   */
  @Binds
  @IntoMap
  @ClassKey(EffectFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EffectFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface EffectFragmentSubcomponent extends AndroidInjector<EffectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EffectFragment> {}
  }
}
