/*
 * Connects the detail header layout's views to the fields declared by the superclass. A static
 * table gives each view id a slot, mapBindings walks the root's tree and fills a nine-slot array,
 * and the private constructor passes the slots on in the superclass's parameter order. After setup
 * the only mutable state is one dirty flag. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under a lock on the instance.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * The layout declares no variables, so a single dirty bit is the only state and binding applies
 * nothing.
 */
public class CmsCustomDetailHeaderBindingImpl extends CmsCustomDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids start at 1. The array size of 9 passed below is these
        // eight ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_raw, 1);
        sViewsWithIds.put(R.id.iv_detail_header_image_prev, 2);
        sViewsWithIds.put(R.id.iv_detail_header_image_next, 3);
        sViewsWithIds.put(R.id.tv_indicator_count, 4);
        sViewsWithIds.put(R.id.ll_detail_header_time_container, 5);
        sViewsWithIds.put(R.id.tv_post_time, 6);
        sViewsWithIds.put(R.id.ll_detail_header_location_container, 7);
        sViewsWithIds.put(R.id.tv_post_location, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsCustomDetailHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CmsCustomDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Arguments follow the superclass
        // constructor's order, not slot order. For example, R.id.iv_detail_header_image_next is
        // slot 3, so bindings[3] becomes ivDetailHeaderImageNext, the first view argument. Slot 1,
        // vp_raw, goes last as vpRaw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, and it is called
        // after the lock is released.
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
            // Returns true for any id without storing anything; there are no variables in this
            // binding.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
