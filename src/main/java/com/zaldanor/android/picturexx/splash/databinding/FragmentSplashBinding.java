/*
 * Inflates the splash layout, or binds a copy already inflated, and exposes its ProgressBar and
 * app-name TextView as public final fields. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the fixed layout id, and bind reaches ViewDataBinding.bind.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.fragment_splash, the splash page: the app name and a progress bar.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

    /**
     * Resolved once when the binding is built, along with tvAppName.
     */
    public final ProgressBar progressBar;
    public final TextView tvAppName;

    /**
     * progressBar comes before tvAppName here, while the Impl keeps them in slots 2 and 1; its
     * casts pair each view with the right argument.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , ProgressBar progressBar, TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvAppName = tvAppName;
    }

    /**
     * With attachToRoot true the tree is added to root; root also supplies layout params when not
     * null.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller's component, which may be null, goes unchanged to inflateInternal.
     */
    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, component);
    }

    /**
     * No parent, so no container layout params are applied and nothing is attached.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a component the caller picks.
     */
    @Deprecated
    public static FragmentSplashBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, component);
    }

    /**
     * Binds an existing tree instead of inflating again.
     */
    public static FragmentSplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id passed is this layout's.
     */
    @Deprecated
    public static FragmentSplashBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_splash.
        return (FragmentSplashBinding) bind(component, view, R.layout.fragment_splash);
    }
}
