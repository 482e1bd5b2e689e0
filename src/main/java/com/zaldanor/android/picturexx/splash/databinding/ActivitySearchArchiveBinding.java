/*
 * Declares typed handles to the collection-search screen, a back button, a Material keyword field
 * and a RecyclerView of matches, plus static factories for R.layout.activity_search_archive.
 * Overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated twins, which call inflateInternal or bind with the layout id. The subclass supplies
 * the three views through the protected constructor.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.activity_search_archive: the back button and keyword field above the list of matching items
 * of the user's collection.
 */
public abstract class ActivitySearchArchiveBinding extends ViewDataBinding {

    /**
     * A Material TextInputEditText. The binding reads no text from it, so any search trigger has
     * to be attached by the caller.
     */
    public final TextInputEditText etKeyword;
    public final ImageView ivBack;
    public final RecyclerView rv;

    /**
     * Parameters follow alphabetical field order, so etKeyword precedes ivBack though the back
     * button comes first in the layout.
     */
    protected ActivitySearchArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , TextInputEditText etKeyword, ImageView ivBack, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.rv = rv;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the tree is added
     * to root.
     */
    public static ActivitySearchArchiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchArchiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchArchiveBinding>inflateInternal(inflater, R.layout.activity_search_archive, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    public static ActivitySearchArchiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchArchiveBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchArchiveBinding>inflateInternal(inflater, R.layout.activity_search_archive, null, false, component);
    }

    /**
     * Fails unless view is the root of activity_search_archive, because the layout id passed below
     * selects the binding class.
     */
    public static ActivitySearchArchiveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchArchiveBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_search_archive.
        return (ActivitySearchArchiveBinding) bind(component, view, R.layout.activity_search_archive);
    }
}
