/*
 * Builds the map-screen binding from an inflated tree and keeps one dirty flag for rebinds. The
 * constructor has mapBindings walk the tree and fill an eighteen-slot array, with the root in slot
 * 0 and each id-tagged view in the slot listed in sViewsWithIds. It then casts every slot into the
 * parent constructor, tags the root and requests a first rebind. The layout has no variables, so
 * rebinding only clears the flag that invalidateAll sets.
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
public class ActivityMapBindingImpl extends ActivityMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout. Each number must agree with the cast
        // that reads the same slot in the constructor below.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.cl_top_container, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cl_search_container, 4);
        sViewsWithIds.put(R.id.cl_bar_for_detail, 5);
        sViewsWithIds.put(R.id.iv_back_bar, 6);
        sViewsWithIds.put(R.id.tv_title_bar, 7);
        sViewsWithIds.put(R.id.ll_widget_container, 8);
        sViewsWithIds.put(R.id.iv_map_filter, 9);
        sViewsWithIds.put(R.id.iv_map_type, 10);
        sViewsWithIds.put(R.id.iv_map_compass, 11);
        sViewsWithIds.put(R.id.cl_map_card_info_container, 12);
        sViewsWithIds.put(R.id.iv_item_icon, 13);
        sViewsWithIds.put(R.id.tv_item_name, 14);
        sViewsWithIds.put(R.id.tv_item_location, 15);
        sViewsWithIds.put(R.id.tv_item_time, 16);
        sViewsWithIds.put(R.id.cl_item_direction, 17);
    }

    /**
     * The root ConstraintLayout, found in slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the root slot plus the seventeen ids mapped above. An id added to the map
        // without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's alphabetical parameter order. For example, clBarForDetail
        // comes first but sits in slot 5, while mapView, slot 1, is the thirteenth argument.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (com.google.android.gms.maps.MapView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the field's initial -1 with 0x1, leaving exactly one pending bit and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id as set without storing it, because the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local field count 0), so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flag together makes hasPendingBindings false afterwards. No view
        // is changed here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
