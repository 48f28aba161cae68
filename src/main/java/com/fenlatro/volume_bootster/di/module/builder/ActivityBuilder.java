/*
 * Registers MainActivity for member injection through its own activity-scoped subcomponent, which
 * installs MainActivityBuilder.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import com.fenlatro.volume_bootster.di.module.scope.ActivityScope;
import com.fenlatro.volume_bootster.ui.main.MainActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

   /**
    * The scope applies to the subcomponent that this method declares.
    */
   @ActivityScope
   @ContributesAndroidInjector(modules = MainActivityBuilder.class)
   public abstract MainActivity  provideMainActivity();

}
