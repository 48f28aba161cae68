/*
 * Concrete binding for fragment_setting. On construction, mapBindings walks the root view once and
 * puts each view whose id is in sViewsWithIds into an array slot; the constructor then hands those
 * slots to the parent's fields. The layout has no variables and no observed fields, so the rebind
 * cycle tracks a single dirty bit. invalidateAll sets that bit and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlatro.volume_bootster.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_setting_back, 1);
        sViewsWithIds.put(R.id.img_setting_themes_circle, 2);
        sViewsWithIds.put(R.id.setting_theme_click, 3);
        sViewsWithIds.put(R.id.img_setting_themes_selected, 4);
        sViewsWithIds.put(R.id.img_setting_eq_circle, 5);
        sViewsWithIds.put(R.id.setting_equalizer_click, 6);
        sViewsWithIds.put(R.id.img_setting_equalizier_selected, 7);
        sViewsWithIds.put(R.id.img_setting_effect_circle, 8);
        sViewsWithIds.put(R.id.setting_effect_click, 9);
        sViewsWithIds.put(R.id.img_setting_effect_selected, 10);
        sViewsWithIds.put(R.id.img_setting_policy_circle, 11);
        sViewsWithIds.put(R.id.setting_privacy_click, 12);
        sViewsWithIds.put(R.id.img_setting_privacy_selected, 13);
        sViewsWithIds.put(R.id.img_setting_feedback_circle, 14);
        sViewsWithIds.put(R.id.setting_feedBack_click, 15);
        sViewsWithIds.put(R.id.img_setting_feedback_selected, 16);
        sViewsWithIds.put(R.id.setting_feedBack_click2, 17);
        sViewsWithIds.put(R.id.img_setting_feedback3, 18);
        sViewsWithIds.put(R.id.textView10, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the array size: the root plus the 19 mapped ids. Adding an id to the map needs
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by argument position. For example, the second argument,
        // imgSettingEffectCircle, takes bindings[8] because img_setting_effect_circle is mapped to
        // 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            );
        // Slot 0 is the root, a LinearLayout here; this cast fails if the root type in the layout
        // changes.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, which mapBindings used to find the root. setRootTag then
        // stores this binding on the root, so a later lookup of that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the dirty bit set, so executeBindings runs once on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing in the layout is bound to an expression.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings for a later frame rather than binding
        // right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still due. The read is locked because the flag is
            // written under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
