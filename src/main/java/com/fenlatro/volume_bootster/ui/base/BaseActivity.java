/*
 * Abstract base for activities that gets Dagger injection from DaggerAppCompatActivity and wraps
 * its base context with ViewPump, so that layout inflation in subclasses goes through ViewPump
 * interceptors.
 */
package com.fenlatro.volume_bootster.ui.base;

import android.content.Context;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
