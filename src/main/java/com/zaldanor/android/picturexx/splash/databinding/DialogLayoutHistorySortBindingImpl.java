/*
 * Produces the sort-dialog binding by resolving seven slots from the view tree and casting them
 * into the parent's six fields and the root field. sViewsWithIds puts each row and its icon in
 * adjacent slots, while the cast order follows the parent's parameters. All three dirty-flag
 * methods use mDirtyFlags under the instance lock. invalidateAll marks it and schedules a rebind,
 * and executeBindings clears it again.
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
public class DialogLayoutHistorySortBindingImpl extends DialogLayoutHistorySortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each row and its icon take consecutive slots, row first: date 1 and 2, name 3 and 4,
        // Latin 5 and 6; mapBindings is given 6 + 1 = 7.
        sViewsWithIds.put(R.id.ll_sort_by_date, 1);
        sViewsWithIds.put(R.id.iv_sort_by_date, 2);
        sViewsWithIds.put(R.id.ll_sort_by_name, 3);
        sViewsWithIds.put(R.id.iv_sort_by_name, 4);
        sViewsWithIds.put(R.id.ll_sort_by_latin, 5);
        sViewsWithIds.put(R.id.iv_sort_by_latin, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogLayoutHistorySortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogLayoutHistorySortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so icons 2, 6, 4 come
        // before rows 1, 5, 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]);
        // Slot 0 is the outer LinearLayout root, separate from the row LinearLayouts in slots 1, 3
        // and 5.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
