/*
 * Unlike effects, the theme preference stores the row index itself, so the saved value and the
 * marked row are the same number. Each listTheme emission builds a fresh adapter that reads the
 * preference at that moment. MainActivity reuses one shared instance each time it navigates here.
 */
package com.fenlatro.volume_bootster.ui.main.themes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.databinding.FragmentThemesBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.ui.main.themes.adapter.ThemeAdapter;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;

/**
 * Lists the themes; a tap stores POSITION_THEME and returns to the volume screen, back returns to
 * the settings screen.
 */
public class ThemesFragment extends BaseFragment<MainViewModel> implements OnListener {
    /**
     * Created by the first getInstance and returned unchanged afterwards.
     */
    private static ThemesFragment INSTANCE;
    private FragmentThemesBinding mThemesBinding;

    public static ThemesFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ThemesFragment();
        }
        return INSTANCE;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup container) {
        mThemesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_themes, container, false);
        return mThemesBinding;
    }

    @Override
    public void onCreatedView(View view, Bundle savedInstanceState) {
        mThemesBinding.imgThemeBack.setOnClickListener(v -> {
            // Back is sent only when checkTime() allows it.
            if (checkTime()) {
                requireContext().sendBroadcast(new Intent(Const.GO_TO_SETTING));
            }
        });
        mThemesBinding.rcvThemes.setLayoutManager(new LinearLayoutManager(getContext()));
        mainViewModel.getListTheme(getContext());
        // The preference is read inside the observer, so a later emission marks whatever index is
        // stored by then; a key never written reads as 0 and marks the first row.
        mainViewModel.listTheme.observe(getViewLifecycleOwner(), themes -> mThemesBinding.rcvThemes.setAdapter(
                new ThemeAdapter(themes, DataPreferenceManager.getInstance(requireContext()).getIntData(Const.POSITION_THEME), this)));
    }

    @Override
    public void onClickItem(int position) {
        // For example, tapping the third row stores 2, and the next adapter built for this list
        // marks row 2.
        DataPreferenceManager.getInstance(requireContext()).writeIntData(Const.POSITION_THEME, position);
        requireContext().sendBroadcast(new Intent(Const.GO_TO_VOLUME));
    }
}
