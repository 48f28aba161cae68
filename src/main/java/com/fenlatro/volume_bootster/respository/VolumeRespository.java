/*
 * Supplies three lists for the UI as RxJava Singles: background themes, visual effects and
 * equalizer presets. Theme and effect lists pair asset file paths from FileUtils with localized
 * names by position. Each equalizer preset pairs a drawable with a name. Each Single defers its
 * work until subscribed, runs it on the io scheduler, delivers the result on the Android main
 * thread, and builds a new list for each subscription.
 */
package com.fenlatro.volume_bootster.respository;

import android.content.Context;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.common.App;
import com.fenlatro.volume_bootster.common.Const;
import com.fenlatro.volume_bootster.model.Effect;
import com.fenlatro.volume_bootster.model.Theme;
import com.fenlatro.volume_bootster.model.TypeEqualizer;
import com.fenlatro.volume_bootster.utils.FileUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class VolumeRespository {

    /**
     * Application instance supplied through the injected constructor.
     */
    App mApp;

    @Inject
    public VolumeRespository(App mApp) {
        this.mApp = mApp;
    }

    public Single<List<Theme>> getListThemeFromAssets(Context context) {
        // fromCallable defers the work, so nothing reads assets until subscription, and an
        // exception thrown in call() reaches subscribers as onError instead of being thrown here.
        // subscribeOn keeps asset and resource reads off the main thread, and observeOn hands the
        // finished list back to it.
        return Single.fromCallable(new Callable<List<Theme>>() {
            @Override
            public List<Theme> call() {
                List<Theme> themes = new ArrayList<>();
                String[] name = listNameThemes(context);

                // Pairing is positional: the i-th listed asset gets the i-th of the ten names, so
                // the listing needs at most ten entries, or name[i] throws
                // ArrayIndexOutOfBoundsException and subscribers get onError.
                List<String> listPath = FileUtils.getListFromAssets(context, Const.FILE_BG_THEMES);
                for (int i = 0; i < listPath.size(); i++) {
                    Theme theme = new Theme(listPath.get(i),name[i]);
                    themes.add(theme);
                }
                // The list length equals the number of asset paths, not the number of names.
                return themes;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<Effect>> getListEffectFromAssets(Context context) {
        return Single.fromCallable(new Callable<List<Effect>>() {
            @Override
            public List<Effect> call() {
                List<Effect> effects = new ArrayList<>();
                String[] name = listNameEffect(context);

                List<String> listPath = FileUtils.getListFromAssets(context, Const.FILE_BG_EFFECTS);
                // Same positional pairing as for themes, against the ten effect names.
                for (int i = 0; i < listPath.size(); i++) {
                    Effect effect = new Effect(listPath.get(i),name[i]);

                    effects.add(effect);
                }
                return effects;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Eleven presets in a fixed order, rebuilt with fresh drawables on each subscription; the
     * first reuses the same name resource that opens the theme and effect name arrays.
     */
    public Single<List<TypeEqualizer>> getListTypeEqualizer(Context context) {
        return Single.fromCallable(new Callable<List<TypeEqualizer>>() {
            @Override
            public List<TypeEqualizer> call() {
                List<TypeEqualizer> typeEqualizers = new ArrayList<>();
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_normal), context.getResources().getString(R.string.defaultt)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_headphone), context.getResources().getString(R.string.headphone)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_classic), context.getResources().getString(R.string.classic)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_dance), context.getResources().getString(R.string.dance)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_folk), context.getResources().getString(R.string.folk)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_jazz), context.getResources().getString(R.string.jazz)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_piano), context.getResources().getString(R.string.piano)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_hiphop), context.getResources().getString(R.string.hiphop)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_rock), context.getResources().getString(R.string.rock)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_electronic), context.getResources().getString(R.string.electronic)));
                typeEqualizers.add(new TypeEqualizer(context.getResources().getDrawable(R.drawable.ic_equalizer_latin), context.getResources().getString(R.string.latin)));
                // Returned in insertion order, so position 0 holds the preset with the normal
                // equalizer drawable.
                return typeEqualizers;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ten names whose order has to follow the effect asset listing, since index i names asset i.
     */
    private String[] listNameEffect(Context context) {
        return new String[]{context.getResources().getString(R.string.defaultt), context.getResources().getString(R.string.sound_wave),
                context.getResources().getString(R.string.siri), context.getResources().getString(R.string.circle), context.getResources().getString(R.string.for_elise),
                context.getResources().getString(R.string.proxymore), context.getResources().getString(R.string.che_sara), context.getResources().getString(R.string.alla_fiago), context.getResources().getString(R.string.lanovian), context.getResources().getString(R.string.victory)};
    }

    /**
     * Ten theme names, matched to the theme assets by index in the same way.
     */
    private String[] listNameThemes(Context context) {
        return new String[]{context.getResources().getString(R.string.defaultt), context.getResources().getString(R.string.light_green),
                context.getResources().getString(R.string.gradient), context.getResources().getString(R.string.light_screen), context.getResources().getString(R.string.light_god),
                context.getResources().getString(R.string.classic_black), context.getResources().getString(R.string.classic_turquoise),
                context.getResources().getString(R.string.soccer), context.getResources().getString(R.string.chrismas), context.getResources().getString(R.string.halloween)};
    }
}
