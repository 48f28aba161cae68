/*
 * Gives typed access to the views of the layout_button_control_volume layout: four Button, four
 * GifImageView, eight ImageView, four CircleProcess and four SnowFlakeView references, all final
 * and set once by the protected constructor. The inflate overloads create the layout from scratch,
 * while the bind overloads wrap a view that was already inflated from it. In both cases
 * ViewDataBinding builds the concrete subclass, which finds the views and passes them into this
 * constructor in a fixed order.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;
import com.fenlatro.volume_bootster.ui.customview.CircleProcess;
import com.fenlatro.volume_bootster.ui.customview.SnowFlakeView;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutButtonControlVolumeBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, and it holds the view the subclass picked out
   * of the inflated tree, so it keeps pointing at that same view for the whole life of the
   * binding.
   */
  @NonNull
  public final Button btn100;

  @NonNull
  public final Button btn150;

  @NonNull
  public final Button btn50;

  @NonNull
  public final Button btnMax;

  @NonNull
  public final GifImageView gifImageView100;

  @NonNull
  public final GifImageView gifImageView150;

  @NonNull
  public final GifImageView gifImageView50;

  @NonNull
  public final GifImageView gifImageViewMax;

  @NonNull
  public final ImageView imgVolume100;

  @NonNull
  public final ImageView imgVolume100Selected;

  @NonNull
  public final ImageView imgVolume150;

  @NonNull
  public final ImageView imgVolume150Selected;

  @NonNull
  public final ImageView imgVolume50;

  @NonNull
  public final ImageView imgVolume50Selected;

  @NonNull
  public final ImageView imgVolumeMax;

  @NonNull
  public final ImageView imgVolumeMaxSelected;

  @NonNull
  public final CircleProcess process100;

  @NonNull
  public final CircleProcess process150;

  @NonNull
  public final CircleProcess process50;

  @NonNull
  public final CircleProcess processMax;

  @NonNull
  public final SnowFlakeView snow100;

  @NonNull
  public final SnowFlakeView snow150;

  @NonNull
  public final SnowFlakeView snow50;

  @NonNull
  public final SnowFlakeView snowMax;

  /**
   * Only the three leading arguments go to ViewDataBinding, and _localFieldCount tells it how many
   * observable fields to track. The views follow by position, so the subclass call must list them
   * in exactly this parameter order or views land in the wrong fields.
   */
  protected LayoutButtonControlVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn100, Button btn150, Button btn50, Button btnMax, GifImageView gifImageView100,
      GifImageView gifImageView150, GifImageView gifImageView50, GifImageView gifImageViewMax,
      ImageView imgVolume100, ImageView imgVolume100Selected, ImageView imgVolume150,
      ImageView imgVolume150Selected, ImageView imgVolume50, ImageView imgVolume50Selected,
      ImageView imgVolumeMax, ImageView imgVolumeMaxSelected, CircleProcess process100,
      CircleProcess process150, CircleProcess process50, CircleProcess processMax,
      SnowFlakeView snow100, SnowFlakeView snow150, SnowFlakeView snow50, SnowFlakeView snowMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn100 = btn100;
    this.btn150 = btn150;
    this.btn50 = btn50;
    this.btnMax = btnMax;
    this.gifImageView100 = gifImageView100;
    this.gifImageView150 = gifImageView150;
    this.gifImageView50 = gifImageView50;
    this.gifImageViewMax = gifImageViewMax;
    this.imgVolume100 = imgVolume100;
    this.imgVolume100Selected = imgVolume100Selected;
    this.imgVolume150 = imgVolume150;
    this.imgVolume150Selected = imgVolume150Selected;
    this.imgVolume50 = imgVolume50;
    this.imgVolume50Selected = imgVolume50Selected;
    this.imgVolumeMax = imgVolumeMax;
    this.imgVolumeMaxSelected = imgVolumeMaxSelected;
    this.process100 = process100;
    this.process150 = process150;
    this.process50 = process50;
    this.processMax = processMax;
    this.snow100 = snow100;
    this.snow150 = snow150;
    this.snow50 = snow50;
    this.snowMax = snowMax;
  }

  /**
   * Uses the default component held by DataBindingUtil. When attachToRoot is true the new view is
   * added to root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutButtonControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id and constructs it.
    return ViewDataBinding.<LayoutButtonControlVolumeBinding>inflateInternal(inflater, R.layout.layout_button_control_volume, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonControlVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root view is detached and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonControlVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the parentless inflate(LayoutInflater) path above.
    return ViewDataBinding.<LayoutButtonControlVolumeBinding>inflateInternal(inflater, R.layout.layout_button_control_volume, null, false, component);
  }

  /**
   * The view must have been inflated from layout_button_control_volume, because the layout id
   * passed below decides which binding class wraps it.
   */
  public static LayoutButtonControlVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonControlVolumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This call resolves to the protected three-argument ViewDataBinding.bind, not to an overload
    // of this class, because the component comes first.
    return (LayoutButtonControlVolumeBinding)bind(component, view, R.layout.layout_button_control_volume);
  }
}
