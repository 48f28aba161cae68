/*
 * Supplies app-wide Dagger bindings built from the App instance: a Context and a
 * SharedPreferences, each kept as a single instance per singleton component.
 */
package com.fenlatro.volume_bootster.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlatro.volume_bootster.common.App;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface AppModule {

   @Provides
   @Singleton
   static SharedPreferences provideSharedPreference(App context) {
      // The preferences file takes the package name and is private to the app.
      return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
   }

   @Provides
   @Singleton
   static Context provideContext(App context) {
      return context;
   }

}
