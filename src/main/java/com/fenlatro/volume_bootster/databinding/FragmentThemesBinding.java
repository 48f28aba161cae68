/*
 * Typed access to the back image and the theme RecyclerView of fragment_themes. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which creates the concrete binding and
 * calls the protected constructor with the two views it found. Anything else, such as setting the
 * list's adapter, is up to the caller.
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
 * Holds the back image and the theme list of fragment_themes.
 */
public abstract class FragmentThemesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThemeBack;

  @NonNull
  public final RecyclerView rcvThemes;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass the image
   * first and then the list.
   */
  protected FragmentThemesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThemeBack, RecyclerView rcvThemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThemeBack = imgThemeBack;
    this.rcvThemes = rcvThemes;
  }

  /**
   * Inflates for a parent: root gives layout params, and attachToRoot true also adds the view to
   * root.
   */
  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemesBinding>inflateInternal(inflater, R.layout.fragment_themes, root, attachToRoot, component);
  }

  /**
   * Parentless form: null and false are passed, so nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemesBinding>inflateInternal(inflater, R.layout.fragment_themes, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_themes, using the default component.
   */
  public static FragmentThemesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThemesBinding)bind(component, view, R.layout.fragment_themes);
  }
}
