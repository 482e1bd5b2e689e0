/*
 * Typed entry points for layout_navi_bar: inflate builds a new view tree, bind attaches to an
 * existing root, and each returns a binding whose toolbar field points at the layout's Toolbar.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those hand the layout id and component to ViewDataBinding's internal inflate or bind. The
 * concrete binding passes the views it finds in the layout through the protected constructor.
 */
package com.zaldanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.base.R;

/**
 * Binds R.layout.layout_navi_bar, the navigation bar that screens include as navi_bar: one toolbar.
 */
public abstract class LayoutNaviBarBinding extends ViewDataBinding {

    /**
     * Set once in the constructor to the view with id toolbar.
     */
    public final Toolbar toolbar;

    protected LayoutNaviBarBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout params, and the returned view is not
     * added to it.
     */
    public static LayoutNaviBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNaviBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.<LayoutNaviBarBinding>inflateInternal(inflater, R.layout.layout_navi_bar, root, attachToRoot, component);
    }

    public static LayoutNaviBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNaviBarBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the tree is created detached and without layout params from
        // a container.
        return ViewDataBinding.<LayoutNaviBarBinding>inflateInternal(inflater, R.layout.layout_navi_bar, null, false, component);
    }

    public static LayoutNaviBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNaviBarBinding bind(View view, @Nullable Object component) {
        // view must be the root of layout_navi_bar.
        return (LayoutNaviBarBinding) bind(component, view, R.layout.layout_navi_bar);
    }
}
