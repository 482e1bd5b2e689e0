/*
 * Declares the five id'd views of cms_similar_gallery_item and the static entry points that
 * inflate that layout or bind to a tree already inflated from it. The overloads without a
 * component pull DataBindingUtil's default and call the deprecated overloads that take one. Those
 * pass R.layout.cms_similar_gallery_item to inflateInternal or the superclass bind. A subclass
 * fills the fields through the protected constructor.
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

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.cms_similar_gallery_item.
 * Each public field is a view with an id in that layout.
 */
public abstract class CmsSimilarGalleryItemBinding extends ViewDataBinding {
  /**
   * AppFlowLayout in the layout; typed ViewGroup until that class is in the build.
   */
  @NonNull
  public final ViewGroup flowLayout;

  @NonNull
  public final ImageView ivCmsFeedback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout showMoreContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in field-name order, not in the order the views appear in the layout. A
   * subclass must match this order when passing its mapped views, since the two ImageViews could
   * be swapped without a compile error.
   */
  protected CmsSimilarGalleryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewGroup flowLayout, ImageView ivCmsFeedback, ImageView ivIcon,
      LinearLayout showMoreContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.ivCmsFeedback = ivCmsFeedback;
    this.ivIcon = ivIcon;
    this.showMoreContainer = showMoreContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmsSimilarGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root as a child. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsSimilarGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsSimilarGalleryItemBinding>inflateInternal(inflater, R.layout.cms_similar_gallery_item, root, attachToRoot, component);
  }

  @NonNull
  public static CmsSimilarGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsSimilarGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root detached, with its XML layout parameters not
    // applied.
    return ViewDataBinding.<CmsSimilarGalleryItemBinding>inflateInternal(inflater, R.layout.cms_similar_gallery_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from cms_similar_gallery_item.
   */
  public static CmsSimilarGalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsSimilarGalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the superclass to this type.
    return (CmsSimilarGalleryItemBinding)bind(component, view, R.layout.cms_similar_gallery_item);
  }
}
