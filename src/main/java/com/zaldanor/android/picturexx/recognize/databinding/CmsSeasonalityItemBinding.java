/*
 * Declares the views of cms_seasonality_item reached by id, namely ivCmsFeedback, rootContainer
 * and view, and the static inflate and bind entry points for that layout. Overloads without a
 * component get the default from DataBindingUtil and pass it to the deprecated overloads. Those
 * hand R.layout.cms_seasonality_item to inflateInternal or to the superclass bind.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.cms_seasonality_item.
 * Each public field is a view with an id in that layout.
 */
public abstract class CmsSeasonalityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCmsFeedback;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * SeasonalityCurveView in the layout; typed View until that class is in the build.
   */
  @NonNull
  public final View view;

  /**
   * The views arrive already cast. Because view is a plain View, the subclass passes its slot
   * without a narrower cast.
   */
  protected CmsSeasonalityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCmsFeedback, LinearLayout rootContainer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCmsFeedback = ivCmsFeedback;
    this.rootContainer = rootContainer;
    this.view = view;
  }

  @NonNull
  public static CmsSeasonalityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsSeasonalityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsSeasonalityItemBinding>inflateInternal(inflater, R.layout.cms_seasonality_item, root, attachToRoot, component);
  }

  @NonNull
  public static CmsSeasonalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsSeasonalityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CmsSeasonalityItemBinding>inflateInternal(inflater, R.layout.cms_seasonality_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cms_seasonality_item.
   */
  public static CmsSeasonalityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsSeasonalityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the superclass to this type.
    return (CmsSeasonalityItemBinding)bind(component, view, R.layout.cms_seasonality_item);
  }
}
