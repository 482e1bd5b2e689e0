/*
 * Exposes ten views of the widget_common_menu_bar layout as public final fields and offers the
 * usual inflate and bind overloads. The overloads pick a binding component, defaulting to
 * DataBindingUtil.getDefaultComponent(), and pass the layout id to ViewDataBinding, which builds
 * WidgetCommonMenuBarBindingImpl. That subclass finds the views by id and fills the fields through
 * the protected constructor. The layout's root is not among the fields; callers reach it through
 * getRoot().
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
 * Binds R.layout.widget_common_menu_bar, the bottom menu bar: the Home and Me tabs on the sheet and the
 * camera button above its middle.
 */
public abstract class WidgetCommonMenuBarBinding extends ViewDataBinding {

    /**
     * The constructor sets each field once. The Home and Me tabs each pair a container with an
     * icon and a label, the camera has its own container, icon and label, and tabBarSheet is a
     * separate container.
     */
    public final LinearLayout camera;
    public final ImageView ivCamera;
    public final ImageView ivHome;
    public final ImageView ivMe;
    public final LinearLayout tabBarSheet;
    public final LinearLayout tabHome;
    public final LinearLayout tabMe;
    public final TextView tvCamera;
    public final TextView tvHome;
    public final TextView tvMe;

    /**
     * Parameters follow alphabetical field order, not layout order, and the subclass chooses array
     * slots to match, so a change here must be mirrored there.
     */
    protected WidgetCommonMenuBarBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , LinearLayout camera, ImageView ivCamera, ImageView ivHome,
                                         ImageView ivMe, LinearLayout tabBarSheet, LinearLayout tabHome,
                                         LinearLayout tabMe, TextView tvCamera, TextView tvHome,
                                         TextView tvMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.ivCamera = ivCamera;
        this.ivHome = ivHome;
        this.ivMe = ivMe;
        this.tabBarSheet = tabBarSheet;
        this.tabHome = tabHome;
        this.tabMe = tabMe;
        this.tvCamera = tvCamera;
        this.tvHome = tvHome;
        this.tvMe = tvMe;
    }

    public static WidgetCommonMenuBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCommonMenuBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // attachToRoot false means root only supplies layout params, and the caller must add the
        // bar itself.
        return ViewDataBinding.<WidgetCommonMenuBarBinding>inflateInternal(inflater, R.layout.widget_common_menu_bar, root, attachToRoot, component);
    }

    public static WidgetCommonMenuBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCommonMenuBarBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root's layout_ attributes unapplied until the caller gives it
        // layout params.
        return ViewDataBinding.<WidgetCommonMenuBarBinding>inflateInternal(inflater, R.layout.widget_common_menu_bar, null, false, component);
    }

    public static WidgetCommonMenuBarBinding bind(View view) {
        // Binds a menu bar that was already inflated, for example one placed in another layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetCommonMenuBarBinding bind(View view, @Nullable Object component) {
        // view must be the root of widget_common_menu_bar.
        return (WidgetCommonMenuBarBinding) bind(component, view, R.layout.widget_common_menu_bar);
    }
}
