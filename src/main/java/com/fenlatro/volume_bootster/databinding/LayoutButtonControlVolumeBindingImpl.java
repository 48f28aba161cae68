/*
 * Concrete binding for layout_button_control_volume that finds 24 identified views plus the root
 * ConstraintLayout and hands them to the abstract parent. A static table maps each view id to a
 * slot number. The public constructor has mapBindings fill an array from the view tree using that
 * table, and the private constructor casts each slot into a parent field. No variables are
 * declared, so the dirty-flag methods only switch one flag between set and cleared, and no view is
 * ever written.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlatro.volume_bootster.R;

public class LayoutButtonControlVolumeBindingImpl extends LayoutButtonControlVolumeBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 24, and slot 0 is kept for the root view, which is why mapBindings
        // is asked for 25 entries. For example, R.id.btn_100 maps to 19, and the private
        // constructor passes bindings[19] as btn100.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gifImageView50, 1);
        sViewsWithIds.put(R.id.gifImageView100, 2);
        sViewsWithIds.put(R.id.gifImageView150, 3);
        sViewsWithIds.put(R.id.gifImageViewMax, 4);
        sViewsWithIds.put(R.id.snow_max, 5);
        sViewsWithIds.put(R.id.snow_150, 6);
        sViewsWithIds.put(R.id.snow_100, 7);
        sViewsWithIds.put(R.id.snow_50, 8);
        sViewsWithIds.put(R.id.img_volume_max, 9);
        sViewsWithIds.put(R.id.img_volume_max_selected, 10);
        sViewsWithIds.put(R.id.img_volume_50, 11);
        sViewsWithIds.put(R.id.img_volume_50_selected, 12);
        sViewsWithIds.put(R.id.img_volume_100, 13);
        sViewsWithIds.put(R.id.img_volume_100_selected, 14);
        sViewsWithIds.put(R.id.img_volume_150, 15);
        sViewsWithIds.put(R.id.img_volume_150_selected, 16);
        sViewsWithIds.put(R.id.btn_max, 17);
        sViewsWithIds.put(R.id.btn_50, 18);
        sViewsWithIds.put(R.id.btn_100, 19);
        sViewsWithIds.put(R.id.btn_150, 20);
        sViewsWithIds.put(R.id.process_50, 21);
        sViewsWithIds.put(R.id.process_100, 22);
        sViewsWithIds.put(R.id.process_150, 23);
        sViewsWithIds.put(R.id.process_max, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutButtonControlVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the parent constructor can receive the views, so it is
        // called inside the this(...) arguments, the only place where a call can come before
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutButtonControlVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked. Each cast must
        // agree with the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[22]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[23]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[21]
            , (com.fenlatro.volume_bootster.ui.customview.CircleProcess) bindings[24]
            , (com.fenlatro.volume_bootster.ui.customview.SnowFlakeView) bindings[7]
            , (com.fenlatro.volume_bootster.ui.customview.SnowFlakeView) bindings[6]
            , (com.fenlatro.volume_bootster.ui.customview.SnowFlakeView) bindings[8]
            , (com.fenlatro.volume_bootster.ui.customview.SnowFlakeView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root, and setRootTag then stores this binding on the root
        // so that DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 replaces the initial all-ones value. Any nonzero value
                // counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that the writers take, so a write made on another
        // thread is seen.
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
        // Only clears the dirty flag under the lock, because there is nothing to write into the
        // views. After this, hasPendingBindings reports false until invalidateAll sets the flag
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
