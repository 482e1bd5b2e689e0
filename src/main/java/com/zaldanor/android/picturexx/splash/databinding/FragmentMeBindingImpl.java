/*
 * Builds the Me page binding. mapBindings places the root, an app bar holding an included
 * item_me_upper_layout, two TextViews, an ImageView, a SwipeRefreshLayout and a RecyclerView into
 * an eight-slot array. The included binding is the one observed local field; setContainedBinding
 * routes its changes into onFieldChange, which sets bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding, so the child is
 * invalidated, reported, given a lifecycle and flushed together with this parent.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.BR;
import com.zaldanor.android.picturexx.splash.R;

/**
 * No variables are bound. The one included layout, item_me_upper_layout, is the only local field:
 * dirty bit 0x1 marks a change in it and 0x2 a full invalidate.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 8 matches the size of the bindings array, and the include table is indexed by those
        // same slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1, the app bar, contains one include tagged item_me_upper_layout. Its
        // binding is built from that layout id and placed in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"item_me_upper_layout"},
                new int[] {2},
                new int[] {com.zaldanor.android.picturexx.splash.R.layout.item_me_upper_layout});
        // Views with ids fill slots 3 to 7; slots 0 to 2 are taken by the root, the app bar and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_me_collection_count, 3);
        sViewsWithIds.put(R.id.tv_me_search, 4);
        sViewsWithIds.put(R.id.iv_me_sort, 5);
        sViewsWithIds.put(R.id.me_srl, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    /**
     * Slot 0, the same view as getRoot().
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is watched as local field 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.zaldanor.android.picturexx.splash.databinding.ItemMeUpperLayoutBinding) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Registers the child as local field 0 so that its changes reach onFieldChange; without
        // it, a change in the include would not mark this binding dirty.
        setContainedBinding(this.icMeUpperLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app bar was tagged so mapBindings could find the include inside it; the tag is
        // cleared once mapped.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, invalidates the child and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full invalidate; bit 0x1 is kept for changes reported by the
            // include.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this page also rebinds the upper
        // layout.
        icMeUpperLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that waits on this
        // binding also waits for the child.
        if (icMeUpperLayout.hasPendingBindings()) {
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
        // Forwarded so the included layout uses the same lifecycle owner as this page.
        icMeUpperLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the include, is observed; any other id falls through and returns
            // false.
            case 0:
                return onChangeIcMeUpperLayout((com.zaldanor.android.picturexx.splash.databinding.ItemMeUpperLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcMeUpperLayout(com.zaldanor.android.picturexx.splash.databinding.ItemMeUpperLayoutBinding IcMeUpperLayout, int fieldId) {
        // Only a whole-object change, BR._all, marks this binding dirty; any other field id
        // returns false and sets nothing.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags have been
        // cleared.
        executeBindingsOn(icMeUpperLayout);
    }
}
