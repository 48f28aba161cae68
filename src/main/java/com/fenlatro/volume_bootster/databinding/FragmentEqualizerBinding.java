/*
 * Creates or wraps fragment_equalizer as this binding type and holds its views, including two
 * child bindings for the included layouts. The constructor links each child to this binding with
 * setContainedBinding, so rebind requests from a child go through this one. The inflate overloads
 * reach ViewDataBinding.inflateInternal and the bind overloads ViewDataBinding.bind with
 * R.layout.fragment_equalizer, using DataBindingUtil's default component when none is given.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.volume_bootster.R;

/**
 * Holds the views of fragment_equalizer and its two included layouts: the band sliders and the
 * bass and 3D knobs.
 */
public abstract class FragmentEqualizerBinding extends ViewDataBinding {
  /**
   * A ViewDataBinding rather than a View; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutControllBassEqualizerBinding icControlBassEqualizer;

  /**
   * Child binding of layout_control_euqalizer, linked to this binding in the constructor.
   */
  @NonNull
  public final LayoutControlEuqalizerBinding icControlEqualizer;

  @NonNull
  public final ImageView imgBoxEuqalizer;

  @NonNull
  public final ImageView imgCurrentEqualizer;

  @NonNull
  public final ImageView imgEqaBack;

  @NonNull
  public final ImageView imgThumbSw;

  @NonNull
  public final RecyclerView rvTypeEqualizer;

  @NonNull
  public final TextView tvCurrentEqualizer;

  @NonNull
  public final TextView tvSwOff;

  @NonNull
  public final TextView tvSwOn;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewInvisible;

  /**
   * Parameters follow field-name order, not slot order; the subclass maps each slot to its
   * parameter.
   */
  protected FragmentEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutControllBassEqualizerBinding icControlBassEqualizer,
      LayoutControlEuqalizerBinding icControlEqualizer, ImageView imgBoxEuqalizer,
      ImageView imgCurrentEqualizer, ImageView imgEqaBack, ImageView imgThumbSw,
      RecyclerView rvTypeEqualizer, TextView tvCurrentEqualizer, TextView tvSwOff, TextView tvSwOn,
      View viewInvisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icControlBassEqualizer = icControlBassEqualizer;
    // Linking right after assignment means the child already has this binding as its container
    // before any later call reaches it.
    setContainedBinding(this.icControlBassEqualizer);
    this.icControlEqualizer = icControlEqualizer;
    setContainedBinding(this.icControlEqualizer);
    this.imgBoxEuqalizer = imgBoxEuqalizer;
    this.imgCurrentEqualizer = imgCurrentEqualizer;
    this.imgEqaBack = imgEqaBack;
    this.imgThumbSw = imgThumbSw;
    this.rvTypeEqualizer = rvTypeEqualizer;
    this.tvCurrentEqualizer = tvCurrentEqualizer;
    this.tvSwOff = tvSwOff;
    this.tvSwOn = tvSwOn;
    this.viewInvisible = viewInvisible;
  }

  /**
   * root may be null; attachToRoot true adds the screen's views to root.
   */
  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentEqualizerBinding>inflateInternal(inflater, R.layout.fragment_equalizer, null, false, component);
  }

  public static FragmentEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_equalizer.
    return (FragmentEqualizerBinding)bind(component, view, R.layout.fragment_equalizer);
  }
}
