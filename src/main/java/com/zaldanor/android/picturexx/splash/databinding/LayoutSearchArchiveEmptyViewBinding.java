/*
 * Supplies typed factories for the empty-state layout and exposes a LinearLayout field. Every
 * inflate overload ends in inflateInternal with R.layout.layout_search_archive_empty_view, the
 * bind overloads wrap a view already inflated from it, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binds R.layout.layout_search_archive_empty_view, the empty view of the collection search.
 */
public abstract class LayoutSearchArchiveEmptyViewBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from whatever view the subclass maps.
     */
    public final LinearLayout llRootContainer;

    protected LayoutSearchArchiveEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                  , LinearLayout llRootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRootContainer = llRootContainer;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static LayoutSearchArchiveEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchArchiveEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        return ViewDataBinding.<LayoutSearchArchiveEmptyViewBinding>inflateInternal(inflater, R.layout.layout_search_archive_empty_view, root, attachToRoot, component);
    }

    public static LayoutSearchArchiveEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchArchiveEmptyViewBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the root without parent layout parameters until it is added
        // to a container.
        return ViewDataBinding.<LayoutSearchArchiveEmptyViewBinding>inflateInternal(inflater, R.layout.layout_search_archive_empty_view, null, false, component);
    }

    public static LayoutSearchArchiveEmptyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the base bind returns a binding of another type.
     */
    @Deprecated
    public static LayoutSearchArchiveEmptyViewBinding bind(View view, @Nullable Object component) {
        // view must be the root of layout_search_archive_empty_view.
        return (LayoutSearchArchiveEmptyViewBinding) bind(component, view, R.layout.layout_search_archive_empty_view);
    }
}
