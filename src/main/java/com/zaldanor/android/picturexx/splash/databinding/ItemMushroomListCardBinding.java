/*
 * Abstract binding for one mushroom in a grid. It exposes the picture, the toxicity badge, the
 * rank label and the common and Latin names as fields. Every inflate overload reaches
 * inflateInternal with R.layout.item_mushroom_list_card, and the shorter ones supply
 * DataBindingUtil's default component. bind attaches to a view that has already been inflated. The
 * generated subclass constructor fills all five fields from the mapped slots.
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

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_mushroom_list_card, one mushroom of a grid: picture, rank label, toxicity badge, common
 * and Latin name.
 */
public abstract class ItemMushroomListCardBinding extends ViewDataBinding {

    public final ImageView ivImage;
    public final ImageView ivToxicLabel;
    public final TextView tvLabel;
    public final TextView tvLatinName;
    public final TextView tvName;

    /**
     * The subclass passes a _localFieldCount of 0, since it watches no observables. Image views
     * come before text views here, which differs from their slot order.
     */
    protected ItemMushroomListCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          , ImageView ivImage, ImageView ivToxicLabel, TextView tvLabel,
                                          TextView tvLatinName, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivToxicLabel = ivToxicLabel;
        this.tvLabel = tvLabel;
        this.tvLatinName = tvLatinName;
        this.tvName = tvName;
    }

    /**
     * When attachToRoot is false, root only lends layout params and the card is not added to it.
     */
    public static ItemMushroomListCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<ItemMushroomListCardBinding>inflateInternal(inflater, R.layout.item_mushroom_list_card, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so root layout attributes that need one to resolve are not applied.
     */
    public static ItemMushroomListCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListCardBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMushroomListCardBinding>inflateInternal(inflater, R.layout.item_mushroom_list_card, null, false, component);
    }

    /**
     * Builds the binding over an already inflated item_mushroom_list_card view, using the default
     * component.
     */
    public static ItemMushroomListCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMushroomListCardBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_mushroom_list_card.
        return (ItemMushroomListCardBinding) bind(component, view, R.layout.item_mushroom_list_card);
    }
}
