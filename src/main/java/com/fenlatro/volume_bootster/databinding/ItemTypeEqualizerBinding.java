/*
 * Declares the fields and the TypeEqualizer variable for the item_type_equalizer layout: a root,
 * one icon and one text view. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The concrete subclass assigns the
 * views through the protected constructor and implements setTypeequalizer, and getTypeequalizer
 * reads the same mTypeequalizer field. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.fenlatro.volume_bootster.model.TypeEqualizer;

public abstract class ItemTypeEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslItemTypeEqualizer;

  @NonNull
  public final ImageView imgIconEqualizer;

  @NonNull
  public final TextView textView14;

  /**
   * The bound TypeEqualizer. It is null until setTypeequalizer is called, and the subclass reads
   * it to fill textView14.
   */
  @Bindable
  protected TypeEqualizer mTypeequalizer;

  /**
   * Receives views that the subclass has already found and cast; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemTypeEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cslItemTypeEqualizer, ImageView imgIconEqualizer, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslItemTypeEqualizer = cslItemTypeEqualizer;
    this.imgIconEqualizer = imgIconEqualizer;
    this.textView14 = textView14;
  }

  public abstract void setTypeequalizer(@Nullable TypeEqualizer typeequalizer);

  @Nullable
  public TypeEqualizer getTypeequalizer() {
    return mTypeequalizer;
  }

  /**
   * The view is attached to root only when attachToRoot is true; the default component is supplied
   * before delegating.
   */
  @NonNull
  public static ItemTypeEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTypeEqualizerBinding>inflateInternal(inflater, R.layout.item_type_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypeEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypeEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the view and set its layout
    // params.
    return ViewDataBinding.<ItemTypeEqualizerBinding>inflateInternal(inflater, R.layout.item_type_equalizer, null, false, component);
  }

  public static ItemTypeEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypeEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing item_type_equalizer view; the cast relies on the view
    // coming from that layout.
    return (ItemTypeEqualizerBinding)bind(component, view, R.layout.item_type_equalizer);
  }
}
