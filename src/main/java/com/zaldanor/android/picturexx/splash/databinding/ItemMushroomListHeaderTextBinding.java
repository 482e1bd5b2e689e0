/*
 * Abstract binding for the title row above a mushroom grid, with its single text view exposed as
 * tv. Each inflate overload ends in inflateInternal with R.layout.item_mushroom_list_header_text,
 * and the short forms pass DataBindingUtil's default component. bind wraps a header that has
 * already been inflated, and the generated subclass constructor sets tv.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_mushroom_list_header_text, the title row above a mushroom grid.
 */
public abstract class ItemMushroomListHeaderTextBinding extends ViewDataBinding {

    public final TextView tv;

    /**
     * _localFieldCount gives the number of observables the subclass watches. tv is the header's
     * single view field.
     */
    protected ItemMushroomListHeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the header is not added to
     * it.
     */
    public static ItemMushroomListHeaderTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListHeaderTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return ViewDataBinding.<ItemMushroomListHeaderTextBinding>inflateInternal(inflater, R.layout.item_mushroom_list_header_text, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so root layout attributes that need a container to resolve are
     * not applied.
     */
    public static ItemMushroomListHeaderTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListHeaderTextBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMushroomListHeaderTextBinding>inflateInternal(inflater, R.layout.item_mushroom_list_header_text, null, false, component);
    }

    /**
     * Builds the binding over an already inflated header view, using the default component.
     */
    public static ItemMushroomListHeaderTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListHeaderTextBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_mushroom_list_header_text.
        return (ItemMushroomListHeaderTextBinding) bind(component, view, R.layout.item_mushroom_list_header_text);
    }
}
