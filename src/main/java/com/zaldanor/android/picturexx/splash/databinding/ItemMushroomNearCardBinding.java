/*
 * Supplies typed factories for the near-card item layout. Every inflate overload ends in
 * inflateInternal with R.layout.item_mushroom_near_card, each bind overload wraps a view already
 * inflated from it, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binds R.layout.item_mushroom_near_card. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class ItemMushroomNearCardBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ItemMushroomNearCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    public static ItemMushroomNearCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomNearCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ItemMushroomNearCardBinding>inflateInternal(inflater, R.layout.item_mushroom_near_card, root, attachToRoot, component);
    }

    public static ItemMushroomNearCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomNearCardBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root has no parent layout parameters until it is
        // added to a container.
        return ViewDataBinding.<ItemMushroomNearCardBinding>inflateInternal(inflater, R.layout.item_mushroom_near_card, null, false, component);
    }

    public static ItemMushroomNearCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the base bind returns a binding of another type.
     */
    @Deprecated
    public static ItemMushroomNearCardBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_mushroom_near_card.
        return (ItemMushroomNearCardBinding) bind(component, view, R.layout.item_mushroom_near_card);
    }
}
