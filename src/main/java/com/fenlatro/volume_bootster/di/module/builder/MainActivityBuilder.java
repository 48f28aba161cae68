/*
 * Lists the six fragments that get member injection inside the MainActivity subcomponent. Each
 * method yields a fragment-scoped child subcomponent whose factory joins the class-keyed injector
 * map, so fragment-scoped bindings last only as long as that fragment's subcomponent.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.FragmentScope;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;
import com.fenlatro.volume_bootster.ui.splash.SplashFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainActivityBuilder {

   @FragmentScope
   @ContributesAndroidInjector
   public abstract EffectFragment contributeEffectFragment();

   @FragmentScope
   @ContributesAndroidInjector
   public abstract EqualizerFragment contributeEqualizerFragment();

   @FragmentScope
   @ContributesAndroidInjector
   public abstract SettingFragment contributeSettingFragment();

   /**
    * SplashFragment sits in the ui.splash package, yet its injector is registered only under the
    * MainActivity subcomponent.
    */
   @FragmentScope
   @ContributesAndroidInjector
   public abstract SplashFragment contributeSplashFragment();

   @FragmentScope
   @ContributesAndroidInjector
   public abstract ThemesFragment contributeThemesFragment();

   @FragmentScope
   @ContributesAndroidInjector
   public abstract VolumeFragment contributeVolumeFragment();

}
