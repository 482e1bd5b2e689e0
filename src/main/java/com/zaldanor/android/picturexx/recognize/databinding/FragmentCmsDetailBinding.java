/*
 * Declares the binding type for R.layout.fragment_cms_detail and the static factories that produce
 * it. The public inflate overloads fill in DataBindingUtil.getDefaultComponent() and reach
 * ViewDataBinding.inflateInternal with that layout id. bind wraps a view already inflated from the
 * layout, and the concrete subclass does the view mapping.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.fragment_cms_detail.
 * The layout has no views with ids, so only the root is bound.
 */
public abstract class FragmentCmsDetailBinding extends ViewDataBinding {
  protected FragmentCmsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the root is passed up, and the subclass supplies 0 for the local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCmsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCmsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root. The tree is added to root only when
    // attachToRoot is true and root is not null.
    return ViewDataBinding.<FragmentCmsDetailBinding>inflateInternal(inflater, R.layout.fragment_cms_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCmsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCmsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCmsDetailBinding>inflateInternal(inflater, R.layout.fragment_cms_detail, null, false, component);
  }

  public static FragmentCmsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCmsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCmsDetailBinding)bind(component, view, R.layout.fragment_cms_detail);
  }
}
