/*
 * Holds typed references to five views of the identify_error_view layout: two ConstraintLayouts,
 * two LinearLayouts and a TextView. It creates the binding through the data binding library. Every
 * inflate and bind overload passes R.layout.identify_error_view to the library. When the caller
 * supplies no component, DataBindingUtil's default component is used. The library chooses the
 * concrete subclass, and that subclass supplies the views to the constructor.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.identify_error_view.
 * Each public field is a view with an id in that layout.
 */
public abstract class IdentifyErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInstructionRetake;

  @NonNull
  public final ConstraintLayout clPlaneRetake;

  @NonNull
  public final LinearLayout llInstructionRetake;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvRetake;

  /**
   * Stores the views it is handed. The two ConstraintLayout and two LinearLayout parameters share
   * types, so a caller that swaps them still compiles but binds the wrong views.
   */
  protected IdentifyErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInstructionRetake, ConstraintLayout clPlaneRetake,
      LinearLayout llInstructionRetake, LinearLayout llTips, TextView tvRetake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInstructionRetake = clInstructionRetake;
    this.clPlaneRetake = clPlaneRetake;
    this.llInstructionRetake = llInstructionRetake;
    this.llTips = llTips;
    this.tvRetake = tvRetake;
  }

  @NonNull
  public static IdentifyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentifyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.identify_error_view through DataBindingUtil with the given
    // parent and component, and returns the binding cast to this type.
    return ViewDataBinding.<IdentifyErrorViewBinding>inflateInternal(inflater, R.layout.identify_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static IdentifyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdentifyErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the root's parent-dependent layout attributes wait until it is
    // added somewhere.
    return ViewDataBinding.<IdentifyErrorViewBinding>inflateInternal(inflater, R.layout.identify_error_view, null, false, component);
  }

  public static IdentifyErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentifyErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdentifyErrorViewBinding)bind(component, view, R.layout.identify_error_view);
  }
}
