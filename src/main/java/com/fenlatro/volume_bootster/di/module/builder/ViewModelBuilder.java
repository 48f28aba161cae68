/*
 * Sets up ViewModel bindings: ViewModelFactory serves wherever a ViewModelProvider.Factory is
 * requested, and MainViewModel joins a ViewModel map keyed by class through ViewModelKey.
 */
package com.fenlatro.volume_bootster.di.module.builder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenlatro.volume_bootster.di.key.ViewModelKey;
import com.fenlatro.volume_bootster.di.module.ViewModelFactory;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelBuilder {

   /**
    * Any code that asks for ViewModelProvider.Factory receives a ViewModelFactory.
    */
   @Binds
   public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

   /**
    * Each further ViewModel needs its own method like this one, with a distinct key.
    */
   @Binds
   @IntoMap
   @ViewModelKey(MainViewModel.class)
   public abstract ViewModel bindMainViewModel(MainViewModel viewModel);

}
