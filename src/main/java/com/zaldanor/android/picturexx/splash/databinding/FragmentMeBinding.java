/*
 * Gives typed access to the views of the fragment_me layout through the Android Data Binding
 * library. It declares no bindable variables. The static inflate overloads pass
 * R.layout.fragment_me to ViewDataBinding.inflateInternal, and bind wraps a view tree that already
 * exists. In both cases the library builds the concrete subclass, which fills these final fields
 * through the protected constructor. One field is itself a binding, for the upper part of the
 * screen.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldanor.android.picturexx.splash.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMeBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * This holds the included layout's own binding object, not a view. The views of that part are
     * reached through its fields.
     */
    public final ItemMeUpperLayoutBinding icMeUpperLayout;
    public final ImageView ivMeSort;
    /**
     * A SwipeRefreshLayout reference only. Refresh listeners and the refreshing state are left to
     * the caller.
     */
    public final SwipeRefreshLayout meSrl;
    public final RecyclerView rv;
    public final TextView tvMeCollectionCount;
    public final TextView tvMeSearch;

    /**
     * The arguments must arrive in field order, because the subclass passes them positionally from
     * its bindings array.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , AppBarLayout appBarLayout, ItemMeUpperLayoutBinding icMeUpperLayout,
                                ImageView ivMeSort, SwipeRefreshLayout meSrl, RecyclerView rv, TextView tvMeCollectionCount,
                                TextView tvMeSearch) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBarLayout = appBarLayout;
        this.icMeUpperLayout = icMeUpperLayout;
        this.ivMeSort = ivMeSort;
        this.meSrl = meSrl;
        this.rv = rv;
        this.tvMeCollectionCount = tvMeCollectionCount;
        this.tvMeSearch = tvMeSearch;
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller attaches the
        // returned root view.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding inflate(LayoutInflater inflater,
                                            @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the given view. The
        // result is cast to this abstract type.
        return (FragmentMeBinding) bind(component, view, R.layout.fragment_me);
    }

}
