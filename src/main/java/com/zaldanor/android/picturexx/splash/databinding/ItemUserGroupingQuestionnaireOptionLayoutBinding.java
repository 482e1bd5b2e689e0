/*
 * Supplies typed factories for one questionnaire option layout and exposes its option TextView.
 * Every inflate overload ends in inflateInternal with
 * R.layout.item_user_grouping_questionnaire_option_layout, the bind overloads wrap a view already
 * inflated from it, and overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses pass the mapped TextView to the constructor, which stores it once.
 */
package com.zaldanor.android.picturexx.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.item_user_grouping_questionnaire_option_layout, one answer of the questionnaire.
 */
public abstract class ItemUserGroupingQuestionnaireOptionLayoutBinding extends ViewDataBinding {

    /**
     * Final, so it points at the same view for the life of the binding.
     */
    public final TextView tvOption;

    protected ItemUserGroupingQuestionnaireOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                               , TextView tvOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOption = tvOption;
    }

    /**
     * With attachToRoot true the view is added to root; with false, root only supplies layout
     * parameters.
     */
    public static ItemUserGroupingQuestionnaireOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserGroupingQuestionnaireOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                           @Nullable Object component) {
        return ViewDataBinding.<ItemUserGroupingQuestionnaireOptionLayoutBinding>inflateInternal(inflater, R.layout.item_user_grouping_questionnaire_option_layout, root, attachToRoot, component);
    }

    public static ItemUserGroupingQuestionnaireOptionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserGroupingQuestionnaireOptionLayoutBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root gets no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ItemUserGroupingQuestionnaireOptionLayoutBinding>inflateInternal(inflater, R.layout.item_user_grouping_questionnaire_option_layout, null, false, component);
    }

    public static ItemUserGroupingQuestionnaireOptionLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the base bind returns a binding of another type.
     */
    @Deprecated
    public static ItemUserGroupingQuestionnaireOptionLayoutBinding bind(View view, @Nullable Object component) {
        // view must be the root of item_user_grouping_questionnaire_option_layout.
        return (ItemUserGroupingQuestionnaireOptionLayoutBinding) bind(component, view, R.layout.item_user_grouping_questionnaire_option_layout);
    }
}
