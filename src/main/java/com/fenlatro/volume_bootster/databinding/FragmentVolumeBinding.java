/*
 * Typed access to the views of fragment_volume and to the bindings of its two included layouts.
 * Each static inflate or bind call passes this layout id to ViewDataBinding, which builds the
 * concrete binding and calls the protected constructor. Besides storing the fields, the
 * constructor registers the two included bindings with this one, so their rebinds run as part of
 * this binding's.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrovia.VisualizerView;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.customview.SnowFlakeView;

/**
 * Holds the views of fragment_volume and the bindings of its two included layouts, the volume
 * buttons and the music controls.
 */
public abstract class FragmentVolumeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout cslVolumeBg;

  /**
   * This is the included layout's binding, not a View. Its views are reached through that
   * binding's own fields, and its root through getRoot().
   */
  @NonNull
  public final LayoutControlMusicBinding icControlMusic;

  @NonNull
  public final LayoutButtonControlVolumeBinding icControlVolume;

  @NonNull
  public final ImageView imgVolumeSetting;

  @NonNull
  public final ImageView imgVolumeSettingClick;

  @NonNull
  public final RelativeLayout rll;

  @NonNull
  public final SnowFlakeView snowview;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VisualizerView visualLizer;

  /**
   * Parameters follow the alphabetical order of the field names. The two included layouts arrive
   * as binding objects rather than as views.
   */
  protected FragmentVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ConstraintLayout cslVolumeBg,
      LayoutControlMusicBinding icControlMusic, LayoutButtonControlVolumeBinding icControlVolume,
      ImageView imgVolumeSetting, ImageView imgVolumeSettingClick, RelativeLayout rll,
      SnowFlakeView snowview, TextView textView, VisualizerView visualLizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.cslVolumeBg = cslVolumeBg;
    this.icControlMusic = icControlMusic;
    // setContainedBinding makes this binding the container of the included one, so a rebind
    // requested by the included binding is routed to this binding. It has to run after the field
    // is assigned, because it registers the object just stored.
    setContainedBinding(this.icControlMusic);
    this.icControlVolume = icControlVolume;
    setContainedBinding(this.icControlVolume);
    this.imgVolumeSetting = imgVolumeSetting;
    this.imgVolumeSettingClick = imgVolumeSettingClick;
    this.rll = rll;
    this.snowview = snowview;
    this.textView = textView;
    this.visualLizer = visualLizer;
  }

  /**
   * Inflates for a parent with the default component. root supplies layout params, and
   * attachToRoot true also adds the view to root.
   */
  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVolumeBinding>inflateInternal(inflater, R.layout.fragment_volume, root, attachToRoot, component);
  }

  /**
   * Parentless form: null and false are passed, so the view is not attached and gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVolumeBinding>inflateInternal(inflater, R.layout.fragment_volume, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_volume; the cast in the overload below holds for
   * that layout id.
   */
  public static FragmentVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVolumeBinding)bind(component, view, R.layout.fragment_volume);
  }
}
