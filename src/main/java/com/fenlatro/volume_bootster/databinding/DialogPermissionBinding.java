/*
 * Creates or wraps dialog_permission as this binding type. The four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_permission and the two bind overloads in
 * ViewDataBinding.bind; the mapper behind them builds the concrete subclass, which hands the two
 * buttons up. Overloads without a component use DataBindingUtil's default component.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

/**
 * Holds the two buttons of dialog_permission, the notification access dialog.
 */
public abstract class DialogPermissionBinding extends ViewDataBinding {
  /**
   * Found by id in the inflated tree; the subclass's id table decides which slot it comes from.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * The base constructor takes the root and field count before the buttons are stored.
   */
  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  /**
   * root may be null; attachToRoot true also adds the dialog's views to root.
   */
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false, so the root view gets no parent params.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_permission.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission);
  }
}
