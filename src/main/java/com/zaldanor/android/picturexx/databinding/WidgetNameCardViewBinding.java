/*
 * Gives typed access to the five views of widget_name_card_view. The constructor stores them in
 * final fields, and callers get an instance through the static inflate and bind methods. Each
 * overload without a component forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). Those twins pass R.layout.widget_name_card_view to
 * ViewDataBinding's inflateInternal or bind, which look up the binding class by that layout id.
 */
package com.zaldanor.android.picturexx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.R;

/**
 * Binds R.layout.widget_name_card_view, the name card of a result: name, change button, aliases, scientific
 * name and genus.
 */
public abstract class WidgetNameCardViewBinding extends ViewDataBinding {

    public final ImageView ivChangeResult;
    public final TextView tvAlias;
    public final TextView tvGenusName;
    public final TextView tvName;
    public final TextView tvScientificName;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already found in the root.
     */
    protected WidgetNameCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
                                        , ImageView ivChangeResult, TextView tvAlias, TextView tvGenusName,
                                        TextView tvName, TextView tvScientificName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeResult = ivChangeResult;
        this.tvAlias = tvAlias;
        this.tvGenusName = tvGenusName;
        this.tvName = tvName;
        this.tvScientificName = tvScientificName;
    }

    public static WidgetNameCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is the one last given to DataBindingUtil.setDefaultComponent, and
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetNameCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return ViewDataBinding.<WidgetNameCardViewBinding>inflateInternal(inflater, R.layout.widget_name_card_view, root, attachToRoot, component);
    }

    public static WidgetNameCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetNameCardViewBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout params of the layout's root element are not applied.
        return ViewDataBinding.<WidgetNameCardViewBinding>inflateInternal(inflater, R.layout.widget_name_card_view, null, false, component);
    }

    public static WidgetNameCardViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For this layout id the mapper builds WidgetNameCardViewBindingImpl, a subclass, so the cast
     * holds. A root tagged for another layout throws in the mapper instead.
     */
    @Deprecated
    public static WidgetNameCardViewBinding bind(View view, @Nullable Object component) {
        // view must be the root of widget_name_card_view.
        return (WidgetNameCardViewBinding) bind(component, view, R.layout.widget_name_card_view);
    }
}
