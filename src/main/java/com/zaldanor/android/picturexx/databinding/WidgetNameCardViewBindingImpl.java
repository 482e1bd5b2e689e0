/*
 * Builds the name card binding from an inflated root. mapBindings walks the view tree once,
 * collecting the root and the five views with ids into an array, and the private constructor hands
 * that array to the superclass. The layout has no variables or observable fields, so its only
 * state is one dirty flag guarded by synchronized(this). invalidateAll sets the flag and asks for
 * a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.zaldanor.android.picturexx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.R;

/**
 * No variables are bound. The layout has no binding expressions, so a rebind only
 * clears the dirty flag.
 */
public class WidgetNameCardViewBindingImpl extends WidgetNameCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. Slot 0 is the root, so there are 6
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_change_result, 2);
        sViewsWithIds.put(R.id.tv_alias, 3);
        sViewsWithIds.put(R.id.tv_scientific_name, 4);
        sViewsWithIds.put(R.id.tv_genus_name, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WidgetNameCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the delegating constructor, so the superclass receives the found
        // views directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WidgetNameCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers: slot 2 is
        // the change icon, 3 the alias, 5 the genus, 1 the name and 4 the scientific name.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that the mapper checked on the slot 0 view. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; with no variables, no other bit is used.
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and zeroed under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
