/*
 * Gives typed entry points for the map_info_window_view layout. The inflate and bind overloads
 * only choose a binding component and forward the layout id to ViewDataBinding, which creates
 * MapInfoWindowViewBindingImpl. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the matching overload that takes one,
 * so there is a single place per operation that names the layout.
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
 * Binds R.layout.map_info_window_view. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class MapInfoWindowViewBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding. The subclass passes 0 local fields because nothing observable
     * is tracked.
     */
    protected MapInfoWindowViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static MapInfoWindowViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapInfoWindowViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // attachToRoot false makes root serve only for layout params; the returned view is not yet
        // in the hierarchy.
        return ViewDataBinding.<MapInfoWindowViewBinding>inflateInternal(inflater, R.layout.map_info_window_view, root, attachToRoot, component);
    }

    public static MapInfoWindowViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapInfoWindowViewBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the XML root's layout_ attributes are dropped, so the caller must give
        // the view layout params when adding it.
        return ViewDataBinding.<MapInfoWindowViewBinding>inflateInternal(inflater, R.layout.map_info_window_view, null, false, component);
    }

    public static MapInfoWindowViewBinding bind(View view) {
        // Takes a view that was already inflated from this layout and returns its binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapInfoWindowViewBinding bind(View view, @Nullable Object component) {
        // view must be the root of map_info_window_view.
        return (MapInfoWindowViewBinding) bind(component, view, R.layout.map_info_window_view);
    }
}
