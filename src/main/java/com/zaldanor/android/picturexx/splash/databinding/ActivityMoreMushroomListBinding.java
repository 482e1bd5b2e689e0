/*
 * Declares typed access to the topic-list screen: the binding of its included navigation bar and a
 * RecyclerView, plus static factories for R.layout.activity_more_mushroom_list. Overloads without
 * a component argument pass DataBindingUtil's default component to their deprecated twins, which
 * call inflateInternal or bind with the layout id. The subclass supplies both members through the
 * protected constructor.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.splash.R;
import com.zaldanor.base.databinding.LayoutNaviBarBinding;

/**
 * Binds R.layout.activity_more_mushroom_list: the navigation bar (an included layout held as its binding) and
 * the grid of one learn-more topic.
 */
public abstract class ActivityMoreMushroomListBinding extends ViewDataBinding {

    /**
     * Holds a binding, not a view. The bar's views are reached through this binding's fields, and
     * its root through getRoot().
     */
    public final LayoutNaviBarBinding naviBar;
    public final RecyclerView rv;

    /**
     * Parameters run in alphabetical order of field name. _localFieldCount counts observable local
     * fields, and for this layout the subclass passes 1 for naviBar.
     */
    protected ActivityMoreMushroomListBinding(Object _bindingComponent, View _root, int _localFieldCount
                                              , LayoutNaviBarBinding naviBar, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.naviBar = naviBar;
        this.rv = rv;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the tree is added
     * to root.
     */
    public static ActivityMoreMushroomListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreMushroomListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreMushroomListBinding>inflateInternal(inflater, R.layout.activity_more_mushroom_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    public static ActivityMoreMushroomListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreMushroomListBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMoreMushroomListBinding>inflateInternal(inflater, R.layout.activity_more_mushroom_list, null, false, component);
    }

    /**
     * Fails unless view is the root of this layout, because the layout id passed below selects the
     * binding class.
     */
    public static ActivityMoreMushroomListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMoreMushroomListBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_more_mushroom_list.
        return (ActivityMoreMushroomListBinding) bind(component, view, R.layout.activity_more_mushroom_list);
    }
}
