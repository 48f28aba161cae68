/*
 * Declares the singleton graph built from the Android injection support module, the app module and
 * the activity and view-model builders; App enters through the Builder and is then injected.
 */
package com.fenlatro.volume_bootster.di.component;

import com.fenlatro.volume_bootster.common.App;
import com.fenlatro.volume_bootster.di.module.AppModule;
import com.fenlatro.volume_bootster.di.module.builder.ActivityBuilder;
import com.fenlatro.volume_bootster.di.module.builder.ViewModelBuilder;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The application graph; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityBuilder.class, ViewModelBuilder.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Builder
    interface Builder {
        /**
         * Makes the App instance itself injectable anywhere in the graph.
         */
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }

    void inject(App app);
}
