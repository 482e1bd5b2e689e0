/*
 * Concrete binding for the declaration dialog that copies the layout's views into the base fields
 * and binds no variables. The static sViewsWithIds table maps each view id to a slot in the array
 * that mapBindings fills. The constructor casts those slots into the fields. mDirtyFlags only
 * records that a first pass is pending, and executeBindings has nothing to set beyond clearing it.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

public class DialogMushroomDeclarationBindingImpl extends DialogMushroomDeclarationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 6 are found by view id. Slot 0 is the tagged root, so mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_sep, 1);
        sViewsWithIds.put(R.id.iv_declaration_sample1, 2);
        sViewsWithIds.put(R.id.iv_declaration_sample2, 3);
        sViewsWithIds.put(R.id.tv_declaration_ok, 4);
        sViewsWithIds.put(R.id.ll_confirm_container, 5);
        sViewsWithIds.put(R.id.iv_checked, 6);
    }

    private final LinearLayout llRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogMushroomDeclarationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array with one entry per slot,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogMushroomDeclarationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4], (android.view.View) bindings[1]);
        // The root LinearLayout comes from slot 0. Clearing its tag removes the marker that let
        // mapBindings find it.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it stands for a full rebind.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all the work here, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
