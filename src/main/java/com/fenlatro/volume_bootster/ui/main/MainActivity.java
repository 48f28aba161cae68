/*
 * Registers one receiver for eight navigation actions in onCreate and unregisters it in onDestroy,
 * so screens switch by sending broadcasts instead of calling the activity. Each switch replaces
 * the fragment in the single container. Consent is kept as isAllowed in the data preferences. Once
 * consent is given, the microphone permission is requested, and a grant is announced with
 * ACTION_START_RECORD.
 */
package com.fenlatro.volume_bootster.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.privacy.AgreementDialog;
import com.fenlatro.volume_bootster.ui.base.BaseActivity;
import com.fenlatro.volume_bootster.ui.main.effect.EffectFragment;
import com.fenlatro.volume_bootster.ui.main.equalizer.EqualizerFragment;
import com.fenlatro.volume_bootster.ui.main.setting.SettingFragment;
import com.fenlatro.volume_bootster.ui.main.themes.ThemesFragment;
import com.fenlatro.volume_bootster.ui.main.volume.VolumeFragment;
import com.fenlatro.volume_bootster.ui.splash.SplashFragment;

/**
 * Hosts every screen in one container: it opens on the splash and then shows the screen each
 * navigation broadcast names. Consent is asked until it is given, then the microphone.
 */
public class MainActivity extends BaseActivity {
    /**
     * Kept as a field so the same instance is registered and later unregistered.
     */
    private final BroadcastReceiver mNavigationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the actions added to the filter in onCreate reach here, so the switch sees one
            // of those eight.
            switch (intent.getAction()) {
                case Const.GO_TO_SETTING:
                    showFragment(SettingFragment.getInstance());
                    break;
                case Const.GO_TO_EQUALIZER:
                    showFragment(EqualizerFragment.getInstance());
                    break;
                case Const.GO_TO_THEME:
                    showFragment(ThemesFragment.getInstance());
                    break;
                case Const.GO_TO_EFFECT:
                    showFragment(EffectFragment.getInstance());
                    break;
                // The four volume actions (first state, back, plain and with effect) all land here
                // and show the same VolumeFragment; they differ only in the action name.
                default:
                    showFragment(VolumeFragment.getInstance());
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        IntentFilter filter = new IntentFilter();
        // Any action added here that the switch does not name falls to its default and shows the
        // volume screen.
        for (String action : new String[]{Const.GO_TO_VOLUME_FIRST_STATE, Const.GO_TO_VOLUME_BY_BACK, Const.GO_TO_VOLUME,
                Const.GO_TO_VOLUME_WITH_EFFECT, Const.GO_TO_SETTING, Const.GO_TO_EQUALIZER, Const.GO_TO_THEME, Const.GO_TO_EFFECT}) {
            filter.addAction(action);
        }
        // Registered before the first fragment is shown, so a broadcast sent by that screen is not
        // missed.
        registerReceiver(mNavigationReceiver, filter);
        // The splash is a new instance on each create, unlike the other screens, which come from
        // shared getInstance instances.
        showFragment(new SplashFragment());
        // The flag stays false until Ok is pressed, so after a decline the dialog is shown again
        // on the next create.
        if (getSharedPreferences("data", MODE_PRIVATE).getBoolean("isAllowed", false)) {
            requestRecordAudio();
        } else {
            new AgreementDialog(this).setOkClick(new AgreementDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    // Saved before the permission request, so consent holds even if the permission
                    // is then denied.
                    getSharedPreferences("data", MODE_PRIVATE).edit().putBoolean("isAllowed", true).apply();
                    requestRecordAudio();
                }

                // Declining stores nothing and requests nothing.
                @Override
                public void onUnOKClick() {
                }
            }).show();
        }
    }

    private void requestRecordAudio() {
        // Only the first permission in RECORD_AUDIO_PERMS is checked; if it is already granted,
        // nothing is requested and this activity sends no start broadcast.
        if (checkSelfPermission(Const.RECORD_AUDIO_PERMS[0]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(Const.RECORD_AUDIO_PERMS, Const.AUDIO_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled; only a grant of the first entry
        // starts recording.
        if (requestCode == Const.AUDIO_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            sendBroadcast(new Intent(Const.ACTION_START_RECORD));
        }
    }

    private void showFragment(Fragment fragment) {
        // Replace keeps one screen in the container. Allowing state loss lets a broadcast that
        // arrives after the state is saved still switch screens instead of throwing, but that
        // change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(mNavigationReceiver);
        super.onDestroy();
    }
}
