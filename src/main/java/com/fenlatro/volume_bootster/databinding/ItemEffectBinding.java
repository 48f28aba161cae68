/*
 * Declares the typed view fields and the Effect variable for the item_effect layout, along with
 * static inflate and bind entry points. Each entry point ends in ViewDataBinding.inflateInternal
 * or bind with that layout id. The concrete subclass fills the fields in its constructor and
 * implements setEffect, while getEffect reads the same mEffect field that the subclass writes. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one.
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
import com.fenlatro.volume_bootster.model.Effect;

public abstract class ItemEffectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslEffect;

  @NonNull
  public final ImageView imgEffectAvt;

  @NonNull
  public final ImageView imgEffectSelected;

  @NonNull
  public final ImageView imgEffectUnselect;

  @NonNull
  public final TextView textView8;

  /**
   * Holds the current Effect. It stays null until setEffect is called, and the subclass reads it
   * when it rebinds.
   */
  @Bindable
  protected Effect mEffect;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views arrive already found and cast
   * by the subclass.
   */
  protected ItemEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslEffect, ImageView imgEffectAvt, ImageView imgEffectSelected,
      ImageView imgEffectUnselect, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslEffect = cslEffect;
    this.imgEffectAvt = imgEffectAvt;
    this.imgEffectSelected = imgEffectSelected;
    this.imgEffectUnselect = imgEffectUnselect;
    this.textView8 = textView8;
  }

  public abstract void setEffect(@Nullable Effect effect);

  @Nullable
  public Effect getEffect() {
    return mEffect;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; the work itself happens in the
   * four-argument overload.
   */
  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEffectBinding>inflateInternal(inflater, R.layout.item_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and takes no layout params from a
    // parent.
    return ViewDataBinding.<ItemEffectBinding>inflateInternal(inflater, R.layout.item_effect, null, false, component);
  }

  public static ItemEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_effect; the cast relies on the
    // view coming from that layout.
    return (ItemEffectBinding)bind(component, view, R.layout.item_effect);
  }
}
