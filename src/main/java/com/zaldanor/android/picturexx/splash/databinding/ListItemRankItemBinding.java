/*
 * Gives typed entry points for the list_item_rank_item layout. Each inflate or bind overload picks
 * a binding component and hands the layout id to ViewDataBinding, which builds the concrete
 * subclass. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every
 * path ends in one of two library calls: inflateInternal for new views and bind for views already
 * inflated.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.list_item_rank_item. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class ListItemRankItemBinding extends ViewDataBinding {

    /**
     * Passes straight to ViewDataBinding. ListItemRankItemBindingImpl supplies 0 as the local
     * field count because it watches no observable fields.
     */
    protected ListItemRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ListItemRankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemRankItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root view to a parent itself.
        return ViewDataBinding.<ListItemRankItemBinding>inflateInternal(inflater, R.layout.list_item_rank_item, root, attachToRoot, component);
    }

    public static ListItemRankItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemRankItemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes from the XML are not applied, so
        // whoever adds the view must give it layout params.
        return ViewDataBinding.<ListItemRankItemBinding>inflateInternal(inflater, R.layout.list_item_rank_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static ListItemRankItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemRankItemBinding bind(View view, @Nullable Object component) {
        // view must be the root of list_item_rank_item.
        return (ListItemRankItemBinding) bind(component, view, R.layout.list_item_rank_item);
    }
}
