/*
 * Binds a fragment layout made of two included sub-layouts and seven other views with ids, passing
 * each one to the FragmentVolumeBinding superclass constructor. The binding holds no variables of
 * its own. Its work is to keep the two included bindings in step, forwarding invalidation, the
 * lifecycle owner, pending-binding checks and execution to them. A 64-bit dirty mask tracks state:
 * 0x1 for the music include, 0x2 for the volume include and 0x4 for a full invalidation. The
 * public constructor fills a ten-slot view array, and the private one casts the slots and ends by
 * calling invalidateAll, so a new binding always has a rebind requested.
 */
package com.fenlatro.volume_bootster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlatro.volume_bootster.R;

public class FragmentVolumeBindingImpl extends FragmentVolumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the ten slots given to mapBindings. setIncludes on slot 0, the root,
        // puts the includes in slots 1 and 2 in list order, so layout_button_control_volume goes
        // to slot 1 and layout_control_music to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_button_control_volume", "layout_control_music"},
            new int[] {1, 2},
            new int[] {R.layout.layout_button_control_volume,
                R.layout.layout_control_music});
        // Each view id maps to the slot where mapBindings stores the view it finds. These use
        // slots 3 to 9, after the root and the two includes in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visual_lizer, 3);
        sViewsWithIds.put(R.id.img_volume_setting, 4);
        sViewsWithIds.put(R.id.img_volume_setting_click, 5);
        sViewsWithIds.put(R.id.snowview, 6);
        sViewsWithIds.put(R.id.rll, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.banner_container, 9);
    }

    public FragmentVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-element array before the private constructor runs, so the super
        // call can take every cast view in a single expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two includes are watched as fields, music as id 0
        // and volume as id 1 in onFieldChange. Arguments follow the superclass parameter order,
        // not slot order, so slot 9 comes first.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenlatro.volume_bootster.databinding.LayoutControlMusicBinding) bindings[2]
            , (com.fenlatro.volume_bootster.databinding.LayoutButtonControlVolumeBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.fenlatro.volume_bootster.ui.customview.SnowFlakeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.belrovia.VisualizerView) bindings[3]
            );
        // The root keeps a layout tag string, and setRootTag records this binding on the root
        // view.
        this.cslVolumeBg.setTag("layout/fragment_volume_0");
        setRootTag(root);
        // This runs last because invalidateAll uses icControlVolume and icControlMusic, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any partial bits with the
                // full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, so a full refresh also reaches the views inside them.
        icControlVolume.invalidateAll();
        icControlMusic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any bit is set here; otherwise the answer comes from the two
            // includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icControlVolume.hasPendingBindings()) {
            return true;
        }
        if (icControlMusic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so its bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        icControlVolume.setLifecycleOwner(lifecycleOwner);
        icControlMusic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which include sent the change; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIcControlMusic((com.fenlatro.volume_bootster.databinding.LayoutControlMusicBinding) object, fieldId);
            case 1 :
                return onChangeIcControlVolume((com.fenlatro.volume_bootster.databinding.LayoutButtonControlVolumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcControlMusic(LayoutControlMusicBinding IcControlMusic, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Marks the music include dirty; returning true tells ViewDataBinding to request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIcControlVolume(LayoutButtonControlVolumeBinding IcControlVolume, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Marks the volume include dirty, the same way as for the music include.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding sets no view values
            // itself; execution only runs each include's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(icControlVolume);
        executeBindingsOn(icControlMusic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ic_control_music
        flag 1 (0x2L): ic_control_volume
        flag 2 (0x4L): null
    flag mapping end*/
}
