/*
 * Holds typed references to the eight views with ids in the search layout. A subclass constructor
 * sets them once, and the screen reads them directly. It has the same fields, in the same order,
 * as the mushroom search binding.
 */
package com.zaldanor.android.picturexx.search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds R.layout.activity_search: the keyword bar, the search history, the category grid and the results.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * The fields are final, so each keeps the view handed to the constructor.
     */
    public final ConstraintLayout clHistory;
    public final EditText etKeyword;
    public final ImageView ivBack;
    public final ImageView ivDeleteHistory;
    public final LinearLayout llSearchResultContainer;
    public final RecyclerView rvCategory;
    public final RecyclerView rvHistory;
    public final RecyclerView rvSearchResult;

    /**
     * The parameter order must match the order in which the subclass casts its slots 1 to 8. Views
     * of the same type passed in swapped order would compile but point at the wrong views.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout clHistory, EditText etKeyword, ImageView ivBack,
                                    ImageView ivDeleteHistory, LinearLayout llSearchResultContainer,
                                    RecyclerView rvCategory, RecyclerView rvHistory, RecyclerView rvSearchResult) {
        // The subclass passes 0 as the local field count, since nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHistory = clHistory;
        this.etKeyword = etKeyword;
        this.ivBack = ivBack;
        this.ivDeleteHistory = ivDeleteHistory;
        this.llSearchResultContainer = llSearchResultContainer;
        this.rvCategory = rvCategory;
        this.rvHistory = rvHistory;
        this.rvSearchResult = rvSearchResult;
    }
}
