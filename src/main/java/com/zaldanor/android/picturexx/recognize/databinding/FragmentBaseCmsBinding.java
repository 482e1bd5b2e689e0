/*
 * Declares the binding type for R.layout.fragment_base_cms and exposes twelve of its views as
 * final fields: four image views, four linear layouts, a CmsRecyclerView, a SwipeRefreshLayout, a
 * ConstraintLayout and a TextView. The concrete subclass fills these fields once through the
 * protected constructor. The static methods are the entry points: inflate builds the views from
 * the layout and bind wraps existing ones. The overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zaldanor.android.cms.view.CmsRecyclerView;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.fragment_base_cms.
 * Each public field is a view with an id in that layout.
 */
public abstract class FragmentBaseCmsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarBackBg;

  @NonNull
  public final ImageView ivToolbarBackFg;

  @NonNull
  public final ImageView ivToolbarRetakeBg;

  @NonNull
  public final ImageView ivToolbarRetakeFg;

  @NonNull
  public final LinearLayout llFloatingBtnContainer;

  @NonNull
  public final LinearLayout llRetake;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final CmsRecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * Parameters arrive in alphabetical order of field name, not in slot order. The subclass picks
   * the matching array slot for each, so the two orders must stay in step.
   */
  protected FragmentBaseCmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToolbarBackBg, ImageView ivToolbarBackFg, ImageView ivToolbarRetakeBg,
      ImageView ivToolbarRetakeFg, LinearLayout llFloatingBtnContainer, LinearLayout llRetake,
      LinearLayout llSave, LinearLayout llShare, CmsRecyclerView rv, SwipeRefreshLayout srl,
      ConstraintLayout toolbar, TextView tvMenuTitle) {
    // Fields are assigned only after the base constructor returns, so they are null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBackBg = ivToolbarBackBg;
    this.ivToolbarBackFg = ivToolbarBackFg;
    this.ivToolbarRetakeBg = ivToolbarRetakeBg;
    this.ivToolbarRetakeFg = ivToolbarRetakeFg;
    this.llFloatingBtnContainer = llFloatingBtnContainer;
    this.llRetake = llRetake;
    this.llSave = llSave;
    this.llShare = llShare;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvMenuTitle = tvMenuTitle;
  }

  @NonNull
  public static FragmentBaseCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload so every inflate path ends in inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseCmsBinding>inflateInternal(inflater, R.layout.fragment_base_cms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseCmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseCmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller adds it.
    return ViewDataBinding.<FragmentBaseCmsBinding>inflateInternal(inflater, R.layout.fragment_base_cms, null, false, component);
  }

  public static FragmentBaseCmsBinding bind(@NonNull View view) {
    // bind only wraps an existing tree and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseCmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseCmsBinding)bind(component, view, R.layout.fragment_base_cms);
  }
}
