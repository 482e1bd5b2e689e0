/*
 * Binds the similar gallery item layout, whose root is a LinearLayout. The static table numbers
 * five id'd views 1 to 5, mapBindings walks the tree into a six-slot array, and the constructor
 * reorders the slots into the superclass's parameter order. A single dirty flag is the only
 * mutable state. invalidateAll sets it and schedules a rebind, executeBindings clears it and
 * hasPendingBindings reads it, each under a lock on the instance.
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
public class CmsSimilarGalleryItemBindingImpl extends CmsSimilarGalleryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_cms_feedback, 3);
        // flow_layout takes slot 4, which the constructor casts only to ViewGroup to match the
        // field type.
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.show_more_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CmsSimilarGalleryItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root at index 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CmsSimilarGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments in the order 4, 3, 1, 5, 2. For example, slot 1, R.id.iv_icon,
        // becomes ivIcon, the third view argument.
        super(bindingComponent, root, 0
            , (android.view.ViewGroup) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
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
        // Called after the lock is released. The scheduled rebind later runs executeBindings.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
