/*
 * Concrete binding for widget_common_menu_bar that finds the root FrameLayout and ten id'd views
 * in one walk. The static table assigns slots 1 to 10, mapBindings fills an eleven-slot array with
 * the root in slot 0, and the constructor hands ten slots to WidgetCommonMenuBarBinding and keeps
 * the root as mboundView0. It then clears the root's tag, registers itself and invalidates. The
 * single dirty bit is set by invalidateAll and cleared by executeBindings.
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
public class WidgetCommonMenuBarBindingImpl extends WidgetCommonMenuBarBinding {

    /**
     * No includes; ten ids take slots 1 to 10 in layout order, and the root, absent from the
     * table, takes slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must be unique and below the array size of 11; a missing id leaves its slot
        // null, and the field passed to the parent is then null.
        sViewsWithIds.put(R.id.tab_bar_sheet, 1);
        sViewsWithIds.put(R.id.tab_home, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.tab_me, 5);
        sViewsWithIds.put(R.id.iv_me, 6);
        sViewsWithIds.put(R.id.tv_me, 7);
        sViewsWithIds.put(R.id.camera, 8);
        sViewsWithIds.put(R.id.iv_camera, 9);
        sViewsWithIds.put(R.id.tv_camera, 10);
    }

    /**
     * The root sits in slot 0 and must be a FrameLayout, unlike the LinearLayout tabs and camera
     * container, or the cast fails.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WidgetCommonMenuBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten id'd views, that is, the highest slot 10 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WidgetCommonMenuBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the alphabetical parameters: camera 8, ivCamera 9, ivHome 3, ivMe 6,
        // tabBarSheet 1, tabHome 2, tabMe 5, tvCamera 10, tvHome 4 and tvMe 7; slot 0 is kept
        // separately below.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag the inflater put on the root, which mapBindings used to place it
        // in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts at -1, so the binding is already pending; this call schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit in use; any nonzero value counts as pending.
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
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset share the lock with invalidateAll, so no reader sees a torn long.
            mDirtyFlags = 0;
        }
    }
}
