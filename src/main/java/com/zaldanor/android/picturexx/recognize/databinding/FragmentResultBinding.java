/*
 * Holds typed references to six views of the fragment_result layout, among them a RecyclerView and
 * two plain View fields, and creates the binding through the data binding library. Every inflate
 * and bind overload reaches the library with R.layout.fragment_result. When the caller gives no
 * component, DataBindingUtil's default component is used. The concrete subclass assigns the final
 * fields once in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.fragment_result.
 * Each public field is a view with an id in that layout.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRaw;

  @NonNull
  public final LinearLayout llRetake;

  @NonNull
  public final View mask;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vHeader;

  /**
   * Views arrive already cast by the subclass. The parameter order must match the subclass's
   * argument order, since several parameters share a type and a swap would still compile.
   */
  protected FragmentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRaw, LinearLayout llRetake, View mask, RecyclerView rv,
      View vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRaw = ivRaw;
    this.llRetake = llRetake;
    this.mask = mask;
    this.rv = rv;
    this.vHeader = vHeader;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller must add the root view itself.
    return ViewDataBinding.<FragmentResultBinding>inflateInternal(inflater, R.layout.fragment_result, null, false, component);
  }

  public static FragmentResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree of fragment_result instead of inflating a new one.
    return (FragmentResultBinding)bind(component, view, R.layout.fragment_result);
  }
}
