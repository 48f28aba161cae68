/*
 * Runs an audio equalizer screen that drives three device-wide effects: a five-band equalizer, a
 * bass boost and a preset reverb. onCreate gets the vibrator, and onCreatedView then makes the
 * effects and knobs, restores saved values, loads the preset list and attaches listeners. Five
 * sliders set band levels, two round knobs set bass strength and reverb preset, and a list picks a
 * stored device preset. Chosen values are kept in DataPreferenceManager under TYPE_EQ, VALUE_BASS
 * and VALUE_3D. An on/off switch resets everything to flat.
 */
package com.fenlatro.volume_bootster.ui.main.equalizer;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.databinding.FragmentEqualizerBinding;
import com.fenlatro.volume_bootster.interfaces.OnListener;
import com.fenlatro.volume_bootster.model.TypeEqualizer;
import com.fenlatro.volume_bootster.ui.base.BaseAnolog;
import com.fenlatro.volume_bootster.ui.base.BaseFragment;
import com.fenlatro.volume_bootster.ui.customview.LadderEqualizer;
import com.fenlatro.volume_bootster.ui.customview.analog.AnalogControllerGradient;
import com.fenlatro.volume_bootster.ui.main.MainViewModel;
import com.fenlatro.volume_bootster.ui.main.equalizer.adapter.TypeEqualizerAdapter;
import com.fenlatro.volume_bootster.utils.DataPreferenceManager;
import com.fenlatro.volume_bootster.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EqualizerFragment extends BaseFragment<MainViewModel> implements OnListener, View.OnClickListener {

    /**
     * getInstance always hands out this one object, so its fields (effects, list, typeEq) outlive
     * a single view, and initEq releases the previous effects before it makes new ones.
     */
    private static EqualizerFragment INSTANCE;

    public EqualizerFragment() {
    }

    /**
     * Makes the instance on the first call and returns the same one on every later call.
     */
    public static EqualizerFragment getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EqualizerFragment();
        }
        return INSTANCE;
    }

    private FragmentEqualizerBinding mEqualizerBinding;
    private TypeEqualizerAdapter mTypeEqualizerAdapter;
    /**
     * True while the switch is on; the thumb click listener reads it to pick a branch and then
     * flips it.
     */
    private boolean checkSW = true;
    private BaseAnolog mAnologBass, mAnolog3d;
    /**
     * Starts empty and is replaced by the list the view model posts; updateTypeEq and onClickItem
     * index it by preset position.
     */
    private List<TypeEqualizer> mEqualizerList = new ArrayList<>();

    /**
     * Made in initEq and left null if construction throws, which is why every effect setter checks
     * for null.
     */
    private Equalizer mEqualizer;
    private BassBoost bassBoost;
    private PresetReverb presetReverb;


    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewDataBinding bindingViewData(LayoutInflater layoutInflater, ViewGroup container) {
        mEqualizerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_equalizer, container, false);
        return mEqualizerBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so vib is ready before the knob listeners can fire.
        init();
    }


    @Override
    public void onCreatedView(View rootView, Bundle savedInstanceState) {

        // initView loads typeEq before the observer in setTypeEqualizerAdapter reads it. Slider
        // and knob listeners are attached afterwards, so restoring knob values in getUpValues
        // neither writes prefs nor vibrates.
        initView();

        setTypeEqualizerAdapter();
        onListener();
        shaderText();
        onUpdateValuesLadder();

        onChangeListenerBassPRe();

        // The screen always opens with the switch on, so the ladders draw and the seek bars use the
        // normal track.
        checkSW = true;
        setEnableLadder(true);
        setDefaultSB(true);
    }

    /**
     * Order matters: initEq creates the two knob views that addAnalog attaches and that
     * getUpValues sets. If the device refuses the effects, the knobs are still made and the
     * effect setters do nothing.
     */
    private void initView() {
        initEq();
        addAnalog();
        setUpSeekbar();
        updateSW();
        getUpValues();
    }

    /**
     * Index into the preset list: 0 is the default entry and n > 0 means device preset n - 1. For
     * example, 3 selects preset 2.
     */
    private int typeEq = 0;

    private void addAnalog() {
        // A failing addView is printed and skipped, and the screen goes on without that knob.
        try {
            mEqualizerBinding.icControlBassEqualizer.rllControlBass.addView(mAnologBass);
            mEqualizerBinding.icControlBassEqualizer.rllControl3d.addView(mAnolog3d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpSeekbar() {
        // All five sliders share one scale, so one progress-to-level rule serves every band.
        mEqualizerBinding.icControlEqualizer.sb60.setMax(Const.MAX_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb14.setMax(Const.MAX_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb36.setMax(Const.MAX_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb230.setMax(Const.MAX_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb910.setMax(Const.MAX_EQUALIZER);
    }

    private void updateSW() {
        // Both switch labels get the same gradient shader, sized from each label.
        mEqualizerBinding.tvSwOn.getPaint().setShader(DensityUtils.getShaderTextGradient(mEqualizerBinding.tvSwOn));
        mEqualizerBinding.tvSwOff.getPaint().setShader(DensityUtils.getShaderTextGradient(mEqualizerBinding.tvSwOff));

    }

    private void initEq() {
        mAnologBass = new AnalogControllerGradient(getContext());
        mAnolog3d = new AnalogControllerGradient(getContext());
        try {
            // The effects of an earlier visit are let go before new ones are made.
            if (mEqualizer != null) mEqualizer.release();
            if (bassBoost != null) bassBoost.release();
            if (presetReverb != null) presetReverb.release();
            mEqualizer = null;
            bassBoost = null;
            presetReverb = null;
            // Priority 0 on audio session 0, the global output mix. If a constructor throws, the
            // catch skips the remaining lines, and those effects stay null.
            mEqualizer = new Equalizer(0, 0);
            mEqualizer.setEnabled(true);

            bassBoost = new BassBoost(0, 0);
            presetReverb = new PresetReverb(0, 0);
            bassBoost.setEnabled(true);
            presetReverb.setEnabled(true);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getUpValues() {
        // requireNonNull throws if the fragment is no longer attached to a context.
        typeEq = DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).getIntData(Const.TYPE_EQ, 0);
        // When the stored type is 0, setDefaultEQ writes 0 to VALUE_BASS and VALUE_3D first. The
        // two reads below then always get 0, so saved knob values come back only when a preset is
        // stored. The new effects then get that preset and the knob values too; the sliders give
        // their bands once their saved places are restored.
        if (typeEq == 0) {
            try {
                setDefaultEQ();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mAnolog3d.setProgress(DataPreferenceManager.getInstance(getContext()).getIntData(Const.VALUE_3D, 0));
            mAnologBass.setProgress(DataPreferenceManager.getInstance(getContext()).getIntData(Const.VALUE_BASS, 0));
            if (typeEq != 0) {
                // List positions are one ahead of device presets; typeEq 2 gives usePreset(1).
                if (mEqualizer != null) mEqualizer.usePreset((short) (typeEq - 1));
                // Integer division maps the knob to a reverb preset: progress 19 gives 6, and 10
                // gives 60 / 19 = 3.
                setReverbPresetPR(mAnolog3d.getProgress() * 6 / 19);
                // The knob value is scaled by 55 into bass strength; progress 10 gives 550.
                setStrengthBass(mAnologBass.getProgress() * 55);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onChangeListenerBassPRe() {
        try {
            mAnolog3d.setOnProgressChangedListener(new BaseAnolog.onProgressChangedListener() {
                @Override
                public void onProgressChanning(int progress) {

                    // Each step of the knob is written at once, so the stored value always matches
                    // the last knob position.
                    DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.VALUE_3D, progress);

                    // Vibrator.vibrate(long) takes milliseconds, so the buzz grows with the knob:
                    // progress 25 buzzes for 25 ms.
                    vib.vibrate(progress);

                    setReverbPresetPR(progress * 6 / 19);
                }

                // Left empty; only the while-moving callback applies effects.
                @Override
                public void onProgressChanged(int progress) {

                }
            });

            // Same pattern as the 3D knob: store, vibrate, then apply the scaled value.
            mAnologBass.setOnProgressChangedListener(new BaseAnolog.onProgressChangedListener() {
                @Override
                public void onProgressChanning(int progress) {

                    DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.VALUE_BASS, progress);

                    vib.vibrate(progress);
                    setStrengthBass(progress * 55);
                }

                @Override
                public void onProgressChanged(int progress) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setBandLevelEQ(int band, int level) {
        Log.e("======", "参数1：" + band);
        Log.e("======", "参数2：" + level);
        // Both values are narrowed to short. Levels are in millibels relative to flat. Without
        // the effect, which the device may refuse, this and the two setters below do nothing.
        if (mEqualizer != null) mEqualizer.setBandLevel((short) band, (short) level);
    }

    //取值范围为0~1000
    private void setStrengthBass(int strength) {
        // Fed progress * 55 from the knob and a fixed 50 from setDefaultEQ.
        if (bassBoost != null) bassBoost.setStrength((short) strength);
    }

    private void setReverbPresetPR(int preset) {
        // Fed progress * 6 / 19 from the knob and 0 from setDefaultEQ.
        if (presetReverb != null) presetReverb.setPreset((short) preset);

    }


    private Vibrator vib = null;


    private void init() {
        // Held for the fragment's life and used only by the two knob listeners.
        vib = (Vibrator) Objects.requireNonNull(getContext()).getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void updateTypeEq() {
        // Uses typeEq, which getUpValues loaded from prefs before this observer ran.
        mEqualizerBinding.imgCurrentEqualizer.setImageDrawable(mEqualizerList.get(typeEq).getDrawable());
        mEqualizerBinding.tvCurrentEqualizer.setText(mEqualizerList.get(typeEq).getName());

    }

    private void onUpdateValuesLadder() {
        // Maps each slider to a band index: sb60→0, sb230→1, sb910→2, sb36→3, sb14→4. onClickItem
        // uses the same mapping.
        onUpdateValues(mEqualizerBinding.icControlEqualizer.sb60, mEqualizerBinding.icControlEqualizer.ladder60, 0);
        onUpdateValues(mEqualizerBinding.icControlEqualizer.sb230, mEqualizerBinding.icControlEqualizer.ladder230, 1);
        onUpdateValues(mEqualizerBinding.icControlEqualizer.sb910, mEqualizerBinding.icControlEqualizer.ladder910, 2);
        onUpdateValues(mEqualizerBinding.icControlEqualizer.sb36, mEqualizerBinding.icControlEqualizer.ladder36, 3);
        onUpdateValues(mEqualizerBinding.icControlEqualizer.sb14, mEqualizerBinding.icControlEqualizer.ladder14, 4);
    }


    private void shaderText() {
        // Min and max labels get a white-to-light-blue gradient shader measured from each label.
        mEqualizerBinding.icControlBassEqualizer.tvMaxBass.getPaint().setShader(DensityUtils.getShaderText(mEqualizerBinding.icControlBassEqualizer.tvMaxBass, Objects.requireNonNull(getContext()).getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.light_blue_virtual)));
        mEqualizerBinding.icControlBassEqualizer.tvMinBass.getPaint().setShader(DensityUtils.getShaderText(mEqualizerBinding.icControlBassEqualizer.tvMinBass, getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.light_blue_virtual)));
        mEqualizerBinding.icControlBassEqualizer.tvMaxVirtual.getPaint().setShader(DensityUtils.getShaderText(mEqualizerBinding.icControlBassEqualizer.tvMaxVirtual, getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.light_blue_virtual)));
        mEqualizerBinding.icControlBassEqualizer.tvMinVirtual.getPaint().setShader(DensityUtils.getShaderText(mEqualizerBinding.icControlBassEqualizer.tvMinVirtual, getContext().getResources().getColor(R.color.white), getContext().getResources().getColor(R.color.light_blue_virtual)));

    }


    private void onUpdateValues(SeekBar seekBar, LadderEqualizer ladderEqualizer, int band) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division scales the progress for the ladder: 1500 gives 50, and anything
                // under 30 gives 0.
                ladderEqualizer.setValue(progress / 30);
                // A progress equal to MINUS_EQUALIZER means a flat band (level 0), and every step
                // above or below it moves the band by one millibel.
                int level = progress - Const.MINUS_EQUALIZER;
                // Clamp the slider to the usable band level range
                if (progress > 2803.7383F) {
                    seekBar.setProgress(2803);
                    level = 1303;
                }
                // Any progress from 0 to 239 is raised to 240, and the level sent is -1260.
                if (progress < 240.0F) {
                    seekBar.setProgress(240);
                    level = -1260;
                }

                // fromUser is ignored, so setProgress calls from setDefaultEQ and onClickItem set
                // band levels just as a drag does.
                setBandLevelEQ(band, level);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    private void onListener() {
        mEqualizerBinding.imgBoxEuqalizer.setOnClickListener(this);
        mEqualizerBinding.imgEqaBack.setOnClickListener(this);
        // The thumb toggles the switch. Each branch updates effects, tracks and ladders first,
        // then the flag, then the visuals.
        mEqualizerBinding.imgThumbSw.setOnClickListener(view -> {
            if (checkSW) {
                // Turning off resets effects and saved values to flat, so turning back on does not
                // bring back earlier settings.
                setDefaultEQ();
                setDefaultSB(false);
                setEnableLadder(false);
                checkSW = false;
                // Slides the thumb left by half its width less 10 px: a width of 80 gives -30.
                mEqualizerBinding.imgThumbSw.animate().translationX(-mEqualizerBinding.imgThumbSw.getWidth() / 2.0F + 10.0F).setDuration(100);
                mEqualizerBinding.tvSwOff.setVisibility(View.VISIBLE);
                mEqualizerBinding.tvSwOn.setVisibility(View.INVISIBLE);
                // The overlay is shown and made clickable only while the switch is off.
                mEqualizerBinding.viewInvisible.setVisibility(View.VISIBLE);
                mEqualizerBinding.viewInvisible.setClickable(true);
            } else {
                // Turning on only restores drawing and the normal tracks; the levels stay at the
                // reset values.
                setEnableLadder(true);
                setDefaultSB(true);
                checkSW = true;
                mEqualizerBinding.imgThumbSw.animate().translationX(0).setDuration(100);
                mEqualizerBinding.tvSwOff.setVisibility(View.INVISIBLE);
                mEqualizerBinding.tvSwOn.setVisibility(View.VISIBLE);
                mEqualizerBinding.viewInvisible.setVisibility(View.INVISIBLE);
                mEqualizerBinding.viewInvisible.setClickable(false);
            }

        });

    }

    private void setTypeEqualizerAdapter() {
        // Asks the view model to load, then observes. Each posted list rebuilds the adapter, which
        // gets this fragment as OnListener so item taps reach onClickItem.
        mainViewModel.getListTypeEqualizer(getContext());
        mainViewModel.listTypeEqualizer.observe(this, typeEqualizers -> {

            mEqualizerList = typeEqualizers;
            mTypeEqualizerAdapter = new TypeEqualizerAdapter(mEqualizerList, this);
            mEqualizerBinding.rvTypeEqualizer.setLayoutManager(new LinearLayoutManager(getContext()));
            mEqualizerBinding.rvTypeEqualizer.setAdapter(mTypeEqualizerAdapter);
            updateTypeEq();

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_eqa_back: {
                // The broadcast is sent only when the base class's checkTime allows it; the list
                // is hidden at the same time.
                if (checkTime()) {
                    Objects.requireNonNull(getContext()).sendBroadcast(new Intent(Const.GO_TO_SETTING));
                    mEqualizerBinding.rvTypeEqualizer.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case R.id.img_box_euqalizer: {
                toggleRecycleView();
            }
            break;

        }
    }

    private void toggleRecycleView() {
        // Any state other than VISIBLE (INVISIBLE or GONE) counts as hidden and shows the list.
        if (mEqualizerBinding.rvTypeEqualizer.getVisibility() != View.VISIBLE) {
            mEqualizerBinding.rvTypeEqualizer.setVisibility(View.VISIBLE);
        } else {
            mEqualizerBinding.rvTypeEqualizer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClickItem(int position) {
        // Stored before it is applied, so the next getUpValues restores this choice.
        DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.TYPE_EQ, position);
        mEqualizerBinding.rvTypeEqualizer.setVisibility(View.INVISIBLE);
        if (position == 0) {
            // Position 0 goes through setDefaultEQ, which also writes TYPE_EQ 0 and zeroes both
            // knobs.
            setDefaultEQ();
        } else if (mEqualizer != null) {

            setEnableLadder(true);
            // Device presets are one behind list positions, so position 1 is preset 0.
            mEqualizer.usePreset((short) (position - 1));

            // getBandLevelRange returns {min, max} in millibels. Subtracting min shifts levels
            // onto the slider scale: with min -1500, a level of 300 becomes progress 1800.
            short minLevel = mEqualizer.getBandLevelRange()[0];
            // Each setProgress also runs that slider's listener, which redraws the ladder and sets
            // the band.
            mEqualizerBinding.icControlEqualizer.sb60.setProgress(mEqualizer.getBandLevel((short) 0) - minLevel);
            mEqualizerBinding.icControlEqualizer.sb230.setProgress(mEqualizer.getBandLevel((short) 1) - minLevel);
            mEqualizerBinding.icControlEqualizer.sb910.setProgress(mEqualizer.getBandLevel((short) 2) - minLevel);
            mEqualizerBinding.icControlEqualizer.sb36.setProgress(mEqualizer.getBandLevel((short) 3) - minLevel);
            mEqualizerBinding.icControlEqualizer.sb14.setProgress(mEqualizer.getBandLevel((short) 4) - minLevel);


            // Sends the same expression the slider listener computes (progress - MINUS_EQUALIZER),
            // without the clamp.
            setBandLevelEQ(0, mEqualizer.getBandLevel((short) 0) - minLevel - Const.MINUS_EQUALIZER);
            setBandLevelEQ(1, mEqualizer.getBandLevel((short) 1) - minLevel - Const.MINUS_EQUALIZER);
            setBandLevelEQ(2, mEqualizer.getBandLevel((short) 2) - minLevel - Const.MINUS_EQUALIZER);
            setBandLevelEQ(3, mEqualizer.getBandLevel((short) 3) - minLevel - Const.MINUS_EQUALIZER);
            setBandLevelEQ(4, mEqualizer.getBandLevel((short) 4) - minLevel - Const.MINUS_EQUALIZER);


        }

        // Runs for every position; for 0 it replaces the label and icon set by setDefaultEQ with
        // those of list entry 0.
        mEqualizerBinding.imgCurrentEqualizer.setImageDrawable(mEqualizerList.get(position).getDrawable());
        mEqualizerBinding.tvCurrentEqualizer.setText(mEqualizerList.get(position).getName());
    }


    /**
     * Only the track drawable changes; the sliders stay movable in both states.
     */
    private void setDefaultSB(boolean enabled) {
        if (enabled) {
            mEqualizerBinding.icControlEqualizer.sb60.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizer));
            mEqualizerBinding.icControlEqualizer.sb14.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizer));
            mEqualizerBinding.icControlEqualizer.sb36.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizer));
            mEqualizerBinding.icControlEqualizer.sb230.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizer));
            mEqualizerBinding.icControlEqualizer.sb910.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizer));
        } else {
            mEqualizerBinding.icControlEqualizer.sb60.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizr_default));
            mEqualizerBinding.icControlEqualizer.sb14.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizr_default));
            mEqualizerBinding.icControlEqualizer.sb36.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizr_default));
            mEqualizerBinding.icControlEqualizer.sb230.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizr_default));
            mEqualizerBinding.icControlEqualizer.sb910.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.seekbar_equalizr_default));
        }
    }

    private void setDefaultEQ() {
        // Zeroing TYPE_EQ makes the next getUpValues take the default branch.
        DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.VALUE_BASS, 0);
        DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.VALUE_3D, 0);
        DataPreferenceManager.getInstance(Objects.requireNonNull(getContext())).writeIntData(Const.TYPE_EQ, 0);
        mEqualizerBinding.tvCurrentEqualizer.setText(Objects.requireNonNull(getContext()).getResources().getText(R.string.defaultt));
        mEqualizerBinding.imgCurrentEqualizer.setImageResource(R.drawable.ic_equalizer_normal);
        mAnologBass.setProgress(0);
        mAnolog3d.setProgress(0);


        // The setProgress calls below also run the slider listeners, which redraw each ladder from
        // the new progress when it changes.
        mEqualizerBinding.icControlEqualizer.ladder60.setValue(50);
        mEqualizerBinding.icControlEqualizer.ladder910.setValue(50);
        mEqualizerBinding.icControlEqualizer.ladder230.setValue(50);
        mEqualizerBinding.icControlEqualizer.ladder36.setValue(50);
        mEqualizerBinding.icControlEqualizer.ladder14.setValue(50);


        // MINUS_EQUALIZER gives level 0 in the slider listener, which means a flat band.
        mEqualizerBinding.icControlEqualizer.sb60.setProgress(Const.MINUS_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb14.setProgress(Const.MINUS_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb36.setProgress(Const.MINUS_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb230.setProgress(Const.MINUS_EQUALIZER);
        mEqualizerBinding.icControlEqualizer.sb910.setProgress(Const.MINUS_EQUALIZER);

        // Reverb preset 0, bass strength 50, and every band at 0 mB, whatever the knobs show.
        setReverbPresetPR(0);
        setStrengthBass(50);
        setBandLevelEQ(0, 0);
        setBandLevelEQ(1, 0);
        setBandLevelEQ(2, 0);
        setBandLevelEQ(3, 0);
        setBandLevelEQ(4, 0);
    }


    /**
     * Turns drawing of all ladder views on or off.
     */
    private void setEnableLadder(boolean enable) {
        // Off stops the ladders drawing; their stored values are left as they are.
        mEqualizerBinding.icControlEqualizer.ladder60.setCanDraw(enable);
        mEqualizerBinding.icControlEqualizer.ladder910.setCanDraw(enable);
        mEqualizerBinding.icControlEqualizer.ladder230.setCanDraw(enable);
        mEqualizerBinding.icControlEqualizer.ladder36.setCanDraw(enable);
        mEqualizerBinding.icControlEqualizer.ladder14.setCanDraw(enable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
