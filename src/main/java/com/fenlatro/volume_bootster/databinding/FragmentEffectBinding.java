/*
 * Creates or wraps fragment_effect as this binding type. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.fragment_effect, and both bind overloads reach
 * ViewDataBinding.bind, where the mapper builds the concrete subclass that passes the back image
 * and list up. Overloads without a component use DataBindingUtil's default component.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlatro.volume_bootster.R;

/**
 * Holds the back image and the effect list of fragment_effect.
 */
public abstract class FragmentEffectBinding extends ViewDataBinding {
  /**
   * Found through its id, img_effect_back, in the inflated tree.
   */
  @NonNull
  public final ImageView imgEffectBack;

  /**
   * The effect list, found through rcv_effect; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rcvEffect;

  /**
   * Takes the root and observed field count first, then stores the two views the subclass
   * resolved.
   */
  protected FragmentEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEffectBack, RecyclerView rcvEffect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEffectBack = imgEffectBack;
    this.rcvEffect = rcvEffect;
  }

  /**
   * root may be null; with attachToRoot true the inflated views are added to it.
   */
  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEffectBinding>inflateInternal(inflater, R.layout.fragment_effect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null root with attachToRoot false.
    return ViewDataBinding.<FragmentEffectBinding>inflateInternal(inflater, R.layout.fragment_effect, null, false, component);
  }

  public static FragmentEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_effect.
    return (FragmentEffectBinding)bind(component, view, R.layout.fragment_effect);
  }
}
