/*
 * Inflates the mushroom-near sub-page layout, or binds a copy already inflated, and returns it
 * typed as this binding, with its RecyclerView exposed as a field. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the fixed layout id, and bind reaches ViewDataBinding.bind.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.fragment_mushroom_near_sub_page, one month page of the mushrooms-near-you screen: a grid list.
 */
public abstract class FragmentMushroomNearSubPageBinding extends ViewDataBinding {

    /**
     * The RecyclerView is also the layout's root, since the Impl takes it from slot 0, so this
     * field and getRoot() are the same view.
     */
    public final RecyclerView rv;

    /**
     * The subclass resolves rv and passes it in; this class only stores it.
     */
    protected FragmentMushroomNearSubPageBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                 , RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    /**
     * With attachToRoot true the tree is added to root; a non-null root also supplies layout
     * params.
     */
    public static FragmentMushroomNearSubPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the caller's component, which may be null, straight to inflateInternal.
     */
    @Deprecated
    public static FragmentMushroomNearSubPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentMushroomNearSubPageBinding>inflateInternal(inflater, R.layout.fragment_mushroom_near_sub_page, root, attachToRoot, component);
    }

    /**
     * No parent, so the RecyclerView gets no container layout params and is not attached.
     */
    public static FragmentMushroomNearSubPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation with a component the caller chooses.
     */
    @Deprecated
    public static FragmentMushroomNearSubPageBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMushroomNearSubPageBinding>inflateInternal(inflater, R.layout.fragment_mushroom_near_sub_page, null, false, component);
    }

    /**
     * Binds an existing tree instead of inflating a new one.
     */
    public static FragmentMushroomNearSubPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because bind is given this layout's id.
     */
    @Deprecated
    public static FragmentMushroomNearSubPageBinding bind(View view, @Nullable Object component) {
        // view must be the root of fragment_mushroom_near_sub_page.
        return (FragmentMushroomNearSubPageBinding) bind(component, view, R.layout.fragment_mushroom_near_sub_page);
    }
}
