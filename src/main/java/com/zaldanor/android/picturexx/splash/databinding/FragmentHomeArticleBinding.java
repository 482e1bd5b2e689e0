/*
 * Exposes the three views of fragment_home_article that have ids as public final fields, set once
 * in the constructor. Callers get an instance from the static inflate overloads, which reach
 * ViewDataBinding.inflateInternal with this layout id, or from bind for a view inflated elsewhere.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent(); the deprecated
 * ones pass the caller's component through.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.fragment_home_article, the page of one Home article: back, title and the web view.
 */
public abstract class FragmentHomeArticleBinding extends ViewDataBinding {

    /**
     * The views are resolved once, while the binding is built; these fields point at the live
     * views in the tree.
     */
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    /**
     * The subclass resolves the views and passes them in; this class only stores them.
     */
    protected FragmentHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ImageView ivBack, TextView tvTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Same as the deprecated overload with the default component, which may be null if none was
     * set.
     */
    public static FragmentHomeArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed, so this can only inflate fragment_home_article; the result is cast
     * to this type.
     */
    @Deprecated
    public static FragmentHomeArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeArticleBinding>inflateInternal(inflater, R.layout.fragment_home_article, root, attachToRoot, component);
    }

    /**
     * With no parent, no container layout params are applied and the view is not attached.
     */
    public static FragmentHomeArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a component the caller chooses, which may be null.
     */
    @Deprecated
    public static FragmentHomeArticleBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeArticleBinding>inflateInternal(inflater, R.layout.fragment_home_article, null, false, component);
    }

    /**
     * Binds an existing tree instead of inflating a new one.
     */
    public static FragmentHomeArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast works because bind is given this layout's id.
     */
    @Deprecated
    public static FragmentHomeArticleBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_home_article.
        return (FragmentHomeArticleBinding) bind(component, view, R.layout.fragment_home_article);
    }
}
