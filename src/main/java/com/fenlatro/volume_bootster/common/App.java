package com.fenlatro.volume_bootster.common;

import android.content.Context;

import com.fenlatro.volume_bootster.SpUtil;
import com.fenlatro.volume_bootster.csjads.TTAdManagerHolder;
import com.fenlatro.volume_bootster.di.component.DaggerAppComponent;
import com.fenlatro.volume_bootster.utils.AudioUtils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import io.reactivex.schedulers.Schedulers;

/**
 * The application: its injector is the Dagger graph, and it hands out the application context.
 * At start it readies the volume calls and the ad manager, and asks the server, off the main
 * thread, whether ads load.
 */
public class App extends DaggerApplication {
    private static App instance;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        AudioUtils.init(this);
        TTAdManagerHolder.init(this);
        Schedulers.io().scheduleDirect(() -> SpUtil.getAdFlag(this));
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
