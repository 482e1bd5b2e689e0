/*
 * Maps the page's root, the included navigation bar and three text views into five slots and hands
 * them to the parent's fields. It then registers the navigation bar as a contained binding.
 * Invalidation, the pending check and the lifecycle owner are all passed on to the navigation bar.
 * A rebind clears this binding's flags and runs the navigation bar's pending bindings.
 */
package com.zaldanor.android.picturexx.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.settings.R;

/**
 * No variables are bound. The included navigation bar is the only local field: dirty bit 0x1 marks a
 * change in it and 0x2 a full invalidate.
 */
public class FragmentMembershipManagePrivilegePageBindingImpl extends FragmentMembershipManagePrivilegePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root, the navigation bar's binding and the three text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes layout_navi_bar; that layout's binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_navi_bar"},
                new int[] {1},
                new int[] {com.zaldanor.base.R.layout.layout_navi_bar});
        // The text views with ids take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_end_plan_btn, 2);
        sViewsWithIds.put(R.id.tv_keep_plan_btn, 3);
        sViewsWithIds.put(R.id.tv_privilege_title, 4);
    }

    /**
     * The page's root view, from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMembershipManagePrivilegePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMembershipManagePrivilegePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: the navigation bar is the one observed field, with index 0.
        super(bindingComponent, root, 1
                , (com.zaldanor.base.databinding.LayoutNaviBarBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Registers the navigation bar so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.naviBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set by assignment, so a pending 0x1 is replaced; executeBindings clears both bits
            // together anyway.
            mDirtyFlags = 0x2L;
        }
        // The navigation bar is invalidated as well, so both layouts rebind.
        naviBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation bar also counts as pending for this binding.
        if (naviBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the navigation bar, so its LiveData bindings follow the same
        // lifecycle.
        naviBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0, the navigation bar, is observed; any other index returns false.
        switch (localFieldId) {
            case 0:
                return onChangeNaviBar((com.zaldanor.base.databinding.LayoutNaviBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNaviBar(com.zaldanor.base.databinding.LayoutNaviBarBinding NaviBar, int fieldId) {
        // Only a change to every property (_all) marks this binding dirty; a change to a single
        // field of the navigation bar returns false.
        if (fieldId == com.zaldanor.data.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the navigation bar's pending bindings as part of this rebind.
        executeBindingsOn(naviBar);
    }
}
