/*
 * Abstract binding for one Home article row. It exposes the picture, the title and the card
 * container, which the subclass takes from slot 0, the layout root. Every inflate overload goes
 * through inflateInternal with R.layout.item_home_article_card, and the short forms supply
 * DataBindingUtil's default component. bind wraps a view that has already been inflated. The
 * subclass constructor is the only place that sets the three fields.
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
 * Binds R.layout.item_home_article_card, one row of the Home article list: picture and title.
 */
public abstract class ItemHomeArticleCardBinding extends ViewDataBinding {

    public final ImageView ivHomeArticlePic;
    public final LinearLayout llHomeArticleCard;
    public final TextView tvHomeArticleTitle;

    /**
     * _localFieldCount tells the base class how many observables to track, and the subclass passes
     * 0. llHomeArticleCard is the root view itself, not a child of it.
     */
    protected ItemHomeArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ImageView ivHomeArticlePic, LinearLayout llHomeArticleCard,
                                         TextView tvHomeArticleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeArticlePic = ivHomeArticlePic;
        this.llHomeArticleCard = llHomeArticleCard;
        this.tvHomeArticleTitle = tvHomeArticleTitle;
    }

    /**
     * When attachToRoot is false, root only lends layout params, and the caller must add
     * binding.getRoot() to the container itself.
     */
    public static ItemHomeArticleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ItemHomeArticleCardBinding>inflateInternal(inflater, R.layout.item_home_article_card, root, attachToRoot, component);
    }

    /**
     * With no parent, root layout attributes that need one to resolve are not applied. The
     * three-argument form inside a list avoids that.
     */
    public static ItemHomeArticleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleCardBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeArticleCardBinding>inflateInternal(inflater, R.layout.item_home_article_card, null, false, component);
    }

    /**
     * Builds the binding over an already inflated item_home_article_card view, using the default
     * component.
     */
    public static ItemHomeArticleCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeArticleCardBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_home_article_card.
        return (ItemHomeArticleCardBinding) bind(component, view, R.layout.item_home_article_card);
    }
}
