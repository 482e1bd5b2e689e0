/*
 * Concrete binding for pop_map_type that finds the root and six id'd views in one walk and passes
 * them up as fields. The static table maps each id to a slot, mapBindings fills a seven-slot array
 * from it, and the constructor sends the slots to PopMapTypeBinding. The constructor then clears
 * the root's tag, registers the binding and invalidates. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings, with nothing else to update.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * No variables are bound. The layout has no binding expressions, so a rebind only
 * clears the dirty flag.
 */
public class PopMapTypeBindingImpl extends PopMapTypeBinding {

    /**
     * No included layouts. Six ids map to slots 1 through 6, and the root, which has no entry,
     * takes slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow layout order, and each must be unique and below the array size
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_map_type_normal, 1);
        sViewsWithIds.put(R.id.iv_map_type_normal_box, 2);
        sViewsWithIds.put(R.id.tv_map_type_normal, 3);
        sViewsWithIds.put(R.id.iv_map_type_satellite, 4);
        sViewsWithIds.put(R.id.iv_map_type_satellite_box, 5);
        sViewsWithIds.put(R.id.tv_map_type_satellite, 6);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public PopMapTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six id'd views, so it must equal the highest slot in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopMapTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the alphabetical parameters: ivMapTypeNormal gets 1,
        // ivMapTypeNormalBox 2, ivMapTypeSatellite 4, ivMapTypeSatelliteBox 5, llPop the root in
        // 0, tvMapTypeNormal 3 and tvMapTypeSatellite 6.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]);
        // llPop is the root here, so this clears the root's layout tag without a separate
        // mboundView0 field.
        this.llPop.setTag(null);
        setRootTag(root);
        // The flag starts at -1, so the binding is pending before this; the call also schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit this binding uses; any nonzero value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and reset share the lock with invalidateAll, so no one reads a torn long.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
