/*
 * Binds fragment_home by copying its views into the base fields. It also keeps two background
 * ImageViews that have no public field and switches their drawables by month parity. setMonth sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes a snapshot of the flags and
 * clears them under the object's lock. If either bit is set (mask 0x3), it computes the parity of
 * the month and loads one of two drawables into each background image. The view lookups in the
 * static table and the bind pass are separate steps. Views are resolved once in the constructor,
 * while drawables are applied on every rebind that follows a month change.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zaldanor.android.picturexx.splash.BR;
import com.zaldanor.android.picturexx.splash.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 32 are found by view id. Slot 0 (the root SwipeRefreshLayout) and slots 1 and
        // 2 (the two backgrounds) have no entry and come from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search_container, 3);
        sViewsWithIds.put(R.id.iv_icon_search, 4);
        sViewsWithIds.put(R.id.tv_icon_search, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.lv_letter, 7);
        sViewsWithIds.put(R.id.cl_three_buttons, 8);
        sViewsWithIds.put(R.id.ll_home_tell_friends, 9);
        sViewsWithIds.put(R.id.ll_home_identify, 10);
        sViewsWithIds.put(R.id.ll_home_service, 11);
        sViewsWithIds.put(R.id.ll_mushroom_near_section_container, 12);
        sViewsWithIds.put(R.id.iv_icon_mushroom_near, 13);
        sViewsWithIds.put(R.id.tv_title_mushroom_near, 14);
        sViewsWithIds.put(R.id.ll_mushroom_near_month_container, 15);
        sViewsWithIds.put(R.id.cv_current_month, 16);
        sViewsWithIds.put(R.id.tv_current_month_top_mushroom, 17);
        sViewsWithIds.put(R.id.cv_next_month, 18);
        sViewsWithIds.put(R.id.tv_next_month_top_mushroom, 19);
        sViewsWithIds.put(R.id.fl_map_container, 20);
        sViewsWithIds.put(R.id.ll_map_container, 21);
        sViewsWithIds.put(R.id.map_view, 22);
        sViewsWithIds.put(R.id.ll_view_full_map, 23);
        sViewsWithIds.put(R.id.v_map_mask, 24);
        sViewsWithIds.put(R.id.ll_learn_more_about_mushrooms_container, 25);
        sViewsWithIds.put(R.id.iv_icon_mushroom_more, 26);
        sViewsWithIds.put(R.id.tv_title_mushroom_more, 27);
        sViewsWithIds.put(R.id.rv_home_learn_more, 28);
        sViewsWithIds.put(R.id.ll_articles_container, 29);
        sViewsWithIds.put(R.id.iv_icon_article, 30);
        sViewsWithIds.put(R.id.tv_title_article, 31);
        sViewsWithIds.put(R.id.rv_home, 32);
    }

    private final ImageView ivBackground1;
    private final ImageView ivBackground2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indexes 0 to 32 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[16], (androidx.cardview.widget.CardView) bindings[18]
                , (android.widget.FrameLayout) bindings[20], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[29], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[25], (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[23]
                , (com.zaldanor.android.letter.LetterView) bindings[7], (com.google.android.gms.maps.MapView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[32], (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.core.widget.NestedScrollView) bindings[6], (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[14], (android.view.View) bindings[24]);
        // The root and the two background images carried binding tags so mapBindings could place
        // them. Those tags are cleared once the views are stored.
        this.homeSrl.setTag(null);
        this.ivBackground1 = (android.widget.ImageView) bindings[1];
        this.ivBackground1.setTag(null);
        this.ivBackground2 = (android.widget.ImageView) bindings[2];
        this.ivBackground2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the background drawables for the initial month
        // (null, treated as 0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Either it or 0x1 makes executeBindings recompute both
            // backgrounds.
            mDirtyFlags = 0x2L;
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
        // BR.month is the only variable this binding accepts. Any other id leaves state unchanged
        // and returns false.
        if (BR.month == variableId) {
            setMonth((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMonth(@Nullable Integer Month) {
        this.mMonth = Month;
        synchronized (this) {
            // OR keeps any bit already pending. For example, a setMonth right after construction
            // leaves 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable month property are told before the rebind is requested.
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset share the setters' lock, so a setMonth during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMonth is read after the flags are cleared. A value set after this point is picked up by
        // the next pass.
        java.lang.Integer Month = mMonth;
        boolean monthBoolean2 = false;
        android.graphics.drawable.Drawable ivBackground1AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom = null;
        android.graphics.drawable.Drawable ivBackground2AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom1 = null;
        boolean monthBoolean1 = false;

        // Only a change to month or a full invalidation leads to work; otherwise the background
        // images keep their current drawables.
        if ((dirtyFlags & 0x3L) != 0) {

            // a null month unboxes to 0 and counts as even
            monthBoolean1 = ViewDataBinding.safeUnbox(Month) % 2 == 1;
            // Example: month 3 gives monthBoolean1 true and monthBoolean2 false, and month 4 the
            // reverse. A negative odd month gives -1 in Java, so both flags are false and both
            // images get the next-month drawable.
            monthBoolean2 = ViewDataBinding.safeUnbox(Month) % 2 == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (monthBoolean1) {
                    // Bits 0x4 to 0x20 are only set in this local copy and record which branch
                    // each image takes. They never reach mDirtyFlags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (monthBoolean2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // odd months highlight the first image, even months the second
            ivBackground1AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom = AppCompatResources.getDrawable(ivBackground1.getContext(), ((monthBoolean1) ? (R.drawable.bg_current_month_popular_mushrooms) : (R.drawable.bg_next_month_popular_mushrooms)));
            // Each drawable is loaded with its own view's context, so that view's theme applies.
            // AppCompatResources also handles vector drawables on older API levels.
            ivBackground2AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom1 = AppCompatResources.getDrawable(ivBackground2.getContext(), ((monthBoolean2) ? (R.drawable.bg_current_month_popular_mushrooms) : (R.drawable.bg_next_month_popular_mushrooms)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawables are set directly on the two ImageViews. A null drawable, which only
            // happens if this block is skipped, is never applied, because the same mask guards
            // both blocks.
            ImageViewBindingAdapter.setImageDrawable(this.ivBackground1, ivBackground1AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom);
            ImageViewBindingAdapter.setImageDrawable(this.ivBackground2, ivBackground2AndroidIntegerDrawableRBgCurrentMonthPopularMushroomsRBgNextMonthPopularMushroom1);
        }
    }
}
