/*
 * Implements FragmentComparePageBinding for a layout whose root is a LinearLayout containing
 * sixteen id-bearing views. The static table assigns each id a slot from 1 to 16, and mapBindings
 * walks the tree into a 17-slot array. The private constructor casts each slot into the superclass
 * field of matching type. The layout has no variables or observed fields, so the binding's only
 * state is a dirty bit that invalidateAll sets before requestRebind and executeBindings clears.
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
public class FragmentComparePageBindingImpl extends FragmentComparePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this listing rather than field order. For example, R.id.vp_raw gets slot 1
        // and is passed last to the superclass as vpRaw, while R.id.cl_item_container gets slot 8
        // and is passed first.
        sViewsWithIds.put(R.id.vp_raw, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.cv_top_indicator, 3);
        sViewsWithIds.put(R.id.ll_top_copyrights_container, 4);
        sViewsWithIds.put(R.id.tv_top_copyright_symbol, 5);
        sViewsWithIds.put(R.id.tv_top_copyright_content, 6);
        sViewsWithIds.put(R.id.rv_images, 7);
        sViewsWithIds.put(R.id.cl_item_container, 8);
        sViewsWithIds.put(R.id.iv_previous, 9);
        sViewsWithIds.put(R.id.iv_next, 10);
        sViewsWithIds.put(R.id.ll_bottom_info_container, 11);
        sViewsWithIds.put(R.id.cv_indicator, 12);
        sViewsWithIds.put(R.id.tv_flower_info, 13);
        sViewsWithIds.put(R.id.ll_copyrights_container, 14);
        sViewsWithIds.put(R.id.tv_copyright_symbol, 15);
        sViewsWithIds.put(R.id.tv_copyright_content, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentComparePageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus ids 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentComparePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast slot must agree with sViewsWithIds. A shifted index would, for example, hand
        // the TextView at slot 16 to a field of another type and throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.zaldanor.base.widget.CommonCountView) bindings[12]
            , (com.zaldanor.base.widget.CommonCountView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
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
                // Overwrites the all-ones initial flags with bit 0. The call after the lock asks
                // the base class to schedule executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is all a rebind does here, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
