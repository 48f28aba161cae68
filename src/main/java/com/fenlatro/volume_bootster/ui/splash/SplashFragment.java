/*
 * Splash screen fragment tied to MainViewModel that, once its view exists, broadcasts the
 * GO_TO_VOLUME_FIRST_STATE intent so a receiver can leave the splash; isNetworkAvailable picks the
 * branch, but both branches send the same broadcast whenever a context is attached.
 */
package com.fenlatro.volume_bootster.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;

public class SplashFragment extends BaseFragment<MainViewModel> {
    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates fragment_splash with attachToParent false, so the layout is returned unattached
        // and the container adds it later.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_splash, viewGroup, false);
    }

    @Override
    public void onCreatedView(View view, Bundle savedInstanceState) {
        // Only sends the broadcast when getContext() is non-null; a detached fragment skips it
        // without error.
        if (isNetworkAvailable(getActivity())){
            if (getContext() != null){
                Intent intent = new Intent(Const.GO_TO_VOLUME_FIRST_STATE);
                getContext().sendBroadcast(intent);
            }
        }else if (getContext() != null) {
            Intent intent = new Intent(Const.GO_TO_VOLUME_FIRST_STATE);
            getContext().sendBroadcast(intent);
        }
    }
    /**
     * Returns true only if the connectivity service exists and the active network reports both
     * isConnected() and state CONNECTED; a null manager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                    activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }
}
