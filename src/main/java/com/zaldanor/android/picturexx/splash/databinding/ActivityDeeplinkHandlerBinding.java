/*
 * Typed handle on activity_deeplink_handler. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the short forms only add
 * DataBindingUtil's default component.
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
 * Binds R.layout.activity_deeplink_handler. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class ActivityDeeplinkHandlerBinding extends ViewDataBinding {

    /**
     * No views are passed in, only the component, the root and the count of observed fields.
     */
    protected ActivityDeeplinkHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root gives the layout parameters, and attachToRoot decides whether the tree is also added to
     * it.
     */
    public static ActivityDeeplinkHandlerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeeplinkHandlerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // Uses the component passed in, null included, in place of the default.
        return ViewDataBinding.<ActivityDeeplinkHandlerBinding>inflateInternal(inflater, R.layout.activity_deeplink_handler, root, attachToRoot, component);
    }

    public static ActivityDeeplinkHandlerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeeplinkHandlerBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so no parent layout parameters are applied.
        return ViewDataBinding.<ActivityDeeplinkHandlerBinding>inflateInternal(inflater, R.layout.activity_deeplink_handler, null, false, component);
    }

    /**
     * Wraps an already inflated root instead of inflating a new one.
     */
    public static ActivityDeeplinkHandlerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeeplinkHandlerBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_deeplink_handler.
        return (ActivityDeeplinkHandlerBinding) bind(component, view, R.layout.activity_deeplink_handler);
    }
}
