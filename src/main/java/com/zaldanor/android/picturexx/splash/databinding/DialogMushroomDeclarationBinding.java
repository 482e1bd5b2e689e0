/*
 * Gives typed access to the views of the dialog_mushroom_declaration layout through the Android
 * Data Binding library. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps a view tree that already exists. In both cases the library builds
 * the concrete subclass, which fills the public view fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil's default component, so a component
 * set there reaches every binding made through them.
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

public abstract class DialogMushroomDeclarationBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and then only points at a view inside
     * the inflated layout; the class keeps no other state.
     */
    public final ImageView ivChecked;
    public final ImageView ivDeclarationSample1;
    public final ImageView ivDeclarationSample2;
    public final LinearLayout llConfirmContainer;
    public final TextView tvDeclarationOk;
    public final View vSep;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged, and the view arguments must come in
     * the same order the subclass reads them from its bindings array.
     */
    protected DialogMushroomDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount
                                               , ImageView ivChecked, ImageView ivDeclarationSample1, ImageView ivDeclarationSample2,
                                               LinearLayout llConfirmContainer, TextView tvDeclarationOk, View vSep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChecked = ivChecked;
        this.ivDeclarationSample1 = ivDeclarationSample1;
        this.ivDeclarationSample2 = ivDeclarationSample2;
        this.llConfirmContainer = llConfirmContainer;
        this.tvDeclarationOk = tvDeclarationOk;
        this.vSep = vSep;
    }

    public static DialogMushroomDeclarationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot) {
        // Adds the default component and delegates, so this overload behaves like the
        // four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMushroomDeclarationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object component) {
        // inflateInternal inflates this layout against root. When attachToRoot is false, root only
        // supplies layout params and the caller must add the returned root view itself.
        return ViewDataBinding.<DialogMushroomDeclarationBinding>inflateInternal(inflater, R.layout.dialog_mushroom_declaration, root, attachToRoot, component);
    }

    public static DialogMushroomDeclarationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMushroomDeclarationBinding inflate(LayoutInflater inflater,
                                                           @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return ViewDataBinding.<DialogMushroomDeclarationBinding>inflateInternal(inflater, R.layout.dialog_mushroom_declaration, null, false, component);
    }

    public static DialogMushroomDeclarationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMushroomDeclarationBinding bind(View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view; the
        // result is cast to this abstract type.
        return (DialogMushroomDeclarationBinding) bind(component, view, R.layout.dialog_mushroom_declaration);
    }

}
