/*
 * Abstract binding for the Me tab header. It exposes the buy-now banner, the share, settings and
 * premium icons, the nickname and its container, and the included avatar. The avatar is held as
 * its own ItemAvatarLayoutBinding, so its views are reached through that binding and not as plain
 * views. Each inflate overload goes through inflateInternal with R.layout.item_me_upper_layout,
 * and the short forms pass DataBindingUtil's default component. bind wraps an already inflated
 * header.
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

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_me_upper_layout, the header of the Me tab: avatar, nickname, the premium, share and
 * settings buttons and the buy-now banner. The avatar is an included layout held as its binding.
 */
public abstract class ItemMeUpperLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout clMeBuyNow;
    public final ItemAvatarLayoutBinding icMeAvatar;
    public final ImageView ivMeSettings;
    public final ImageView ivMeShare;
    public final ImageView ivMeVipSupport;
    public final LinearLayout llNicknameContainer;
    public final TextView tvMeNickname;

    /**
     * The subclass passes a _localFieldCount of 1, because the included avatar binding is watched
     * as local field 0. The other six arguments are plain views from the mapped slots.
     */
    protected ItemMeUpperLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , ConstraintLayout clMeBuyNow, ItemAvatarLayoutBinding icMeAvatar,
                                       ImageView ivMeSettings, ImageView ivMeShare, ImageView ivMeVipSupport,
                                       LinearLayout llNicknameContainer, TextView tvMeNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMeBuyNow = clMeBuyNow;
        this.icMeAvatar = icMeAvatar;
        this.ivMeSettings = ivMeSettings;
        this.ivMeShare = ivMeShare;
        this.ivMeVipSupport = ivMeVipSupport;
        this.llNicknameContainer = llNicknameContainer;
        this.tvMeNickname = tvMeNickname;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the header is not added to
     * it.
     */
    public static ItemMeUpperLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeUpperLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ItemMeUpperLayoutBinding>inflateInternal(inflater, R.layout.item_me_upper_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so root layout attributes that need one are not applied.
     */
    public static ItemMeUpperLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeUpperLayoutBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMeUpperLayoutBinding>inflateInternal(inflater, R.layout.item_me_upper_layout, null, false, component);
    }

    /**
     * Builds the header binding and its included avatar binding over an already inflated
     * item_me_upper_layout view.
     */
    public static ItemMeUpperLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeUpperLayoutBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_me_upper_layout.
        return (ItemMeUpperLayoutBinding) bind(component, view, R.layout.item_me_upper_layout);
    }
}
