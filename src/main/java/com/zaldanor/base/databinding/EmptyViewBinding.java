/*
 * A typed binding for the list error view, exposing its retry button as btn. Each inflate and bind
 * overload that takes no component passes the default binding component to its deprecated
 * counterpart. Those counterparts do the work through ViewDataBinding with R.layout.empty_view.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.base.R;

/**
 * Binds R.layout.empty_view, the error view of a list: its retry button.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the inflated layout. It is public and final, so callers
     * attach the retry click listener straight to it.
     */
    public final TextView btn;

    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , TextView btn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
     */
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a view hierarchy.
     */
    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
    }

    /**
     * This binds a view that was already inflated, instead of inflating a new one, using the
     * default component.
     */
    public static EmptyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyViewBinding bind(View view, @Nullable Object component) {
        // view must be the root of empty_view.
        return (EmptyViewBinding) bind(component, view, R.layout.empty_view);
    }
}
