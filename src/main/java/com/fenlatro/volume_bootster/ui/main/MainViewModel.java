/*
 * The loaders subscribe to repository streams and write every emission into public LiveData that
 * the screens observe. Each subscription goes into the base class's CompositeDisposable, so all of
 * them end when this view model is cleared.
 */
package com.fenlatro.volume_bootster.ui.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenlatro.volume_bootster.model.Effect;
import com.fenlatro.volume_bootster.model.Theme;
import com.fenlatro.volume_bootster.model.TypeEqualizer;
import com.fenlatro.volume_bootster.respository.VolumeRespository;
import com.fenlatro.volume_bootster.ui.base.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Shared by every screen of MainActivity: each get* call loads its list from the repository and
 * posts it to the matching LiveData.
 */
public class MainViewModel extends BaseViewModel {
    private final VolumeRespository volumeRespository;

    /**
     * These hold no value at first, so observers are not called until the matching loader emits.
     */
    public MutableLiveData<List<TypeEqualizer>> listTypeEqualizer = new MutableLiveData<>();
    public MutableLiveData<List<Theme>> listTheme = new MutableLiveData<>();
    public MutableLiveData<List<Effect>> listEffect = new MutableLiveData<>();

    @Inject
    public MainViewModel(VolumeRespository volumeRespository) {
        this.volumeRespository = volumeRespository;
    }

    public void getListTypeEqualizer(Context context) {
        // setValue must run on the main thread, so the repository stream has to emit there.
        // Calling a loader again adds a second subscription instead of replacing the first.
        compositeDisposable.add(volumeRespository.getListTypeEqualizer(context).subscribe(listTypeEqualizer::setValue));
    }

    public void getListTheme(Context context) {
        compositeDisposable.add(volumeRespository.getListThemeFromAssets(context).subscribe(listTheme::setValue));
    }

    public void getListEffect(Context context) {
        compositeDisposable.add(volumeRespository.getListEffectFromAssets(context).subscribe(listEffect::setValue));
    }
}
