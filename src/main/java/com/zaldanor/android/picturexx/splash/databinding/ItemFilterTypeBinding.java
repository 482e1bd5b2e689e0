/*
 * Abstract binding for one filter row, exposing its name text and selection icon as fields. Each
 * inflate overload ends in inflateInternal with R.layout.item_filter_type, and the shorter ones
 * fill in the default component from DataBindingUtil. bind wraps a view that has already been
 * inflated. The generated subclass constructor fills both fields from the mapped view tree.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_filter_type, one row of the map filter popup: the name and the check icon.
 */
public abstract class ItemFilterTypeBinding extends ViewDataBinding {

    public final ImageView ivFilterSelected;
    public final TextView tvFilterName;

    /**
     * _localFieldCount is the number of observables the subclass watches, and the subclass passes
     * 0. The two views come from the slots the subclass mapped.
     */
    protected ItemFilterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , ImageView ivFilterSelected, TextView tvFilterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilterSelected = ivFilterSelected;
        this.tvFilterName = tvFilterName;
    }

    /**
     * If attachToRoot is false, root only supplies layout params and the returned root view is not
     * added to it.
     */
    public static ItemFilterTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ItemFilterTypeBinding>inflateInternal(inflater, R.layout.item_filter_type, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so root layout attributes that need a parent to resolve are not
     * applied.
     */
    public static ItemFilterTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterTypeBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFilterTypeBinding>inflateInternal(inflater, R.layout.item_filter_type, null, false, component);
    }

    /**
     * Builds the binding over a view already inflated from item_filter_type, using the default
     * component.
     */
    public static ItemFilterTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterTypeBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_filter_type.
        return (ItemFilterTypeBinding) bind(component, view, R.layout.item_filter_type);
    }
}
