/*
 * Holds typed references to eight views of the fragment_crop layout and creates the binding
 * through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_crop. Overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass for
 * that layout fills the final fields once, in its constructor, so they never change afterwards.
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
import com.zaldanor.android.picturexx.recognize.widget.CropImageView;

/**
 * Binding for R.layout.fragment_crop.
 * Each public field is a view with an id in that layout.
 */
public abstract class FragmentCropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivGesture;

  /**
   * CropFragment reads croppedBitmap from this view; no crop view class is in the tree yet, so the
   * layout and this field use ImageView.
   */
  @NonNull
  public final CropImageView ivImage;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llSnapTips;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final View vCover;

  /**
   * Receives the views already looked up by the subclass and stores them. _localFieldCount is
   * handed to ViewDataBinding, which sizes its observable-field listeners from it.
   */
  protected FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivCrop, ImageView ivGesture, CropImageView ivImage,
      LinearLayout llInstruction, LinearLayout llSnapTips, TextView tvAlbum, View vCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCrop = ivCrop;
    this.ivGesture = ivGesture;
    this.ivImage = ivImage;
    this.llInstruction = llInstruction;
    this.llSnapTips = llSnapTips;
    this.tvAlbum = tvAlbum;
    this.vCover = vCover;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the layout's top view.
   */
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view's parent-dependent layout attributes are not applied
   * until the view is added to a parent.
   */
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCropBinding>inflateInternal(inflater, R.layout.fragment_crop, null, false, component);
  }

  /**
   * Binds to an existing root view of fragment_crop rather than inflating a new one, using the
   * default component.
   */
  public static FragmentCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCropBinding)bind(component, view, R.layout.fragment_crop);
  }
}
