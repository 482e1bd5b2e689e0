/*
 * Declares the binding type for R.layout.fragment_compare_page, exposing sixteen views as final
 * fields: two ViewPager2 pagers, two CommonCountView counters, three image views, a
 * ConstraintLayout, three linear layouts and five text views. The concrete subclass fills the
 * fields from its mapped view array through the protected constructor. Callers obtain an instance
 * with inflate, which builds the layout, or bind, which wraps views already inflated from it. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and the others pass the
 * component on as an Object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.recognize.R;
import com.zaldanor.base.widget.CommonCountView;

/**
 * Binding for R.layout.fragment_compare_page.
 * Each public field is a view with an id in that layout.
 */
public abstract class FragmentComparePageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final CommonCountView cvIndicator;

  @NonNull
  public final CommonCountView cvTopIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llBottomInfoContainer;

  @NonNull
  public final LinearLayout llCopyrightsContainer;

  @NonNull
  public final LinearLayout llTopCopyrightsContainer;

  /**
   * A ViewPager2, the same type as vpRaw.
   */
  @NonNull
  public final ViewPager2 rvImages;

  @NonNull
  public final TextView tvCopyrightContent;

  @NonNull
  public final TextView tvCopyrightSymbol;

  @NonNull
  public final TextView tvFlowerInfo;

  @NonNull
  public final TextView tvTopCopyrightContent;

  @NonNull
  public final TextView tvTopCopyrightSymbol;

  @NonNull
  public final ViewPager2 vpRaw;

  /**
   * Parameters follow alphabetical field order, while the subclass maps each one to its own array
   * slot. Reordering here therefore requires reordering the casts there.
   */
  protected FragmentComparePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemContainer, CommonCountView cvIndicator, CommonCountView cvTopIndicator, ImageView ivBack,
      ImageView ivNext, ImageView ivPrevious, LinearLayout llBottomInfoContainer,
      LinearLayout llCopyrightsContainer, LinearLayout llTopCopyrightsContainer,
      ViewPager2 rvImages, TextView tvCopyrightContent, TextView tvCopyrightSymbol,
      TextView tvFlowerInfo, TextView tvTopCopyrightContent, TextView tvTopCopyrightSymbol,
      ViewPager2 vpRaw) {
    // Fields are assigned after the base constructor returns, so they are null during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemContainer = clItemContainer;
    this.cvIndicator = cvIndicator;
    this.cvTopIndicator = cvTopIndicator;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llBottomInfoContainer = llBottomInfoContainer;
    this.llCopyrightsContainer = llCopyrightsContainer;
    this.llTopCopyrightsContainer = llTopCopyrightsContainer;
    this.rvImages = rvImages;
    this.tvCopyrightContent = tvCopyrightContent;
    this.tvCopyrightSymbol = tvCopyrightSymbol;
    this.tvFlowerInfo = tvFlowerInfo;
    this.tvTopCopyrightContent = tvTopCopyrightContent;
    this.tvTopCopyrightSymbol = tvTopCopyrightSymbol;
    this.vpRaw = vpRaw;
  }

  @NonNull
  public static FragmentComparePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. The instance itself comes from the
    // library's mapping for this layout id.
    return ViewDataBinding.<FragmentComparePageBinding>inflateInternal(inflater, R.layout.fragment_compare_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComparePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComparePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached and without parent-derived
    // layout params.
    return ViewDataBinding.<FragmentComparePageBinding>inflateInternal(inflater, R.layout.fragment_compare_page, null, false, component);
  }

  public static FragmentComparePageBinding bind(@NonNull View view) {
    // Uses the default component, matching what inflate(LayoutInflater) passes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComparePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentComparePageBinding)bind(component, view, R.layout.fragment_compare_page);
  }
}
