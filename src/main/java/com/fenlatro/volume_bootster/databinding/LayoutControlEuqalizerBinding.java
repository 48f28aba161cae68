/*
 * Gives typed access to the views of the layout_control_euqalizer layout: four ImageView, five
 * LadderEqualizer, five VerticalSeekBar, five VerticalSeekBarWrapper and five TextView references.
 * All of them are final and set once by the protected constructor. The inflate overloads build the
 * layout fresh, and the bind overloads wrap a view already inflated from it. ViewDataBinding
 * constructs the concrete subclass in both cases, and that subclass supplies the views in
 * parameter order.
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

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.customview.LadderEqualizer;

public abstract class LayoutControlEuqalizerBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and non-null by annotation, and it refers to the one
   * view found when the layout was bound.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LadderEqualizer ladder14;

  @NonNull
  public final LadderEqualizer ladder230;

  @NonNull
  public final LadderEqualizer ladder36;

  @NonNull
  public final LadderEqualizer ladder60;

  @NonNull
  public final LadderEqualizer ladder910;

  /**
   * The VerticalSeekBar fields and the VerticalSeekBarWrapper fields are separate views, each with
   * its own id, so code that needs the bar must use the sb fields and not the sbEqualizer
   * wrappers.
   */
  @NonNull
  public final VerticalSeekBar sb14;

  @NonNull
  public final VerticalSeekBar sb230;

  @NonNull
  public final VerticalSeekBar sb36;

  @NonNull
  public final VerticalSeekBar sb60;

  @NonNull
  public final VerticalSeekBar sb910;

  @NonNull
  public final VerticalSeekBarWrapper sbEqualizer14;

  @NonNull
  public final VerticalSeekBarWrapper sbEqualizer230;

  @NonNull
  public final VerticalSeekBarWrapper sbEqualizer36;

  @NonNull
  public final VerticalSeekBarWrapper sbEqualizer60;

  @NonNull
  public final VerticalSeekBarWrapper sbEqualizer910;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Forwards the first three arguments to ViewDataBinding, then copies each view into the field of
   * the same name. The subclass passes views by position, so reordering these parameters without
   * changing that call would silently swap fields of the same type.
   */
  protected LayoutControlEuqalizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView10, ImageView imageView4, ImageView imageView6,
      ImageView imageView9, LadderEqualizer ladder14, LadderEqualizer ladder230,
      LadderEqualizer ladder36, LadderEqualizer ladder60, LadderEqualizer ladder910,
      VerticalSeekBar sb14, VerticalSeekBar sb230, VerticalSeekBar sb36, VerticalSeekBar sb60,
      VerticalSeekBar sb910, VerticalSeekBarWrapper sbEqualizer14,
      VerticalSeekBarWrapper sbEqualizer230, VerticalSeekBarWrapper sbEqualizer36,
      VerticalSeekBarWrapper sbEqualizer60, VerticalSeekBarWrapper sbEqualizer910,
      TextView textView10, TextView textView11, TextView textView13, TextView textView15,
      TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.ladder14 = ladder14;
    this.ladder230 = ladder230;
    this.ladder36 = ladder36;
    this.ladder60 = ladder60;
    this.ladder910 = ladder910;
    this.sb14 = sb14;
    this.sb230 = sb230;
    this.sb36 = sb36;
    this.sb60 = sb60;
    this.sb910 = sb910;
    this.sbEqualizer14 = sbEqualizer14;
    this.sbEqualizer230 = sbEqualizer230;
    this.sbEqualizer36 = sbEqualizer36;
    this.sbEqualizer60 = sbEqualizer60;
    this.sbEqualizer910 = sbEqualizer910;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only provides layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static LayoutControlEuqalizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlEuqalizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal lets DataBindingUtil inflate the layout id and create the binding class
    // mapped to it.
    return ViewDataBinding.<LayoutControlEuqalizerBinding>inflateInternal(inflater, R.layout.layout_control_euqalizer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view somewhere.
   */
  @NonNull
  public static LayoutControlEuqalizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlEuqalizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give the same parentless result as the single-argument inflate.
    return ViewDataBinding.<LayoutControlEuqalizerBinding>inflateInternal(inflater, R.layout.layout_control_euqalizer, null, false, component);
  }

  /**
   * Only valid for a view inflated from layout_control_euqalizer, because the layout id below
   * selects the binding class that wraps it.
   */
  public static LayoutControlEuqalizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutControlEuqalizerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the protected ViewDataBinding.bind(Object, View, int), because the component is
    // the first argument.
    return (LayoutControlEuqalizerBinding)bind(component, view, R.layout.layout_control_euqalizer);
  }
}
