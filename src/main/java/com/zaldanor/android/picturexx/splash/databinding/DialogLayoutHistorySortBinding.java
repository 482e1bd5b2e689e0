/*
 * Wraps the history sort dialog's three rows and their check icons as typed fields. Overloads
 * lacking a component retrieve DataBindingUtil's default component and hand off to the deprecated
 * overloads. Those inflate or bind R.layout.dialog_layout_history_sort with ViewDataBinding's
 * helpers. All six views arrive once through the protected constructor, so a row and its icon are
 * always reached through fixed fields.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.dialog_layout_history_sort, the sort popup of the Me tab: by date, by name and by Latin
 * name, each with a check icon.
 */
public abstract class DialogLayoutHistorySortBinding extends ViewDataBinding {

    public final ImageView ivSortByDate;
    public final ImageView ivSortByLatin;
    public final ImageView ivSortByName;
    public final LinearLayout llSortByDate;
    public final LinearLayout llSortByLatin;
    public final LinearLayout llSortByName;

    /**
     * Parameters group ImageViews before LinearLayouts, then sort by name, which differs from the
     * layout's row order; the subclass maps slots 2, 6, 4, 1, 5, 3 onto them.
     */
    protected DialogLayoutHistorySortBinding(Object _bindingComponent, View _root, int _localFieldCount
                                             , ImageView ivSortByDate, ImageView ivSortByLatin,
                                             ImageView ivSortByName, LinearLayout llSortByDate,
                                             LinearLayout llSortByLatin, LinearLayout llSortByName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSortByDate = ivSortByDate;
        this.ivSortByLatin = ivSortByLatin;
        this.ivSortByName = ivSortByName;
        this.llSortByDate = llSortByDate;
        this.llSortByLatin = llSortByLatin;
        this.llSortByName = llSortByName;
    }

    /**
     * attachToRoot true adds the layout to root; false uses root only for layout parameters, as
     * LayoutInflater does.
     */
    public static DialogLayoutHistorySortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLayoutHistorySortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        return ViewDataBinding.<DialogLayoutHistorySortBinding>inflateInternal(inflater, R.layout.dialog_layout_history_sort, root, attachToRoot, component);
    }

    public static DialogLayoutHistorySortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLayoutHistorySortBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogLayoutHistorySortBinding>inflateInternal(inflater, R.layout.dialog_layout_history_sort, null, false, component);
    }

    /**
     * Returns the existing binding when view already has one, following DataBindingUtil.bind.
     */
    public static DialogLayoutHistorySortBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLayoutHistorySortBinding bind(View view, @Nullable Object component) {
        // view must be the root of dialog_layout_history_sort.
        return (DialogLayoutHistorySortBinding) bind(component, view, R.layout.dialog_layout_history_sort);
    }
}
