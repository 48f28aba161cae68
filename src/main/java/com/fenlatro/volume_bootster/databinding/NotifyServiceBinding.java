/*
 * Typed access to the cancel image and the current-volume text of notify_service, with the same
 * inflate and bind entry points as the other bindings. Each entry point routes through
 * ViewDataBinding with this layout id and ends in the protected constructor, which stores the two
 * views. Views shown through a RemoteViews live in another process, so these fields only reach
 * views that were inflated locally.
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

import com.fenlatro.volume_bootster.R;

/**
 * Holds the views of notify_service. VolumeService shows the layout through a RemoteViews and
 * reaches the same views by id.
 */
public abstract class NotifyServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNotifCancel;

  @NonNull
  public final TextView tvNotifCurrentVolume;

  /**
   * Parameters follow the alphabetical order of the field names: the cancel image first, then the
   * volume text.
   */
  protected NotifyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNotifCancel, TextView tvNotifCurrentVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotifCancel = imgNotifCancel;
    this.tvNotifCurrentVolume = tvNotifCurrentVolume;
  }

  /**
   * Inflates for a parent. root supplies layout params, and attachToRoot true also adds the view
   * to root.
   */
  @NonNull
  public static NotifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyServiceBinding>inflateInternal(inflater, R.layout.notify_service, root, attachToRoot, component);
  }

  /**
   * Parentless form: null and false are passed, so nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static NotifyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyServiceBinding>inflateInternal(inflater, R.layout.notify_service, null, false, component);
  }

  /**
   * Binds a view already inflated from notify_service; the cast in the overload below holds for
   * that layout id.
   */
  public static NotifyServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyServiceBinding)bind(component, view, R.layout.notify_service);
  }
}
