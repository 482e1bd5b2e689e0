/*
 * Gives typed access to the identifying_view layout, which exposes one TextView field. Each
 * inflate overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and that twin calls inflateInternal with this layout's id.
 * The bind pair works the same way for a view that already exists, casting the result of
 * ViewDataBinding.bind to this type.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.identifying_view.
 * Each public field is a view with an id in that layout.
 */
public abstract class IdentifyingViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIdentifying;

  /**
   * Stores the TextView that the subclass found in its mapped bindings; the field is final, so the
   * reference is fixed for the life of the binding.
   */
  protected IdentifyingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIdentifying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdentifying = tvIdentifying;
  }

  @NonNull
  public static IdentifyingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentifyingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<IdentifyingViewBinding>inflateInternal(inflater, R.layout.identifying_view, root, attachToRoot, component);
  }

  @NonNull
  public static IdentifyingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentifyingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<IdentifyingViewBinding>inflateInternal(inflater, R.layout.identifying_view, null, false, component);
  }

  public static IdentifyingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentifyingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view with this layout id and casts it to this type.
    return (IdentifyingViewBinding)bind(component, view, R.layout.identifying_view);
  }
}
