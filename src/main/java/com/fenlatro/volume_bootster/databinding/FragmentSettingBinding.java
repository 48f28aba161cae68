/*
 * Gives typed fields for the views of fragment_setting and static entry points that either inflate
 * that layout or attach to a view already inflated from it. Every inflate and bind path ends in
 * ViewDataBinding, which builds the concrete binding and passes the views it found to the
 * protected constructor. The constructor stores them once in final fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use those.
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
import com.fenlatro.volume_bootster.ui.customview.CircleProcess;

/**
 * Holds the views of fragment_setting: for each row a circle, a clickable label and a selected
 * marker, plus the back image and the recommendation rows.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSettingBack;

  @NonNull
  public final CircleProcess imgSettingEffectCircle;

  @NonNull
  public final ImageView imgSettingEffectSelected;

  @NonNull
  public final CircleProcess imgSettingEqCircle;

  @NonNull
  public final ImageView imgSettingEqualizierSelected;

  /**
   * With settingFeedBackClick2 and textView10, this is one of three views outside the five circle,
   * label and marker triples of the rows.
   */
  @NonNull
  public final ImageView imgSettingFeedback3;

  @NonNull
  public final CircleProcess imgSettingFeedbackCircle;

  @NonNull
  public final ImageView imgSettingFeedbackSelected;

  @NonNull
  public final CircleProcess imgSettingPolicyCircle;

  @NonNull
  public final ImageView imgSettingPrivacySelected;

  @NonNull
  public final CircleProcess imgSettingThemesCircle;

  @NonNull
  public final ImageView imgSettingThemesSelected;

  @NonNull
  public final TextView settingEffectClick;

  @NonNull
  public final TextView settingEqualizerClick;

  @NonNull
  public final TextView settingFeedBackClick;

  @NonNull
  public final TextView settingFeedBackClick2;

  @NonNull
  public final TextView settingPrivacyClick;

  @NonNull
  public final TextView settingThemeClick;

  @NonNull
  public final TextView textView10;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the layout, so a
   * subclass must pass each view in its matching slot. Swapping two views of the same type would
   * still compile and wire the wrong view. _localFieldCount is the number of observable fields the
   * binding watches.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSettingBack, CircleProcess imgSettingEffectCircle,
      ImageView imgSettingEffectSelected, CircleProcess imgSettingEqCircle,
      ImageView imgSettingEqualizierSelected, ImageView imgSettingFeedback3,
      CircleProcess imgSettingFeedbackCircle, ImageView imgSettingFeedbackSelected,
      CircleProcess imgSettingPolicyCircle, ImageView imgSettingPrivacySelected,
      CircleProcess imgSettingThemesCircle, ImageView imgSettingThemesSelected,
      TextView settingEffectClick, TextView settingEqualizerClick, TextView settingFeedBackClick,
      TextView settingFeedBackClick2, TextView settingPrivacyClick, TextView settingThemeClick,
      TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSettingBack = imgSettingBack;
    this.imgSettingEffectCircle = imgSettingEffectCircle;
    this.imgSettingEffectSelected = imgSettingEffectSelected;
    this.imgSettingEqCircle = imgSettingEqCircle;
    this.imgSettingEqualizierSelected = imgSettingEqualizierSelected;
    this.imgSettingFeedback3 = imgSettingFeedback3;
    this.imgSettingFeedbackCircle = imgSettingFeedbackCircle;
    this.imgSettingFeedbackSelected = imgSettingFeedbackSelected;
    this.imgSettingPolicyCircle = imgSettingPolicyCircle;
    this.imgSettingPrivacySelected = imgSettingPrivacySelected;
    this.imgSettingThemesCircle = imgSettingThemesCircle;
    this.imgSettingThemesSelected = imgSettingThemesSelected;
    this.settingEffectClick = settingEffectClick;
    this.settingEqualizerClick = settingEqualizerClick;
    this.settingFeedBackClick = settingFeedBackClick;
    this.settingFeedBackClick2 = settingFeedBackClick2;
    this.settingPrivacyClick = settingPrivacyClick;
    this.settingThemeClick = settingThemeClick;
    this.textView10 = textView10;
  }

  /**
   * Inflates fragment_setting for a parent. As with LayoutInflater, root supplies the layout
   * params, and attachToRoot true also adds the new view to it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit component; the three-argument overload reaches it with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed as
    // this class.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the two-argument overload passes null and false. The root
   * view gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_setting without this class, for example
   * by a fragment's own inflater call.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding built for the layout id fragment_setting is of this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
