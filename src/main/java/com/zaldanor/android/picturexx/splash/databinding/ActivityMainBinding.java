/*
 * Declares typed handles to the main screen's id-tagged views, plus static factories that either
 * inflate R.layout.activity_main or wrap a tree that is already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. Only those
 * twins call into ViewDataBinding. The concrete subclass fills the three final fields by passing
 * the located views up through the protected constructor.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.activity_main: the tab pager, the menu bar and the loading cover of MainActivity.
 * menuBar is typed View: its class, splash.widget.CommonMenuBar, is named in the layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final View menuBar;
    public final FrameLayout progressBarContainer;
    public final ViewPager2 viewPager;

    /**
     * _localFieldCount tells the base class how many observable local fields the subclass tracks.
     * The views are stored once and never reassigned.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , View menuBar, FrameLayout progressBarContainer, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuBar = menuBar;
        this.progressBarContainer = progressBarContainer;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add
     * getRoot() itself. With true, the tree is added to root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no parent layout
     * parameters until the caller adds it.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Fails unless view was inflated from activity_main, because the layout id passed below
     * selects the binding class.
     */
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_main.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
