/*
 * Declares typed handles to all seventeen id-tagged views of the map screen, plus the static
 * factories that inflate R.layout.activity_map or wrap a tree that is already inflated. The views
 * form a few groups: the map view, a top bar with back and search, a detail title bar, a column of
 * map buttons, and an item card with icon, name, location, time and a direction area. Overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated twins.
 * The subclass supplies every view through the protected constructor.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.activity_map: the map, the top bar of the home variant (back and search), the title bar of
 * the detail variant, the column of map buttons and the card of the chosen item.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {

    /**
     * Container of the detail title bar, the one ivBackBar and tvTitleBar belong to according to
     * the class comment.
     */
    public final ConstraintLayout clBarForDetail;
    public final ConstraintLayout clItemDirection;
    public final ConstraintLayout clMapCardInfoContainer;
    public final ConstraintLayout clSearchContainer;
    public final ConstraintLayout clTopContainer;
    /**
     * ivBack is the back button of the top bar and ivBackBar that of the detail title bar. They
     * are two views with separate ids.
     */
    public final ImageView ivBack;
    public final ImageView ivBackBar;
    public final ImageView ivItemIcon;
    /**
     * ivMapCompass, ivMapFilter and ivMapType are the buttons of the map-button column that
     * llWidgetContainer refers to.
     */
    public final ImageView ivMapCompass;
    public final ImageView ivMapFilter;
    public final ImageView ivMapType;
    public final LinearLayout llWidgetContainer;
    /**
     * A Google Maps MapView only draws once its host forwards lifecycle calls to it, and nothing
     * in this binding forwards them.
     */
    public final MapView mapView;
    /**
     * The three item text views fill the card of the chosen item, held in clMapCardInfoContainer.
     */
    public final TextView tvItemLocation;
    public final TextView tvItemName;
    public final TextView tvItemTime;
    public final TextView tvTitleBar;

    /**
     * Parameters run in alphabetical order of field name, not in layout order. A subclass must
     * match each one to the right view, because many neighbours share a type and a wrong match
     * still compiles.
     */
    protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount
                                 , ConstraintLayout clBarForDetail, ConstraintLayout clItemDirection,
                                 ConstraintLayout clMapCardInfoContainer, ConstraintLayout clSearchContainer,
                                 ConstraintLayout clTopContainer, ImageView ivBack, ImageView ivBackBar,
                                 ImageView ivItemIcon, ImageView ivMapCompass, ImageView ivMapFilter,
                                 ImageView ivMapType, LinearLayout llWidgetContainer, MapView mapView,
                                 TextView tvItemLocation, TextView tvItemName, TextView tvItemTime,
                                 TextView tvTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBarForDetail = clBarForDetail;
        this.clItemDirection = clItemDirection;
        this.clMapCardInfoContainer = clMapCardInfoContainer;
        this.clSearchContainer = clSearchContainer;
        this.clTopContainer = clTopContainer;
        this.ivBack = ivBack;
        this.ivBackBar = ivBackBar;
        this.ivItemIcon = ivItemIcon;
        this.ivMapCompass = ivMapCompass;
        this.ivMapFilter = ivMapFilter;
        this.ivMapType = ivMapType;
        this.llWidgetContainer = llWidgetContainer;
        this.mapView = mapView;
        this.tvItemLocation = tvItemLocation;
        this.tvItemName = tvItemName;
        this.tvItemTime = tvItemTime;
        this.tvTitleBar = tvTitleBar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
     * is added to it.
     */
    public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container or set it as content.
     */
    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
    }

    /**
     * Fails unless view is the root of an activity_map tree, because the layout id passed below
     * selects the binding class.
     */
    public static ActivityMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_map.
        return (ActivityMapBinding) bind(component, view, R.layout.activity_map);
    }
}
