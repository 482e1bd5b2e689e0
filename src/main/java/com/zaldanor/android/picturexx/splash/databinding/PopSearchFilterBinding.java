/*
 * Exposes the pop_search_filter layout's root and its three MapFilterItem views as public final
 * fields and offers inflate and bind overloads. The overloads only choose a binding component and
 * pass the layout id to ViewDataBinding, which builds PopSearchFilterBindingImpl. That subclass
 * locates the views and fills these fields through the protected constructor. Each overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and delegates.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;
import com.zaldanor.android.picturexx.splash.widget.MapFilterItem;

/**
 * Binds R.layout.pop_search_filter, the map filter popup: all, edible and poisonous mushrooms.
 */
public abstract class PopSearchFilterBinding extends ViewDataBinding {

    /**
     * llPop is the layout root, the same view getRoot() returns. The three items are the id'd
     * children, numbered 0 to 2 by their ids, and the constructor sets them once.
     */
    public final LinearLayout llPop;
    public final MapFilterItem mfiType0;
    public final MapFilterItem mfiType1;
    public final MapFilterItem mfiType2;

    /**
     * Views arrive in field order; the subclass maps array slots to this order, so both must
     * change together.
     */
    protected PopSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , LinearLayout llPop, MapFilterItem mfiType0, MapFilterItem mfiType1,
                                     MapFilterItem mfiType2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPop = llPop;
        this.mfiType0 = mfiType0;
        this.mfiType1 = mfiType1;
        this.mfiType2 = mfiType2;
    }

    public static PopSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the component set by DataBindingUtil.setDefaultComponent, or null when
        // none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSearchFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // attachToRoot false means root only supplies layout params, and the caller adds the view
        // itself.
        return ViewDataBinding.<PopSearchFilterBinding>inflateInternal(inflater, R.layout.pop_search_filter, root, attachToRoot, component);
    }

    public static PopSearchFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSearchFilterBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes are not applied, so the caller must
        // give layout params when it places the view.
        return ViewDataBinding.<PopSearchFilterBinding>inflateInternal(inflater, R.layout.pop_search_filter, null, false, component);
    }

    public static PopSearchFilterBinding bind(View view) {
        // Binds a view that was already inflated from pop_search_filter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSearchFilterBinding bind(View view, @Nullable Object component) {
        // view must be the root of pop_search_filter.
        return (PopSearchFilterBinding) bind(component, view, R.layout.pop_search_filter);
    }
}
