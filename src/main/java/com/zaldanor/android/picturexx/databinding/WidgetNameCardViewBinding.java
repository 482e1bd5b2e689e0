package com.zaldanor.android.picturexx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.R;

/**
 * Binding for R.layout.widget_name_card_view.
 * Each public field is a view with an id in that layout.
 */
public abstract class WidgetNameCardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChangeResult;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvGenusName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScientificName;

  protected WidgetNameCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChangeResult, TextView tvAlias, TextView tvGenusName, TextView tvName,
      TextView tvScientificName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeResult = ivChangeResult;
    this.tvAlias = tvAlias;
    this.tvGenusName = tvGenusName;
    this.tvName = tvName;
    this.tvScientificName = tvScientificName;
  }

  @NonNull
  public static WidgetNameCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetNameCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetNameCardViewBinding>inflateInternal(inflater, R.layout.widget_name_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetNameCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetNameCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WidgetNameCardViewBinding>inflateInternal(inflater, R.layout.widget_name_card_view, null, false, component);
  }

  public static WidgetNameCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetNameCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetNameCardViewBinding)bind(component, view, R.layout.widget_name_card_view);
  }
}
