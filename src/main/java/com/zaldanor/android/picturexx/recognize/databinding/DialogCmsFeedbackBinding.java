/*
 * Declares the id'd views of dialog_cms_feedback, three LinearLayouts and a ProgressBar, and the
 * static entry points that inflate that layout or bind to an existing tree of it. Component-free
 * overloads take DataBindingUtil's default and delegate to the deprecated overloads. Those pass
 * R.layout.dialog_cms_feedback to inflateInternal or the superclass bind.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.dialog_cms_feedback.
 * Each public field is a view with an id in that layout.
 */
public abstract class DialogCmsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * llDislike comes first here, although the subclass maps ll_like to the lower slot. Arguments
   * are matched only by position, so swapping two LinearLayout arguments would compile and bind
   * the wrong views.
   */
  protected DialogCmsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDislike, LinearLayout llLike, LinearLayout llReport, ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.llReport = llReport;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static DialogCmsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCmsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id selects the tree that is
    // inflated.
    return ViewDataBinding.<DialogCmsFeedbackBinding>inflateInternal(inflater, R.layout.dialog_cms_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCmsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCmsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root detached, so the caller decides where it is shown.
    return ViewDataBinding.<DialogCmsFeedbackBinding>inflateInternal(inflater, R.layout.dialog_cms_feedback, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_cms_feedback.
   */
  public static DialogCmsFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCmsFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the superclass to this type.
    return (DialogCmsFeedbackBinding)bind(component, view, R.layout.dialog_cms_feedback);
  }
}
