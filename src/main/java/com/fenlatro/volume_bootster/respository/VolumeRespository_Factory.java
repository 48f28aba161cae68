/*
 * Dagger factory for VolumeRespository. get() pulls an App from the provider and builds a new
 * repository on every call, while newInstance builds one directly from a given App.
 */
package com.fenlatro.volume_bootster.respository;

import com.fenlatro.volume_bootster.common.App;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class VolumeRespository_Factory implements Factory<VolumeRespository> {
  private final Provider<App> appProvider;

  public VolumeRespository_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public VolumeRespository get() {
    return newInstance(appProvider.get());
  }

  public static VolumeRespository_Factory create(Provider<App> appProvider) {
    return new VolumeRespository_Factory(appProvider);
  }

  public static VolumeRespository newInstance(App mApp) {
    return new VolumeRespository(mApp);
  }
}
