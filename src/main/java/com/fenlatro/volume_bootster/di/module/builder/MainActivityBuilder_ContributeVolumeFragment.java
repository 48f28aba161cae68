/*
 * Registers the injector for VolumeFragment as a @FragmentScope subcomponent without modules of
 * its own. Its factory enters the class-keyed injector map under VolumeFragment.class.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MainActivityBuilder_ContributeVolumeFragment.VolumeFragmentSubcomponent.class
)
public abstract class MainActivityBuilder_ContributeVolumeFragment {
  private MainActivityBuilder_ContributeVolumeFragment() {}

  /**
   * The binding exposes the subcomponent factory as an AndroidInjector.Factory so that a
   * VolumeFragment finds its injector by class lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(VolumeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VolumeFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface VolumeFragmentSubcomponent extends AndroidInjector<VolumeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VolumeFragment> {}
  }
}
