/*
 * Binds the statement banner, whose root is its only bound view. The binding tracks nothing but a
 * pending-rebind flag: set by invalidateAll, cleared by executeBindings.
 */
package com.zaldanor.android.picturexx.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables are bound: the layout has no binding expressions.
 */
public class ItemStatementBannerBindingImpl extends ItemStatementBannerBinding {

    /**
     * -1 marks the binding pending until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemStatementBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields; the root is the only view involved.
        super(bindingComponent, root, 0);
        // The root's layout tag is cleared once the binding exists; setRootTag then links the root
        // to this binding.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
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
            // True from construction until the first rebind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
