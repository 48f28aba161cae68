/*
 * Concrete binding for layout_control_euqalizer that finds 24 identified views plus the root
 * ConstraintLayout and passes them to the abstract parent. A static table gives each view id a
 * slot. The public constructor has mapBindings fill an array from the view tree by that table, and
 * the private constructor casts the slots into parent fields. With no variables or expressions,
 * the remaining methods only set and clear a single dirty flag.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlatro.volume_bootster.R;

public class LayoutControlEuqalizerBindingImpl extends LayoutControlEuqalizerBinding {

    /**
     * There are no included layouts, so this stays null for mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 24 belong to the ids below, and slot 0 holds the root, so the array needs 25
        // entries. For example, R.id.sb_14 maps to 10, and the private constructor passes
        // bindings[10] as sb14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 1);
        sViewsWithIds.put(R.id.imageView6, 2);
        sViewsWithIds.put(R.id.imageView9, 3);
        sViewsWithIds.put(R.id.imageView10, 4);
        sViewsWithIds.put(R.id.sb_equalizer_910, 5);
        sViewsWithIds.put(R.id.sb_910, 6);
        sViewsWithIds.put(R.id.sb_equalizer_60, 7);
        sViewsWithIds.put(R.id.sb_60, 8);
        sViewsWithIds.put(R.id.sb_equalizer_14, 9);
        sViewsWithIds.put(R.id.sb_14, 10);
        sViewsWithIds.put(R.id.sb_equalizer_230, 11);
        sViewsWithIds.put(R.id.sb_230, 12);
        sViewsWithIds.put(R.id.sb_equalizer_36, 13);
        sViewsWithIds.put(R.id.sb_36, 14);
        sViewsWithIds.put(R.id.ladder_60, 15);
        sViewsWithIds.put(R.id.ladder_230, 16);
        sViewsWithIds.put(R.id.ladder_910, 17);
        sViewsWithIds.put(R.id.ladder_36, 18);
        sViewsWithIds.put(R.id.ladder_14, 19);
        sViewsWithIds.put(R.id.textView10, 20);
        sViewsWithIds.put(R.id.textView11, 21);
        sViewsWithIds.put(R.id.textView15, 22);
        sViewsWithIds.put(R.id.textView13, 23);
        sViewsWithIds.put(R.id.textView16, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutControlEuqalizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) arguments so that the views exist before the
        // parent constructor needs them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutControlEuqalizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, ladder14 is the first
        // LadderEqualizer argument but comes from bindings[19], so any edit must keep each slot
        // number paired with its id in the table. A wrong type at a slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fenlatro.volume_bootster.ui.customview.LadderEqualizer) bindings[19]
            , (com.fenlatro.volume_bootster.ui.customview.LadderEqualizer) bindings[16]
            , (com.fenlatro.volume_bootster.ui.customview.LadderEqualizer) bindings[18]
            , (com.fenlatro.volume_bootster.ui.customview.LadderEqualizer) bindings[15]
            , (com.fenlatro.volume_bootster.ui.customview.LadderEqualizer) bindings[17]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[10]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[12]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[14]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[8]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[6]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[9]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[11]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[13]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[7]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag, and setRootTag then stores this binding on the root so
        // that DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1. Only zero versus nonzero matters to
                // the other methods.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers so that a flag written on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to zero, which makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
