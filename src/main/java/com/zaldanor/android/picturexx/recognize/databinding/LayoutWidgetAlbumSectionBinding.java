/*
 * Abstract data binding for layout_widget_album_section that exposes its ConstraintLayout
 * container and its count and label text views as final fields. The subclass constructor chooses
 * which mapped view fills each field. Inflate and bind overloads without a component argument add
 * DataBindingUtil's default component. They forward to overloads that hand this layout id to
 * ViewDataBinding.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.layout_widget_album_section.
 * Each public field is a view with an id in that layout.
 */
public abstract class LayoutWidgetAlbumSectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlbumContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLabel;

  /**
   * Parameter order is container, count, label; a subclass must pass views in that order or the
   * fields swap.
   */
  protected LayoutWidgetAlbumSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAlbumContainer, TextView tvCount,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlbumContainer = clAlbumContainer;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static LayoutWidgetAlbumSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the result to root; the default component is supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetAlbumSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetAlbumSectionBinding>inflateInternal(inflater, R.layout.layout_widget_album_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWidgetAlbumSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWidgetAlbumSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWidgetAlbumSectionBinding>inflateInternal(inflater, R.layout.layout_widget_album_section, null, false, component);
  }

  public static LayoutWidgetAlbumSectionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the cast in the overload assumes that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWidgetAlbumSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWidgetAlbumSectionBinding)bind(component, view, R.layout.layout_widget_album_section);
  }
}
