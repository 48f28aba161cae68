/*
 * Declares the typed view fields and the Theme variable for the item_theme layout, with static
 * inflate and bind entry points that end in ViewDataBinding.inflateInternal or bind with that
 * layout id. The concrete subclass supplies the views in its constructor and implements setTheme,
 * and getTheme returns the mTheme field that the subclass writes. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to their four-argument or
 * two-argument forms.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.model.Theme;

public abstract class ItemThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslTheme;

  @NonNull
  public final ImageView imgThemeAvt;

  @NonNull
  public final ImageView imgThemeSelected;

  @NonNull
  public final ImageView imgThemeUnselect;

  @NonNull
  public final TextView textView8;

  /**
   * The current Theme. It is null until setTheme runs, and the subclass reads it during
   * executeBindings.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * The subclass passes the views already cast; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslTheme, ImageView imgThemeAvt, ImageView imgThemeSelected,
      ImageView imgThemeUnselect, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslTheme = cslTheme;
    this.imgThemeAvt = imgThemeAvt;
    this.imgThemeSelected = imgThemeSelected;
    this.imgThemeUnselect = imgThemeUnselect;
    this.textView8 = textView8;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; the default component is
   * filled in before delegating.
   */
  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThemeBinding>inflateInternal(inflater, R.layout.item_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the inflated view has no parent and no parent
    // layout params.
    return ViewDataBinding.<ItemThemeBinding>inflateInternal(inflater, R.layout.item_theme, null, false, component);
  }

  public static ItemThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_theme; the cast relies on the view coming
    // from that layout.
    return (ItemThemeBinding)bind(component, view, R.layout.item_theme);
  }
}
