/*
 * Exposes the seven views of the pop_map_type layout as public final fields and offers the usual
 * inflate and bind overloads. The overloads only pick a binding component and pass the layout id
 * to ViewDataBinding, which builds PopMapTypeBindingImpl. That subclass finds the views and hands
 * them to the protected constructor, so callers reach each view through these fields without
 * findViewById. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the one that takes it.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.pop_map_type, the map type popup: the default and the satellite map, each with its picture,
 * selection frame and name.
 */
public abstract class PopMapTypeBinding extends ViewDataBinding {

    /**
     * The constructor sets these once and they are never reassigned. llPop is the layout's root,
     * the same view getRoot() returns.
     */
    public final ImageView ivMapTypeNormal;
    public final ImageView ivMapTypeNormalBox;
    public final ImageView ivMapTypeSatellite;
    public final ImageView ivMapTypeSatelliteBox;
    public final LinearLayout llPop;
    public final TextView tvMapTypeNormal;
    public final TextView tvMapTypeSatellite;

    /**
     * The view parameters follow alphabetical field order, not layout order, and the subclass
     * picks each array slot to match, so reordering them here must be mirrored there.
     */
    protected PopMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , ImageView ivMapTypeNormal, ImageView ivMapTypeNormalBox,
                                ImageView ivMapTypeSatellite, ImageView ivMapTypeSatelliteBox,
                                LinearLayout llPop, TextView tvMapTypeNormal, TextView tvMapTypeSatellite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMapTypeNormal = ivMapTypeNormal;
        this.ivMapTypeNormalBox = ivMapTypeNormalBox;
        this.ivMapTypeSatellite = ivMapTypeSatellite;
        this.ivMapTypeSatelliteBox = ivMapTypeSatelliteBox;
        this.llPop = llPop;
        this.tvMapTypeNormal = tvMapTypeNormal;
        this.tvMapTypeSatellite = tvMapTypeSatellite;
    }

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none was set.
     */
    public static PopMapTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopMapTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        // With attachToRoot false, root only provides layout params and the caller adds the popup
        // content itself.
        return ViewDataBinding.<PopMapTypeBinding>inflateInternal(inflater, R.layout.pop_map_type, root, attachToRoot, component);
    }

    public static PopMapTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopMapTypeBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With no parent the XML root's layout_ attributes are not applied, so the caller must
        // give the view layout params, for example when a popup window wraps it.
        return ViewDataBinding.<PopMapTypeBinding>inflateInternal(inflater, R.layout.pop_map_type, null, false, component);
    }

    public static PopMapTypeBinding bind(View view) {
        // Wraps a view already inflated from pop_map_type instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopMapTypeBinding bind(View view, @Nullable Object component) {
        // view must be the root of pop_map_type.
        return (PopMapTypeBinding) bind(component, view, R.layout.pop_map_type);
    }
}
