/*
 * Finds the item_effect views by slot, hands them to the superclass constructor and keeps
 * textView8 showing the bound Effect's name. setEffect stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock, then writes the name whenever either bit was set. setVariable sends variable id
 * 1 to setEffect and returns false for any other id.
 */
package com.fenlatro.volume_bootster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

public class ItemEffectBindingImpl extends ItemEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 0 and 1 hold the root and textView8, and the three image
        // ids map to slots 2 to 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_effect_avt, 2);
        sViewsWithIds.put(R.id.img_effect_unselect, 3);
        sViewsWithIds.put(R.id.img_effect_selected, 4);
    }

    public ItemEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slot 4 goes to
        // imgEffectSelected and slot 3 to imgEffectUnselect, matching the id map.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, before the binding is recorded on
        // the root.
        this.cslEffect.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything"; any set bit makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is "effect"
        if (1 == variableId) {
            // The cast throws ClassCastException if a value other than an Effect is passed for id
            // 1.
            setEffect((com.fenlatro.volume_bootster.model.Effect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEffect(@Nullable com.fenlatro.volume_bootster.model.Effect Effect) {
        // The field is written before the flag, so executeBindings, which reads mEffect after
        // taking the flags, sees the new value.
        this.mEffect = Effect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 1, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setEffect arriving
            // mid-execution sets a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String effectName = null;
        com.fenlatro.volume_bootster.model.Effect effect = mEffect;

        // The 0x3 mask covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3
        // is not 0, so the name is written.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null effect leaves effectName null, and setText receives that null.
                if (effect != null) {
                    // read effect.name
                    effectName = effect.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, effectName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change here ever causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): effect
        flag 1 (0x2L): null
    flag mapping end*/
}
