/*
 * Generic base for fragments: a subclass gives its ViewModel class, its data binding and a setup
 * hook. onCreateView inflates the binding. onViewCreated then gets a fragment-scoped view model
 * and an activity-scoped MainViewModel from the injected factory, calls the hook, and sets up the
 * status bar. checkTime and checkTimeDelay debounce clicks using one shared timestamp.
 */
package com.fenlatro.volume_bootster.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;

import dagger.android.support.DaggerFragment;

import java.util.Objects;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BaseViewModel> extends DaggerFragment {
    /**
     * Null until onViewCreated runs.
     */
    public T viewModel;
    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance.
     */
    public MainViewModel mainViewModel;

    /**
     * Package-private so that BaseFragment_MembersInjector can assign it; DaggerFragment injects
     * it in onAttach, before onViewCreated reads it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public abstract Class<T> getViewModel();

    public abstract ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup container);

    public abstract void onCreatedView(View view, Bundle savedInstanceState);

    /**
     * Shared by both checks, so a click accepted by one of them also starts the waiting window for
     * the other.
     */
    long lastClickTime = 0;

    /**
     * A rejected call leaves lastClickTime unchanged, so the window runs from the last accepted
     * click.
     */
    public boolean checkTime() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < Const.TIME_CLICK) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    public boolean checkTimeDelay() {
        long currentTime = System.currentTimeMillis();
        // Example: clicks at 1000 and 1500 ms: the second is rejected; a click at 1900 is
        // accepted, since 900 ≥ 800.
        if (currentTime - lastClickTime < 800) {
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getActivity()).getWindow().setStatusBarColor(getResources().getColor(R.color.crystal));
        }
        // LAYOUT_FULLSCREEN lets content draw under the status bar; this runs after onCreatedView.
        Objects.requireNonNull(getActivity()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = bindingViewData(inflater, container);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModel());
        mainViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel.class);
        // The view models are set first so that the subclass hook can use them.
        onCreatedView(view, savedInstanceState);
        initStatusBar();
    }
}
