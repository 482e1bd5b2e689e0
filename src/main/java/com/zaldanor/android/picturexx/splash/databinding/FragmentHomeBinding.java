/*
 * Gives typed access to the views of the fragment_home layout, plus one bindable variable, month.
 * The static inflate and bind overloads follow the usual Data Binding pattern: they hand
 * R.layout.fragment_home to ViewDataBinding, which builds the concrete subclass. That subclass
 * fills the final view fields through the protected constructor. It also supplies setMonth, which
 * stores mMonth and schedules a rebind that changes two background images by month parity.
 * getMonth only returns the stored value. Callers that change the month must go through setMonth,
 * because writing mMonth directly schedules no rebind.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldanor.android.letter.LetterView;
import com.zaldanor.android.picturexx.splash.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

   /**
    * The fully qualified type is the same ConstraintLayout class imported for clThreeButtons.
    */
   public final androidx.constraintlayout.widget.ConstraintLayout clSearchContainer;

    public final ConstraintLayout clThreeButtons;
    public final androidx.cardview.widget.CardView cvCurrentMonth;
    public final androidx.cardview.widget.CardView cvNextMonth;
    public final FrameLayout flMapContainer;
    /**
     * The implementation fills this field from slot 0, so this SwipeRefreshLayout is the layout's
     * root view.
     */
    public final SwipeRefreshLayout homeSrl;
    public final AppCompatImageView ivIconArticle;
    public final AppCompatImageView ivIconMushroomMore;
    public final AppCompatImageView ivIconMushroomNear;
    public final ImageView ivIconSearch;
    public final LinearLayout llArticlesContainer;
    public final LinearLayout llHomeIdentify;
    public final LinearLayout llHomeService;
    public final LinearLayout llHomeTellFriends;
    public final LinearLayout llLearnMoreAboutMushroomsContainer;
    public final LinearLayout llMapContainer;
    public final LinearLayout llMushroomNearMonthContainer;
    public final LinearLayout llMushroomNearSectionContainer;
    public final LinearLayout llViewFullMap;
    public final LetterView lvLetter;
    /**
     * This binding only holds the MapView reference. Nothing here forwards lifecycle events to it.
     */
    public final MapView mapView;
    public final RecyclerView rvHome;
    public final RecyclerView rvHomeLearnMore;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final TextView tvCurrentMonthTopMushroom;
    public final TextView tvIconSearch;
    public final TextView tvNextMonthTopMushroom;
    public final TextView tvTitleArticle;
    public final TextView tvTitleMushroomMore;
    public final TextView tvTitleMushroomNear;
    /**
     * Like the other view fields, this is set once in the constructor and never reassigned.
     */
    public final View vMapMask;
    /**
     * Nullable month value. The implementation unboxes null as 0, so an unset month is treated as
     * even when the backgrounds are chosen.
     */
    @Bindable
    protected Integer mMonth;

    /**
     * The view arguments must follow the field order, because the subclass passes its bindings
     * array entries positionally in exactly this sequence.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                  , androidx.constraintlayout.widget.ConstraintLayout clSearchContainer, ConstraintLayout clThreeButtons, CardView cvCurrentMonth,
                                  CardView cvNextMonth, FrameLayout flMapContainer, SwipeRefreshLayout homeSrl, AppCompatImageView ivIconArticle,
                                  AppCompatImageView ivIconMushroomMore, AppCompatImageView ivIconMushroomNear, ImageView ivIconSearch, LinearLayout llArticlesContainer,
                                  LinearLayout llHomeIdentify, LinearLayout llHomeService, LinearLayout llHomeTellFriends, LinearLayout llLearnMoreAboutMushroomsContainer,
                                  LinearLayout llMapContainer, LinearLayout llMushroomNearMonthContainer, LinearLayout llMushroomNearSectionContainer, LinearLayout llViewFullMap,
                                  LetterView lvLetter, MapView mapView, RecyclerView rvHome, RecyclerView rvHomeLearnMore, androidx.core.widget.NestedScrollView scrollView,
                                  TextView tvCurrentMonthTopMushroom, TextView tvIconSearch, TextView tvNextMonthTopMushroom, TextView tvTitleArticle, TextView tvTitleMushroomMore,
                                  TextView tvTitleMushroomNear, View vMapMask) {
        // _localFieldCount goes to ViewDataBinding. The implementation passes 0, because this
        // binding observes no fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.clSearchContainer = clSearchContainer;
        this.clThreeButtons = clThreeButtons;
        this.cvCurrentMonth = cvCurrentMonth;
        this.cvNextMonth = cvNextMonth;
        this.flMapContainer = flMapContainer;
        this.homeSrl = homeSrl;
        this.ivIconArticle = ivIconArticle;
        this.ivIconMushroomMore = ivIconMushroomMore;
        this.ivIconMushroomNear = ivIconMushroomNear;
        this.ivIconSearch = ivIconSearch;
        this.llArticlesContainer = llArticlesContainer;
        this.llHomeIdentify = llHomeIdentify;
        this.llHomeService = llHomeService;
        this.llHomeTellFriends = llHomeTellFriends;
        this.llLearnMoreAboutMushroomsContainer = llLearnMoreAboutMushroomsContainer;
        this.llMapContainer = llMapContainer;
        this.llMushroomNearMonthContainer = llMushroomNearMonthContainer;
        this.llMushroomNearSectionContainer = llMushroomNearSectionContainer;
        this.llViewFullMap = llViewFullMap;
        this.lvLetter = lvLetter;
        this.mapView = mapView;
        this.rvHome = rvHome;
        this.rvHomeLearnMore = rvHomeLearnMore;
        this.scrollView = scrollView;
        this.tvCurrentMonthTopMushroom = tvCurrentMonthTopMushroom;
        this.tvIconSearch = tvIconSearch;
        this.tvNextMonthTopMushroom = tvNextMonthTopMushroom;
        this.tvTitleArticle = tvTitleArticle;
        this.tvTitleMushroomMore = tvTitleMushroomMore;
        this.tvTitleMushroomNear = tvTitleMushroomNear;
        this.vMapMask = vMapMask;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        // Adds DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot,
                                              @Nullable Object component) {
        // inflateInternal inflates fragment_home against root. With attachToRoot false, root only
        // provides layout params.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent is given, so the root is neither attached nor given container layout params.
        // The caller must add it, for example as a fragment's returned view.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds for this view. The result
        // is cast to this abstract type.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }

    public Integer getMonth() {
        // Returns the boxed value as stored, so it is null until setMonth has been called with a
        // value.
        return mMonth;
    }

    /**
     * Implemented in FragmentHomeBindingImpl. That version stores the value, sets dirty bit 0x1,
     * notifies BR.month and requests a rebind.
     */
    public abstract void setMonth(@Nullable Integer month);

}
