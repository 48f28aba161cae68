/*
 * Stored effect ids and row indexes are converted both ways through EFFECT_IDS. When the screen is
 * shown, indexOf turns the saved id into the row to mark; on a tap, the row index picks the id to
 * save. The list comes from MainViewModel, and each listEffect emission builds a fresh adapter.
 * MainActivity reuses one shared instance each time it navigates here.
 */
package com.fenlatro.volume_bootster.ui.main.effect;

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
import com.fenlatro.volume_bootster.databinding.FragmentEffectBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.ui.main.effect.adapter.EffectAdapter;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;

import java.util.Arrays;

/**
 * Lists the effects; a tap stores the effect's id as POSITION_EFFECT and returns to the volume
 * screen, back returns to the settings screen.
 */
public class EffectFragment extends BaseFragment<MainViewModel> implements OnListener {
    /**
     * Created by the first getInstance and returned unchanged afterwards, so MainActivity shows
     * the same object each time.
     */
    private static EffectFragment INSTANCE;
    private FragmentEffectBinding mEffectBinding;

    /**
     * The effect id of each row, in the order of the list; the ids skip 8 and 9.
     */
    private static final Integer[] EFFECT_IDS = {Const.TYPE_VOLUME_EFFECT_DEFAULT, Const.TYPE_VOLUME_EFFECT_SOUND_WAVE,
            Const.TYPE_VOLUME_EFFECT_SIRI, Const.TYPE_VOLUME_EFFECT_CIRCLE, Const.TYPE_VOLUME_EFFECT_ELISE,
            Const.TYPE_VOLUME_EFFECT_PROXY, Const.TYPE_VOLUME_EFFECT_SARA, Const.TYPE_VOLUME_EFFECT_FIAGO,
            Const.TYPE_VOLUME_EFFECT_LANOVIAN, Const.TYPE_VOLUME_EFFECT_VICTORY};

    public static EffectFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EffectFragment();
        }
        return INSTANCE;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater inflater, ViewGroup container) {
        mEffectBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_effect, container, false);
        return mEffectBinding;
    }

    @Override
    public void onCreatedView(View view, Bundle savedInstanceState) {
        mEffectBinding.imgEffectBack.setOnClickListener(v -> {
            // Back is sent only when checkTime() allows it.
            if (checkTime()) {
                requireContext().sendBroadcast(new Intent(Const.GO_TO_SETTING));
            }
        });
        mEffectBinding.rcvEffect.setLayoutManager(new LinearLayoutManager(getContext()));
        mainViewModel.getListEffect(getContext());
        // For example, if the saved id equals TYPE_VOLUME_EFFECT_CIRCLE, indexOf gives 3 and row 3
        // is marked. An id missing from the array gives -1 and no row is marked, and a key never
        // written reads as 0.
        int selected = Arrays.asList(EFFECT_IDS).indexOf(DataPreferenceManager.getInstance(requireContext()).getIntData(Const.POSITION_EFFECT));
        // The selection is computed once before observing, so every adapter built for this view
        // marks the same row even if the preference changes later.
        mainViewModel.listEffect.observe(getViewLifecycleOwner(), effects -> mEffectBinding.rcvEffect.setAdapter(new EffectAdapter(effects, selected, this)));
    }

    @Override
    public void onClickItem(int position) {
        // The row index must be below EFFECT_IDS.length (10), so the list must have no more rows
        // than the array; for example, row 9 stores TYPE_VOLUME_EFFECT_VICTORY.
        DataPreferenceManager.getInstance(requireContext()).writeIntData(Const.POSITION_EFFECT, EFFECT_IDS[position]);
        // The volume screen is reached through the with-effect action, which MainActivity handles
        // like its other volume actions.
        requireContext().sendBroadcast(new Intent(Const.GO_TO_VOLUME_WITH_EFFECT));
    }
}
