/*
 * Concrete binding for fragment_equalizer with no variables of its own; its work is keeping the
 * two included bindings in step with it. Construction maps twelve slots, passes the includes and
 * nine views with ids to the parent and requests a rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to both includes, and the two observed fields
 * are the includes themselves.
 */
package com.fenlatro.volume_bootster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

public class FragmentEqualizerBindingImpl extends FragmentEqualizerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 12, the same count given to mapBindings: root at 0, includes at 1 and 2, views
        // with ids at 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit inside slot 0, the root; layout_control_euqalizer fills slot 1 and
        // layout_controll_bass_equalizer slot 2, so the name, index and layout arrays must stay
        // aligned by position.
        sIncludes.setIncludes(0, 
            new String[] {"layout_control_euqalizer", "layout_controll_bass_equalizer"},
            new int[] {1, 2},
            new int[] {R.layout.layout_control_euqalizer,
                R.layout.layout_controll_bass_equalizer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11, one per view id; the casts in the constructor depend on these numbers,
        // e.g. slot 11 must be the RecyclerView.
        sViewsWithIds.put(R.id.img_eqa_back, 3);
        sViewsWithIds.put(R.id.img_box_euqalizer, 4);
        sViewsWithIds.put(R.id.img_current_equalizer, 5);
        sViewsWithIds.put(R.id.tv_current_equalizer, 6);
        sViewsWithIds.put(R.id.tv_sw_on, 7);
        sViewsWithIds.put(R.id.tv_sw_off, 8);
        sViewsWithIds.put(R.id.img_thumb_sw, 9);
        sViewsWithIds.put(R.id.view_invisible, 10);
        sViewsWithIds.put(R.id.rv_type_equalizer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, one per include; the bass include comes first though it sits in slot
        // 2, because the parent lists parameters by field name.
        super(bindingComponent, root, 2
            , (com.fenlatro.volume_bootster.databinding.LayoutControllBassEqualizerBinding) bindings[2]
            , (com.fenlatro.volume_bootster.databinding.LayoutControlEuqalizerBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // The root ConstraintLayout is kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; 0x1 and 0x2 are left for the includes' change
                // events, per the flag mapping at the end.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind reaches their views and not only this
        // binding's.
        icControlEqualizer.invalidateAll();
        icControlBassEqualizer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so a call to
        // executePendingBindings is not skipped while a child still has work.
        if (icControlEqualizer.hasPendingBindings()) {
            return true;
        }
        if (icControlBassEqualizer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes observe with the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        icControlEqualizer.setLifecycleOwner(lifecycleOwner);
        icControlBassEqualizer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bass include (flag 0x1) and 1 the band include (0x2); any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIcControlBassEqualizer((com.fenlatro.volume_bootster.databinding.LayoutControllBassEqualizerBinding) object, fieldId);
            case 1 :
                return onChangeIcControlEqualizer((com.fenlatro.volume_bootster.databinding.LayoutControlEuqalizerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcControlBassEqualizer(LayoutControllBassEqualizerBinding IcControlBassEqualizer, int fieldId) {
        // Only BR._all, whose id is 0, marks the include dirty; a change to one of its other
        // properties returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIcControlEqualizer(LayoutControlEuqalizerBinding IcControlEqualizer, int fieldId) {
        // Same rule as the bass include, but setting flag 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since no expression here depends on them.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings within this pass, so the band and then
        // the bass include are bound in the same pass as this binding.
        executeBindingsOn(icControlEqualizer);
        executeBindingsOn(icControlBassEqualizer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ic_control_bass_equalizer
        flag 1 (0x2L): ic_control_equalizer
        flag 2 (0x4L): null
    flag mapping end*/
}
