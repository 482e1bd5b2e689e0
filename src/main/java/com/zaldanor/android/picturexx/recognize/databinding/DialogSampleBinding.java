/*
 * Declares the binding type for R.layout.dialog_sample, exposing its button, two image views and
 * text view as final fields that the concrete subclass fills from the mapped view array. Callers
 * create it through inflate, which inflates the layout and returns the typed binding, or through
 * bind, which wraps a view already inflated from that layout. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.dialog_sample.
 * Each public field is a view with an id in that layout.
 */
public abstract class DialogSampleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHint;

  protected DialogSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShot, ImageView iv, ImageView ivClose, TextView tvHint) {
    // The base constructor runs first, so the view fields stay null until the assignments below,
    // and being final they never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShot = btnShot;
    this.iv = iv;
    this.ivClose = ivClose;
    this.tvHint = tvHint;
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSampleBinding>inflateInternal(inflater, R.layout.dialog_sample, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSampleBinding>inflateInternal(inflater, R.layout.dialog_sample, null, false, component);
  }

  public static DialogSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (DialogSampleBinding)bind(component, view, R.layout.dialog_sample);
  }
}
