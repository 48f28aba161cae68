/*
 * Lets ViewModelProvider obtain view models built by the graph's providers, so a view model can
 * take injected constructor arguments such as a repository.
 */
package com.fenlatro.volume_bootster.di.module;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenlatro.volume_bootster.common.Const;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds each ViewModel from the class-keyed providers of the graph; a class that is not in the
 * map fails with Const.UNKNOWN_MODEL_CLASS.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Lookups use the exact class, so a subclass or superclass of a bound class finds no entry.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // The message ends with the requested class: asking for an unbound class X gives the
            // constant text followed by "class X".
            throw new IllegalArgumentException(Const.UNKNOWN_MODEL_CLASS + " " + modelClass);
        }
        // The unchecked cast holds only while each map key matches the class its provider builds.
        return (T) creator.get();
    }
}
