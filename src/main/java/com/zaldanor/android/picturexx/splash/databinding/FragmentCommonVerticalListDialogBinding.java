/*
 * Inflates the vertical list dialog layout, or attaches to a copy already inflated, and returns it
 * typed as this binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * fixed layout id, and bind ends in ViewDataBinding.bind. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(); the others take the caller's component
 * as it is.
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
 * Binds R.layout.fragment_common_vertical_list_dialog. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class FragmentCommonVerticalListDialogBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields a subclass tracks; the Impl passes 0 because
     * it observes nothing.
     */
    protected FragmentCommonVerticalListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
     * layout params.
     */
    public static FragmentCommonVerticalListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is forwarded unchanged to inflateInternal.
     */
    @Deprecated
    public static FragmentCommonVerticalListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                  @Nullable Object component) {
        return ViewDataBinding.<FragmentCommonVerticalListDialogBinding>inflateInternal(inflater, R.layout.fragment_common_vertical_list_dialog, root, attachToRoot, component);
    }

    /**
     * With no parent, no container layout params are applied and the view is attached nowhere.
     */
    public static FragmentCommonVerticalListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless overload, but the caller picks the component.
     */
    @Deprecated
    public static FragmentCommonVerticalListDialogBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommonVerticalListDialogBinding>inflateInternal(inflater, R.layout.fragment_common_vertical_list_dialog, null, false, component);
    }

    /**
     * Wraps a view that was inflated elsewhere instead of inflating a new tree.
     */
    public static FragmentCommonVerticalListDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonVerticalListDialogBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_common_vertical_list_dialog.
        return (FragmentCommonVerticalListDialogBinding) bind(component, view, R.layout.fragment_common_vertical_list_dialog);
    }
}
