/*
 * Activity that, on creation, runs the superclass setup and then shows R.layout.activity_ex as its
 * whole content.
 */
package com.fenlatro.volume_bootster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ExActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex);
    }
}
