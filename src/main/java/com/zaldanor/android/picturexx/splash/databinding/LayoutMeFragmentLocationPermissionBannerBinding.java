/*
 * Supplies typed factories for the location permission banner layout and exposes its enable button
 * and close icon. Every inflate overload ends in inflateInternal with
 * R.layout.layout_me_fragment_location_permission_banner, the bind overloads wrap a view already
 * inflated from it, and overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses pass both mapped views to the constructor, which stores them once.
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
 * Binds R.layout.layout_me_fragment_location_permission_banner, the list header on the Me tab that asks for
 * the location permission.
 */
public abstract class LayoutMeFragmentLocationPermissionBannerBinding extends ViewDataBinding {

    /**
     * Both fields are final and set only in the constructor, so they keep pointing at the views
     * mapped at bind time.
     */
    public final TextView btnEnableLocation;
    public final ImageView ivBannerClose;

    protected LayoutMeFragmentLocationPermissionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                              , TextView btnEnableLocation,
                                                              ImageView ivBannerClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnableLocation = btnEnableLocation;
        this.ivBannerClose = ivBannerClose;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static LayoutMeFragmentLocationPermissionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMeFragmentLocationPermissionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                          @Nullable Object component) {
        return ViewDataBinding.<LayoutMeFragmentLocationPermissionBannerBinding>inflateInternal(inflater, R.layout.layout_me_fragment_location_permission_banner, root, attachToRoot, component);
    }

    public static LayoutMeFragmentLocationPermissionBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMeFragmentLocationPermissionBannerBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root gets no parent layout parameters until it is added to a
        // container.
        return ViewDataBinding.<LayoutMeFragmentLocationPermissionBannerBinding>inflateInternal(inflater, R.layout.layout_me_fragment_location_permission_banner, null, false, component);
    }

    /**
     * Uses the default component, which is null unless one was set through DataBindingUtil.
     */
    public static LayoutMeFragmentLocationPermissionBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the base bind returns a binding of another type.
     */
    @Deprecated
    public static LayoutMeFragmentLocationPermissionBannerBinding bind(View view, @Nullable Object component) {
        // view must be the root of layout_me_fragment_location_permission_banner.
        return (LayoutMeFragmentLocationPermissionBannerBinding) bind(component, view, R.layout.layout_me_fragment_location_permission_banner);
    }
}
