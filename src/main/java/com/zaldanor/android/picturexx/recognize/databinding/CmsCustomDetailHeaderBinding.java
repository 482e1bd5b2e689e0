/*
 * Declares the typed view fields for cms_custom_detail_header and the static ways to get an
 * instance. The inflate overloads build a new view tree from that layout, and the bind overloads
 * attach to a tree already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. So
 * every path ends in inflateInternal or the superclass bind with
 * R.layout.cms_custom_detail_header. A subclass supplies the views, already looked up and cast,
 * through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.cms_custom_detail_header.
 * Each public field is a view with an id in that layout.
 */
public abstract class CmsCustomDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetailHeaderImageNext;

  @NonNull
  public final ImageView ivDetailHeaderImagePrev;

  @NonNull
  public final LinearLayout llDetailHeaderLocationContainer;

  @NonNull
  public final LinearLayout llDetailHeaderTimeContainer;

  @NonNull
  public final TextView tvIndicatorCount;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final ViewPager2 vpRaw;

  /**
   * The local field count goes to the superclass unchanged and sizes its table of observed fields.
   * The views are stored as given. Parameters are in field-name order, so a caller must pass each
   * view in exactly this position; two ImageViews or two TextViews swapped would still compile.
   */
  protected CmsCustomDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDetailHeaderImageNext, ImageView ivDetailHeaderImagePrev,
      LinearLayout llDetailHeaderLocationContainer, LinearLayout llDetailHeaderTimeContainer,
      TextView tvIndicatorCount, TextView tvPostLocation, TextView tvPostTime, ViewPager2 vpRaw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetailHeaderImageNext = ivDetailHeaderImageNext;
    this.ivDetailHeaderImagePrev = ivDetailHeaderImagePrev;
    this.llDetailHeaderLocationContainer = llDetailHeaderLocationContainer;
    this.llDetailHeaderTimeContainer = llDetailHeaderTimeContainer;
    this.tvIndicatorCount = tvIndicatorCount;
    this.tvPostLocation = tvPostLocation;
    this.tvPostTime = tvPostTime;
    this.vpRaw = vpRaw;
  }

  @NonNull
  public static CmsCustomDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root as a child. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsCustomDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsCustomDetailHeaderBinding>inflateInternal(inflater, R.layout.cms_custom_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static CmsCustomDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsCustomDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root comes back detached with no parent to take
    // layout parameters from.
    return ViewDataBinding.<CmsCustomDetailHeaderBinding>inflateInternal(inflater, R.layout.cms_custom_detail_header, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cms_custom_detail_header.
   */
  public static CmsCustomDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsCustomDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general binding, which is cast to this type here.
    return (CmsCustomDetailHeaderBinding)bind(component, view, R.layout.cms_custom_detail_header);
  }
}
