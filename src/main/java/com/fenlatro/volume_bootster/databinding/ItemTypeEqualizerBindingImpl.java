/*
 * Finds the three item_type_equalizer views by slot and keeps textView14 showing the bound
 * TypeEqualizer's name. setTypeequalizer stores the value, sets dirty bit 0x1, notifies listeners
 * of property id 3 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes
 * and clears the mask under the lock and writes the text when either bit was set. setVariable
 * handles only variable id 3.
 */
package com.fenlatro.volume_bootster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

public class ItemTypeEqualizerBindingImpl extends ItemTypeEqualizerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Only the icon id has an entry, at slot 2, and the root and
        // textView14 take slots 0 and 1, three slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon_equalizer, 2);
    }

    public ItemTypeEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTypeEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed, so onFieldChange has no cases to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root keeps a layout tag string here, while textView14's tag is cleared.
        this.cslItemTypeEqualizer.setTag("layout/item_type_equalizer_0");
        this.textView14.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the "refresh all" bit 0x2, dropping any other pending bit until the
                // next set call.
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
        // variable id 3 is "typeequalizer"
        if (3 == variableId) {
            // The cast throws ClassCastException if id 3 is given a value that is not a
            // TypeEqualizer.
            setTypeequalizer((com.fenlatro.volume_bootster.model.TypeEqualizer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeequalizer(@Nullable com.fenlatro.volume_bootster.model.TypeEqualizer Typeequalizer) {
        // The field is stored before the dirty bit, so executeBindings reads the new value once it
        // sees the bit.
        this.mTypeequalizer = Typeequalizer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is announced to listeners before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen under the lock, so an update arriving during execution
            // sets a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeequalizerName = null;
        com.fenlatro.volume_bootster.model.TypeEqualizer typeequalizer = mTypeequalizer;

        // 0x3 tests both bits. After construction the mask is 0x2, so the name is read and written
        // on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null typeequalizer leaves the name null, and setText receives that null.
                if (typeequalizer != null) {
                    // read typeequalizer.name
                    typeequalizerName = typeequalizer.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, typeequalizerName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeequalizer
        flag 1 (0x2L): null
    flag mapping end*/
}
