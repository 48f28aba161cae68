/*
 * Dagger-generated factory that builds a new MainViewModel on each get(), taking the repository
 * from its provider at that moment; newInstance skips the provider.
 */
package com.fenlatro.volume_bootster.ui.main;

import com.fenlatro.volume_bootster.respository.VolumeRespository;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<VolumeRespository> volumeRespositoryProvider;

  public MainViewModel_Factory(Provider<VolumeRespository> volumeRespositoryProvider) {
    this.volumeRespositoryProvider = volumeRespositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider is read on every call; whether the repository is shared depends on how the
    // graph scopes it.
    return newInstance(volumeRespositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<VolumeRespository> volumeRespositoryProvider) {
    return new MainViewModel_Factory(volumeRespositoryProvider);
  }

  public static MainViewModel newInstance(VolumeRespository volumeRespository) {
    return new MainViewModel(volumeRespository);
  }
}
