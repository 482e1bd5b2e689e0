/*
 * Gives typed access to the splash layout's progress bar and app-name text, however the layout was
 * produced. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. That overload does the
 * work through ViewDataBinding's inflateInternal or bind helpers, keyed by
 * R.layout.activity_splash. A subclass supplies the views through the protected constructor, so
 * the public fields are set once and stay fixed.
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
 * Binds R.layout.activity_splash, the launcher screen: the app name and a progress bar.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView tvAppName;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field listeners
     * from it; the view arguments are stored exactly as passed.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , ProgressBar progressBar, TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvAppName = tvAppName;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the new layout to root, while false uses root
     * only to supply layout parameters.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the inflated root receives no layout parameters from a container.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * If view already carries a binding, DataBindingUtil returns that one rather than creating
     * another.
     */
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_splash.
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
