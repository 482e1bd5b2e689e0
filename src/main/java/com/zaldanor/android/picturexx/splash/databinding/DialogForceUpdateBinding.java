/*
 * Gives typed fields for the force-update dialog's message and update texts. Overloads with no
 * component argument fetch DataBindingUtil's default component and call the deprecated versions.
 * Those inflate or bind R.layout.dialog_force_update through ViewDataBinding. The protected
 * constructor receives both views from the concrete subclass and fixes them in final fields.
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
 * Binds R.layout.dialog_force_update: the update message and the button that opens the store.
 */
public abstract class DialogForceUpdateBinding extends ViewDataBinding {

    public final TextView tvContent;
    public final TextView tvUpdate;

    /**
     * _localFieldCount is handed to ViewDataBinding as is; the two text views are stored as
     * passed.
     */
    protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , TextView tvContent, TextView tvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvUpdate = tvUpdate;
    }

    /**
     * Per LayoutInflater, true attaches the layout to root, and false takes only layout parameters
     * from root.
     */
    public static DialogForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, root, attachToRoot, component);
    }

    public static DialogForceUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForceUpdateBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, null, false, component);
    }

    /**
     * Reuses a binding already attached to view if DataBindingUtil finds one.
     */
    public static DialogForceUpdateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogForceUpdateBinding bind(View view, @Nullable Object component) {
        // view must be the root of dialog_force_update.
        return (DialogForceUpdateBinding) bind(component, view, R.layout.dialog_force_update);
    }
}
