/*
 * Dagger factory for the SharedPreferences binding: get() takes the App from its provider and
 * hands it to AppModule.provideSharedPreference. The factory itself caches nothing, so each get()
 * call on it asks the module again.
 */
package com.fenlatro.volume_bootster.di.module;

import android.content.SharedPreferences;

import com.fenlatro.volume_bootster.common.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<App> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(Provider<App> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceFactory create(Provider<App> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreference(App context) {
    // A null from the module method raises a NullPointerException carrying this message, since the
    // provider method is not @Nullable.
    return Preconditions.checkNotNull(AppModule.provideSharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
