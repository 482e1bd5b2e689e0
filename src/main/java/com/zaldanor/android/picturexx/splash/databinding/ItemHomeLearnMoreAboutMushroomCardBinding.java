/*
 * Abstract binding for one "learn more" topic card on Home. It exposes the card, its image and its
 * name; the card is the layout root, taken from slot 0 by the subclass. Each inflate overload ends
 * in inflateInternal with R.layout.item_home_learn_more_about_mushroom_card, and the shorter
 * overloads add DataBindingUtil's default component. bind attaches to a view that has already been
 * inflated. The generated subclass constructor is where the three fields are filled.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_home_learn_more_about_mushroom_card, one topic card of the Home "learn more" row.
 */
public abstract class ItemHomeLearnMoreAboutMushroomCardBinding extends ViewDataBinding {

    public final CardView cvCard;
    public final ImageView ivImg;
    public final TextView tvName;

    /**
     * _localFieldCount is the number of watched observables, which is 0 from the subclass. cvCard
     * is the root view itself.
     */
    protected ItemHomeLearnMoreAboutMushroomCardBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                        , CardView cvCard, ImageView ivImg, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCard = cvCard;
        this.ivImg = ivImg;
        this.tvName = tvName;
    }

    /**
     * When attachToRoot is false, root only supplies layout params and the card is not added to
     * it.
     */
    public static ItemHomeLearnMoreAboutMushroomCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLearnMoreAboutMushroomCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemHomeLearnMoreAboutMushroomCardBinding>inflateInternal(inflater, R.layout.item_home_learn_more_about_mushroom_card, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so root layout attributes that need a container to resolve are not
     * applied.
     */
    public static ItemHomeLearnMoreAboutMushroomCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLearnMoreAboutMushroomCardBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeLearnMoreAboutMushroomCardBinding>inflateInternal(inflater, R.layout.item_home_learn_more_about_mushroom_card, null, false, component);
    }

    /**
     * Builds the binding over an already inflated card view, using the default component.
     */
    public static ItemHomeLearnMoreAboutMushroomCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeLearnMoreAboutMushroomCardBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_home_learn_more_about_mushroom_card.
        return (ItemHomeLearnMoreAboutMushroomCardBinding) bind(component, view, R.layout.item_home_learn_more_about_mushroom_card);
    }
}
