/*
 * Creates the concrete capture-screen binding. mapBindings walks the inflated tree once and fills
 * a 36-slot array. Slots 2 to 35 go to the parent's fields, slot 0 is the root ConstraintLayout,
 * and slot 1 is a TextView whose text is the only value this binding sets. A single dirty flag,
 * guarded by this object's lock, records whether that text must be rebuilt: invalidateAll sets the
 * flag and requests a rebind, and executeBindings consumes it and writes the formatted tip.
 * setVariable and onFieldChange never set the flag.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

public class FragmentCaptureBindingImpl extends FragmentCaptureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slot 0 is the root and slot 1 is the text view filled in
        // executeBindings. That text view has no entry in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.iv_zoom_in, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.iv_zoom_out, 5);
        sViewsWithIds.put(R.id.iv_camera_multi_box, 6);
        sViewsWithIds.put(R.id.tv_camera_multi_tips, 7);
        sViewsWithIds.put(R.id.tv_camera_multi_side_tip, 8);
        sViewsWithIds.put(R.id.ll_access_container, 9);
        sViewsWithIds.put(R.id.btn_allow_access, 10);
        sViewsWithIds.put(R.id.v_header, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.tv_unlock, 13);
        sViewsWithIds.put(R.id.tv_sample, 14);
        sViewsWithIds.put(R.id.iv_flash, 15);
        sViewsWithIds.put(R.id.bg_white, 16);
        sViewsWithIds.put(R.id.iv_shot, 17);
        sViewsWithIds.put(R.id.ll_album, 18);
        sViewsWithIds.put(R.id.tv_camera_done, 19);
        sViewsWithIds.put(R.id.fl_side_container, 20);
        sViewsWithIds.put(R.id.iv_placeholder_side, 21);
        sViewsWithIds.put(R.id.tv_placeholder_hint_side, 22);
        sViewsWithIds.put(R.id.iv_multi_side, 23);
        sViewsWithIds.put(R.id.iv_multi_side_delete, 24);
        sViewsWithIds.put(R.id.fl_top_container, 25);
        sViewsWithIds.put(R.id.iv_placeholder_top, 26);
        sViewsWithIds.put(R.id.tv_placeholder_hint_top, 27);
        sViewsWithIds.put(R.id.iv_multi_top, 28);
        sViewsWithIds.put(R.id.iv_multi_top_delete, 29);
        sViewsWithIds.put(R.id.fl_bottom_container, 30);
        sViewsWithIds.put(R.id.iv_placeholder_bottom, 31);
        sViewsWithIds.put(R.id.tv_placeholder_hint_bottom, 32);
        sViewsWithIds.put(R.id.iv_multi_bottom, 33);
        sViewsWithIds.put(R.id.iv_snap_tips, 34);
        sViewsWithIds.put(R.id.iv_image, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCaptureBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-six slots: the root, the text view, and the 34 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bgWhite comes from slot 16 and vHeader from slot 11. The count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.Button) bindings[10]
            , (com.zaldanor.android.picturexx.recognize.camera.CustomCameraPreviewView) bindings[2]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[35]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[33]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (com.zaldanor.android.picturexx.recognize.widget.VerticalSeekBar) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.zaldanor.widget.GlTextView) bindings[32]
            , (com.zaldanor.widget.GlTextView) bindings[22]
            , (com.zaldanor.widget.GlTextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on slots 0 and 1 are cleared after mapping, and setRootTag then marks the root with
        // this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The flag becomes 1, replacing its all-ones initial value, so the first rebind formats
        // and applies the tip text.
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
        // Returns true for any id and keeps nothing, because the tip text depends on no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false for every change, so no observed field marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is copied and cleared under the lock, and the copy is then used outside it. An
        // invalidateAll that arrives during formatting sets the flag again and gets its own rebind
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidResourcesStringAppName = null;
        java.lang.String textTip1AppName = null;
        android.content.res.Resources mboundView1Resources = null;

        // Bit 0x1 is the only bit in use. After construction the flag is 1, and 1 & 0x1 is
        // nonzero, so the text is built. On a later call with nothing invalidated the flag is 0,
        // and both branches are skipped.
        if ((dirtyFlags & 0x1L) != 0) {



                // read @string/app_name
                androidResourcesStringAppName = mboundView1.getResources().getString(R.string.app_name);

                // camera_text_tip1 is formatted with the app name as its argument. Both strings
                // come from mboundView1's resources, so they follow that view's current
                // configuration.
                mboundView1Resources = mboundView1.getResources();
                // read @string/camera_text_tip1
                textTip1AppName = mboundView1Resources.getString(R.string.camera_text_tip1, androidResourcesStringAppName);
        }
        // The text view is written only when the same dirty bit was set. The string is therefore
        // computed and applied together or not at all.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textTip1AppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
