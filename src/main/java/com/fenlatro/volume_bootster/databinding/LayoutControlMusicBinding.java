/*
 * Gives typed access to the seven views of the layout_control_music layout: five
 * AppCompatImageView, one AppCompatSeekBar and one TextView. All of them are final and set once by
 * the protected constructor. The inflate overloads create the layout, the bind overloads wrap an
 * existing view of it, and ViewDataBinding builds the concrete subclass that supplies the views.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

public abstract class LayoutControlMusicBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null by annotation, and it holds the view found when the
   * layout was bound.
   */
  @NonNull
  public final AppCompatImageView imgBgMusic;

  @NonNull
  public final AppCompatImageView imgMusicNext;

  @NonNull
  public final AppCompatImageView imgMusicPause;

  @NonNull
  public final AppCompatImageView imgMusicPlay;

  @NonNull
  public final AppCompatImageView imgMusicPre;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvNameMusic;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the rest by position, so the
   * subclass call must follow this exact order.
   */
  protected LayoutControlMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBgMusic, AppCompatImageView imgMusicNext, AppCompatImageView imgMusicPause,
      AppCompatImageView imgMusicPlay, AppCompatImageView imgMusicPre, AppCompatSeekBar seekBar,
      TextView tvNameMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgMusic = imgBgMusic;
    this.imgMusicNext = imgMusicNext;
    this.imgMusicPause = imgMusicPause;
    this.imgMusicPlay = imgMusicPlay;
    this.imgMusicPre = imgMusicPre;
    this.seekBar = seekBar;
    this.tvNameMusic = tvNameMusic;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static LayoutControlMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil inflates the layout id and creates the binding class registered for it.
    return ViewDataBinding.<LayoutControlMusicBinding>inflateInternal(inflater, R.layout.layout_control_music, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller must attach the returned root view itself.
   */
  @NonNull
  public static LayoutControlMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutControlMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutControlMusicBinding>inflateInternal(inflater, R.layout.layout_control_music, null, false, component);
  }

  /**
   * The view must come from layout_control_music, because the layout id below selects the wrapping
   * class.
   */
  public static LayoutControlMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutControlMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the protected ViewDataBinding.bind(Object, View, int).
    return (LayoutControlMusicBinding)bind(component, view, R.layout.layout_control_music);
  }
}
