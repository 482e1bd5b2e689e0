/*
 * Declares typed access to the nearby-finds screen, plus static factories for
 * R.layout.activity_mushroom_near. The screen's views are the included navigation bar's binding,
 * previous and next month buttons around a month label, a location request strip and a ViewPager.
 * Overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins, which call inflateInternal or bind with the layout id. The subclass supplies
 * all six members through the protected constructor.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaldanor.android.picturexx.splash.R;
import com.zaldanor.base.databinding.LayoutNaviBarBinding;

/**
 * Binds R.layout.activity_mushroom_near: the navigation bar (an included layout held as its binding), the month
 * switcher, the location request strip and the pager of month pages.
 */
public abstract class ActivityMushroomNearBinding extends ViewDataBinding {

    public final ImageView ivNextMonth;
    public final ImageView ivPrevMonth;
    public final LinearLayout llLocationRequestContainer;
    /**
     * Holds the included bar's binding, not a view. Its views are reached through that binding's
     * fields and getRoot().
     */
    public final LayoutNaviBarBinding naviBar;
    public final TextView tvMonth;
    /**
     * A classic androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter rather
     * than a RecyclerView adapter.
     */
    public final ViewPager vp2;

    /**
     * Parameters follow alphabetical field order, so ivNextMonth precedes ivPrevMonth.
     * _localFieldCount is 1 in the subclass because naviBar is observed.
     */
    protected ActivityMushroomNearBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , ImageView ivNextMonth, ImageView ivPrevMonth,
                                          LinearLayout llLocationRequestContainer,
                                          LayoutNaviBarBinding naviBar, TextView tvMonth, ViewPager vp2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNextMonth = ivNextMonth;
        this.ivPrevMonth = ivPrevMonth;
        this.llLocationRequestContainer = llLocationRequestContainer;
        this.naviBar = naviBar;
        this.tvMonth = tvMonth;
        this.vp2 = vp2;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the tree is added
     * to root.
     */
    public static ActivityMushroomNearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMushroomNearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ActivityMushroomNearBinding>inflateInternal(inflater, R.layout.activity_mushroom_near, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    public static ActivityMushroomNearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMushroomNearBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMushroomNearBinding>inflateInternal(inflater, R.layout.activity_mushroom_near, null, false, component);
    }

    /**
     * Fails unless view is the root of this layout, because the layout id passed below selects the
     * binding class.
     */
    public static ActivityMushroomNearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMushroomNearBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_mushroom_near.
        return (ActivityMushroomNearBinding) bind(component, view, R.layout.activity_mushroom_near);
    }
}
