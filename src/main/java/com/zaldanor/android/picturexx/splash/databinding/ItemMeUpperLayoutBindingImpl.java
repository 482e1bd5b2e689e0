/*
 * Concrete binding for the Me header. It owns the included avatar binding and drives it:
 * invalidating, pending checks, lifecycle owner and executeBindings are each passed down to
 * icMeAvatar. Its own dirty flag uses bit 0x2 for a full invalidate and bit 0x1 for a change
 * reported by the avatar. After construction, for example, the flag is 0x2 and the avatar's flag
 * is 0x1. One executeBindings pass clears 0x2 and then runs the avatar, which clears its flag, so
 * hasPendingBindings turns false.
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
 * No variables are bound. The included avatar layout is the only local field: dirty bit 0x1 marks a
 * change in it and 0x2 a full invalidate.
 */
public class ItemMeUpperLayoutBindingImpl extends ItemMeUpperLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array size 8 matches the slot count passed to mapBindings. Only slot 0, the root,
        // contains an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include under the root view is item_avatar_layout, and mapBindings puts its binding,
        // not a view, into slot 1.
        sIncludes.setIncludes(0,
                new String[] {"item_avatar_layout"},
                new int[] {1},
                new int[] {com.zaldanor.android.picturexx.splash.R.layout.item_avatar_layout});
        // Slots 2 to 7 hold the plain views with ids, and slot 1 is left for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_me_vip_support, 2);
        sViewsWithIds.put(R.id.iv_me_share, 3);
        sViewsWithIds.put(R.id.iv_me_settings, 4);
        sViewsWithIds.put(R.id.ll_nickname_container, 5);
        sViewsWithIds.put(R.id.tv_me_nickname, 6);
        sViewsWithIds.put(R.id.cl_me_buy_now, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMeUpperLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 8 covers slots 0 to 7, so that bindings[7], the buy-now banner, exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMeUpperLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included avatar binding. Slots are
        // passed in the parent's field order, not slot order: 7, 1, 4, 3, 2, 5, 6.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.zaldanor.android.picturexx.splash.databinding.ItemAvatarLayoutBinding) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        // Links the avatar binding to this one as its container, so rebinding the avatar is driven
        // from this binding's passes.
        setContainedBinding(this.icMeAvatar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 because bit 0x1 is kept for changes reported by the avatar field.
            mDirtyFlags = 0x2L;
        }
        // The avatar is invalidated too, so a full rebind also refreshes the included layout.
        icMeAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if either bit is still set here. Otherwise the answer depends on the avatar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending avatar pass counts as pending for this header even when the header's own flag
        // is 0.
        if (icMeAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The header has no variables: any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the avatar binding, so both use one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        icMeAvatar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the avatar, is registered; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIcMeAvatar((com.zaldanor.android.picturexx.splash.databinding.ItemAvatarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIcMeAvatar(com.zaldanor.android.picturexx.splash.databinding.ItemAvatarLayoutBinding IcMeAvatar, int fieldId) {
        // Only a change to the whole avatar binding, BR._all, marks the header dirty. A change to
        // a single field id returns false and leaves the flag alone.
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
        // Clears both bits in one locked step. Neither bit drives a view update here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the avatar's pending bindings on every pass, whatever the header's own flags were.
        executeBindingsOn(icMeAvatar);
    }
}
