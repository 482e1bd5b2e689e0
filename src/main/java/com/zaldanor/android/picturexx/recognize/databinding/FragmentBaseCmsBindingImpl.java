/*
 * Implements FragmentBaseCmsBinding for a layout whose root is a ConstraintLayout holding twelve
 * id-bearing views. The static table gives each id a slot from 1 to 12, and mapBindings fills a
 * 13-slot array from the tree. The private constructor casts those slots into the superclass
 * fields in that class's parameter order. No variables or observed fields exist, so the runtime
 * state is one dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings only
 * clears it.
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
public class FragmentBaseCmsBindingImpl extends FragmentBaseCmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from the superclass parameter order. For example,
        // R.id.iv_toolbar_back_bg gets slot 7, and the first constructor argument reads
        // bindings[7].
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_toolbar_back_fg, 4);
        sViewsWithIds.put(R.id.tv_menu_title, 5);
        sViewsWithIds.put(R.id.iv_toolbar_retake_fg, 6);
        sViewsWithIds.put(R.id.iv_toolbar_back_bg, 7);
        sViewsWithIds.put(R.id.iv_toolbar_retake_bg, 8);
        sViewsWithIds.put(R.id.ll_floating_btn_container, 9);
        sViewsWithIds.put(R.id.ll_retake, 10);
        sViewsWithIds.put(R.id.ll_save, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBaseCmsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root at slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBaseCmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match that id's entry in sViewsWithIds. A wrong index throws
        // ClassCastException when the types differ, or binds the wrong view when they agree.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zaldanor.android.cms.view.CmsRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag then records this binding on the root view so it can be looked up from that
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
