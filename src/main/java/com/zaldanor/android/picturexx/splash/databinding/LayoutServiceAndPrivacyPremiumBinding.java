/*
 * Supplies typed factories for the service and privacy premium layout. Every inflate overload ends
 * in inflateInternal with R.layout.layout_service_and_privacy_premium, the bind overloads wrap a
 * view already inflated from it, and overloads without a component pass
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
 * Binds R.layout.layout_service_and_privacy_premium. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class LayoutServiceAndPrivacyPremiumBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected LayoutServiceAndPrivacyPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static LayoutServiceAndPrivacyPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutServiceAndPrivacyPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        return ViewDataBinding.<LayoutServiceAndPrivacyPremiumBinding>inflateInternal(inflater, R.layout.layout_service_and_privacy_premium, root, attachToRoot, component);
    }

    public static LayoutServiceAndPrivacyPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutServiceAndPrivacyPremiumBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the root without parent layout parameters until it is added
        // to a container.
        return ViewDataBinding.<LayoutServiceAndPrivacyPremiumBinding>inflateInternal(inflater, R.layout.layout_service_and_privacy_premium, null, false, component);
    }

    public static LayoutServiceAndPrivacyPremiumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the base bind returns a binding of another type.
     */
    @Deprecated
    public static LayoutServiceAndPrivacyPremiumBinding bind(View view, @Nullable Object component) {
        // view must be the root of layout_service_and_privacy_premium.
        return (LayoutServiceAndPrivacyPremiumBinding) bind(component, view, R.layout.layout_service_and_privacy_premium);
    }
}
