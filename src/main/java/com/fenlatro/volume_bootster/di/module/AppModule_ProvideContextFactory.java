/*
 * Dagger factory for the Context binding: get() takes the App from its provider and passes it
 * through AppModule.provideContext, rejecting a null result.
 */
package com.fenlatro.volume_bootster.di.module;

import android.content.Context;

import com.fenlatro.volume_bootster.common.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<App> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<App> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<App> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(App application) {
    // If the module method returns null, this throws a NullPointerException with this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
