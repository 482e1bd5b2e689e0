/*
 * Supplies the entry points that inflate or wrap layout_vip_portrait as a data binding. Overloads
 * lacking a component forward DataBindingUtil's default component to their deprecated twins. Those
 * call ViewDataBinding's inflateInternal or bind with this layout id, and the caller gets the
 * concrete binding typed as this class.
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
 * Binding for R.layout.layout_vip_portrait.
 * The layout has no views with ids, so only the root is bound.
 */
public abstract class LayoutVipPortraitBinding extends ViewDataBinding {
  /**
   * Forwards the root and observable-field count to ViewDataBinding; there are no view fields to
   * store.
   */
  protected LayoutVipPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutVipPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root receives the layout as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipPortraitBinding>inflateInternal(inflater, R.layout.layout_vip_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVipPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless and unattached via the single-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipPortraitBinding>inflateInternal(inflater, R.layout.layout_vip_portrait, null, false, component);
  }

  public static LayoutVipPortraitBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVipPortraitBinding)bind(component, view, R.layout.layout_vip_portrait);
  }
}
