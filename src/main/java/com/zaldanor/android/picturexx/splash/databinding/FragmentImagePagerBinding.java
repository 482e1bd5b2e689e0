/*
 * Inflates fragment_image_pager, or binds a copy already inflated, and returns it typed as this
 * binding. Each inflate overload reaches ViewDataBinding.inflateInternal with the fixed layout id,
 * and bind reaches ViewDataBinding.bind. The overloads without a component argument forward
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
 * Binds R.layout.fragment_image_pager. The layout has no views with ids, so the binding holds only its root.
 */
public abstract class FragmentImagePagerBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0.
     */
    protected FragmentImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the new tree is added to root; root also supplies layout params when
     * not null.
     */
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is forwarded unchanged and may be null.
     */
    @Deprecated
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        return ViewDataBinding.<FragmentImagePagerBinding>inflateInternal(inflater, R.layout.fragment_image_pager, root, attachToRoot, component);
    }

    /**
     * No parent is given, so no layout params are applied and nothing is attached.
     */
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a component the caller picks.
     */
    @Deprecated
    public static FragmentImagePagerBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentImagePagerBinding>inflateInternal(inflater, R.layout.fragment_image_pager, null, false, component);
    }

    /**
     * Uses a tree that is already inflated instead of inflating again.
     */
    public static FragmentImagePagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id passed is this layout's.
     */
    @Deprecated
    public static FragmentImagePagerBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_image_pager.
        return (FragmentImagePagerBinding) bind(component, view, R.layout.fragment_image_pager);
    }
}
