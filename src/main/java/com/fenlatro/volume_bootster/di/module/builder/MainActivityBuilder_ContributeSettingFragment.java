/*
 * Registers the injector for SettingFragment as a fragment-scoped subcomponent without modules of
 * its own. Its factory is placed in the class-keyed injector map under SettingFragment.class.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeSettingFragment.SettingFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeSettingFragment {
  private MainActivityBuilder_ContributeSettingFragment() {}

  /**
   * The binding exposes the subcomponent factory as an AndroidInjector.Factory, the type
   * dagger.android expects in its class-keyed map.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingFragment> {}
  }
}
