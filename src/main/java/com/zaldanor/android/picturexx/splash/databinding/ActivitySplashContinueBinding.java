/*
 * Exposes the continue text view of its layout as a typed field and offers the usual ways to
 * obtain the binding. Overloads without a component look up DataBindingUtil's default component
 * and delegate to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_splash_continue. The field is assigned once, in the protected constructor, by
 * the concrete subclass.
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
 * Binds R.layout.activity_splash_continue: the continue button of the second start page.
 */
public abstract class ActivitySplashContinueBinding extends ViewDataBinding {

    public final TextView tvContinue;

    /**
     * The local field count passes to ViewDataBinding unchanged, and the text view is kept as
     * given.
     */
    protected ActivitySplashContinueBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , TextView tvContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContinue = tvContinue;
    }

    /**
     * attachToRoot true adds the new layout to root; false uses root only for layout parameters,
     * following LayoutInflater.
     */
    public static ActivitySplashContinueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashContinueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashContinueBinding>inflateInternal(inflater, R.layout.activity_splash_continue, root, attachToRoot, component);
    }

    public static ActivitySplashContinueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashContinueBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashContinueBinding>inflateInternal(inflater, R.layout.activity_splash_continue, null, false, component);
    }

    /**
     * DataBindingUtil hands back the binding already attached to view, if one exists, instead of
     * building a second.
     */
    public static ActivitySplashContinueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashContinueBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_splash_continue.
        return (ActivitySplashContinueBinding) bind(component, view, R.layout.activity_splash_continue);
    }
}
