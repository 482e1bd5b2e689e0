/*
 * Provides a typed field for the OK text of the location-permission dialog and the ways to obtain
 * the binding. Overloads without a component take DataBindingUtil's default component and call
 * through to the deprecated overloads. Those use ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_me_location_permission_enabled. The concrete subclass sets the single field
 * once, through the protected constructor.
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
 * Binds R.layout.dialog_me_location_permission_enabled: the OK button of the "location enabled" dialog.
 */
public abstract class DialogMeLocationPermissionEnabledBinding extends ViewDataBinding {

    public final TextView tvMePermissionDialogOk;

    /**
     * The local field count reaches ViewDataBinding unchanged, and the OK view is kept as given.
     */
    protected DialogMeLocationPermissionEnabledBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                       , TextView tvMePermissionDialogOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMePermissionDialogOk = tvMePermissionDialogOk;
    }

    /**
     * true adds the inflated layout to root; false lets root provide layout parameters only, per
     * LayoutInflater.
     */
    public static DialogMeLocationPermissionEnabledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMeLocationPermissionEnabledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogMeLocationPermissionEnabledBinding>inflateInternal(inflater, R.layout.dialog_me_location_permission_enabled, root, attachToRoot, component);
    }

    /**
     * Without a parent, the root view gets no layout parameters from a container.
     */
    public static DialogMeLocationPermissionEnabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMeLocationPermissionEnabledBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogMeLocationPermissionEnabledBinding>inflateInternal(inflater, R.layout.dialog_me_location_permission_enabled, null, false, component);
    }

    /**
     * If view is already bound, DataBindingUtil returns that existing binding.
     */
    public static DialogMeLocationPermissionEnabledBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMeLocationPermissionEnabledBinding bind(View view, @Nullable Object component) {
        // view must be the root of dialog_me_location_permission_enabled.
        return (DialogMeLocationPermissionEnabledBinding) bind(component, view, R.layout.dialog_me_location_permission_enabled);
    }
}
