/*
 * Inflates item_avatar_layout, or binds a copy already inflated, and exposes three of its
 * ImageViews as public final fields set once in the constructor. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the fixed layout id, and bind reaches ViewDataBinding.bind.
 * The overloads without a component argument forward DataBindingUtil.getDefaultComponent(); the
 * deprecated ones pass the caller's component through.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_avatar_layout: the avatar ring, the picture and the VIP badge.
 */
public abstract class ItemAvatarLayoutBinding extends ViewDataBinding {

    /**
     * All three views are resolved once, while the binding is built, and point at the live views
     * in the tree.
     */
    public final ImageView ivAvatar;
    public final ImageView ivAvatarVipSymbol;
    public final ImageView meAvatarBg;

    /**
     * The subclass supplies the three ImageViews in field order; this class only stores them.
     */
    protected ItemAvatarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , ImageView ivAvatar, ImageView ivAvatarVipSymbol, ImageView meAvatarBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAvatarVipSymbol = ivAvatarVipSymbol;
        this.meAvatarBg = meAvatarBg;
    }

    /**
     * With attachToRoot true the tree is added to root; a non-null root also supplies layout
     * params.
     */
    public static ItemAvatarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is forwarded unchanged.
     */
    @Deprecated
    public static ItemAvatarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ItemAvatarLayoutBinding>inflateInternal(inflater, R.layout.item_avatar_layout, root, attachToRoot, component);
    }

    /**
     * No parent, so no container layout params are applied and the view is not attached.
     */
    public static ItemAvatarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a component the caller chooses.
     */
    @Deprecated
    public static ItemAvatarLayoutBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAvatarLayoutBinding>inflateInternal(inflater, R.layout.item_avatar_layout, null, false, component);
    }

    /**
     * Binds a tree that is already inflated instead of inflating a new one.
     */
    public static ItemAvatarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because bind is given this layout's id.
     */
    @Deprecated
    public static ItemAvatarLayoutBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_avatar_layout.
        return (ItemAvatarLayoutBinding) bind(component, view, R.layout.item_avatar_layout);
    }
}
