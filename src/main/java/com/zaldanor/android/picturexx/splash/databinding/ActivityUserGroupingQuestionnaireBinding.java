/*
 * Holds the questionnaire page's back icon, title, options list and two action texts as typed
 * fields. Component-free inflate and bind overloads obtain DataBindingUtil's default component and
 * pass it on to the deprecated overloads. Those run ViewDataBinding's inflateInternal or bind
 * against R.layout.activity_user_grouping_questionnaire. The concrete subclass hands every view to
 * the protected constructor once, and the fields cannot be reassigned afterwards.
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

import com.zaldanor.android.picturexx.splash.R;

/**
 * Binds R.layout.activity_user_grouping_questionnaire: back, the question, the list of answers, the continue
 * button and "no thanks".
 */
public abstract class ActivityUserGroupingQuestionnaireBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final RecyclerView rvOptions;
    public final TextView tvContinue;
    public final TextView tvNoThanks;
    public final TextView tvTitle;

    /**
     * Parameters run alphabetically by field name, not in layout order: ImageView, RecyclerView,
     * then the three text views. The subclass passes slots 1, 3, 4, 5, 2 to match.
     */
    protected ActivityUserGroupingQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                       , ImageView ivBack, RecyclerView rvOptions,
                                                       TextView tvContinue, TextView tvNoThanks,
                                                       TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvOptions = rvOptions;
        this.tvContinue = tvContinue;
        this.tvNoThanks = tvNoThanks;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true the layout joins root; otherwise root only lends layout parameters,
     * as in LayoutInflater.
     */
    public static ActivityUserGroupingQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserGroupingQuestionnaireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityUserGroupingQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_user_grouping_questionnaire, root, attachToRoot, component);
    }

    public static ActivityUserGroupingQuestionnaireBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserGroupingQuestionnaireBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserGroupingQuestionnaireBinding>inflateInternal(inflater, R.layout.activity_user_grouping_questionnaire, null, false, component);
    }

    /**
     * Gives back the binding already on view when there is one, per DataBindingUtil.bind.
     */
    public static ActivityUserGroupingQuestionnaireBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserGroupingQuestionnaireBinding bind(View view, @Nullable Object component) {
        // view must be the root of activity_user_grouping_questionnaire.
        return (ActivityUserGroupingQuestionnaireBinding) bind(component, view, R.layout.activity_user_grouping_questionnaire);
    }
}
