/*
 * Typed access to the two knob holders and their four min and max labels in
 * layout_controll_bass_equalizer. The static inflate and bind methods give the layout id to
 * ViewDataBinding, which builds the concrete binding and passes the views it found to the
 * protected constructor. The constructor stores them in final fields. Putting knobs into the
 * RelativeLayout holders and filling the labels is left to the code that owns this binding.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

/**
 * Holds the views of layout_controll_bass_equalizer: the two knob holders, bass and 3D, each with a
 * min and a max label.
 */
public abstract class LayoutControllBassEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rllControl3d;

  @NonNull
  public final RelativeLayout rllControlBass;

  @NonNull
  public final TextView tvMaxBass;

  @NonNull
  public final TextView tvMaxVirtual;

  @NonNull
  public final TextView tvMinBass;

  @NonNull
  public final TextView tvMinVirtual;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the layout.
   * rllControl3d comes before rllControlBass even though the bass holder appears first in the
   * layout. Two views of the same type passed in swapped slots would compile but show the wrong
   * view.
   */
  protected LayoutControllBassEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rllControl3d, RelativeLayout rllControlBass,
      TextView tvMaxBass, TextView tvMaxVirtual, TextView tvMinBass, TextView tvMinVirtual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rllControl3d = rllControl3d;
    this.rllControlBass = rllControlBass;
    this.tvMaxBass = tvMaxBass;
    this.tvMaxVirtual = tvMaxVirtual;
    this.tvMinBass = tvMinBass;
    this.tvMinVirtual = tvMinVirtual;
  }

  /**
   * Inflates for a parent. root supplies layout params, and attachToRoot true also adds the view
   * to root.
   */
  @NonNull
  public static LayoutControllBassEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControllBassEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutControllBassEqualizerBinding>inflateInternal(inflater, R.layout.layout_controll_bass_equalizer, root, attachToRoot, component);
  }

  /**
   * Parentless form: null and false are passed, so the view gets no parent layout params and is
   * not attached.
   */
  @NonNull
  public static LayoutControllBassEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControllBassEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutControllBassEqualizerBinding>inflateInternal(inflater, R.layout.layout_controll_bass_equalizer, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_controll_bass_equalizer, using the default
   * component.
   */
  public static LayoutControllBassEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutControllBassEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutControllBassEqualizerBinding)bind(component, view, R.layout.layout_controll_bass_equalizer);
  }
}
