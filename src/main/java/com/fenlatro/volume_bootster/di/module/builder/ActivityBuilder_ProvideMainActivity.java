/*
 * Backs the MainActivity injector with an @ActivityScope subcomponent that installs
 * MainActivityBuilder. A binding puts that subcomponent's factory into the class-keyed map that
 * dagger.android uses to find the injector for a MainActivity.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.ActivityScope;
import com.fenlatro.volume_bootster.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilder_ProvideMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_ProvideMainActivity {
  private ActivityBuilder_ProvideMainActivity() {}

  /**
   * The key is MainActivity.class, and a second map entry with the same key would be a
   * duplicate-key error in Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = MainActivityBuilder.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
