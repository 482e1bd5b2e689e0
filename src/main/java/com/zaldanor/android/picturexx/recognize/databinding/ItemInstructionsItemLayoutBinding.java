/*
 * Gives typed access to the item_instructions_item_layout layout, exposing an ImageView and a
 * TextView from it. The subclass constructor supplies both views after mapping the inflated tree.
 * Static inflate overloads without a component use DataBindingUtil's default component and forward
 * to deprecated overloads. Those call inflateInternal with this layout id, while the bind pair
 * casts the binding that ViewDataBinding.bind finds for an existing view.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.item_instructions_item_layout.
 * Each public field is a view with an id in that layout.
 */
public abstract class ItemInstructionsItemLayoutBinding extends ViewDataBinding {
  /**
   * Final reference to the view with id iv_instructions_image, set once in the constructor.
   */
  @NonNull
  public final ImageView ivInstructionsImage;

  /**
   * Final reference to the view with id tv_instruction_text, set once in the constructor.
   */
  @NonNull
  public final TextView tvInstructionText;

  protected ItemInstructionsItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInstructionsImage, TextView tvInstructionText) {
    // The superclass must be constructed before the view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInstructionsImage = ivInstructionsImage;
    this.tvInstructionText = tvInstructionText;
  }

  @NonNull
  public static ItemInstructionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstructionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemInstructionsItemLayoutBinding>inflateInternal(inflater, R.layout.item_instructions_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInstructionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInstructionsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ItemInstructionsItemLayoutBinding>inflateInternal(inflater, R.layout.item_instructions_item_layout, null, false, component);
  }

  public static ItemInstructionsItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstructionsItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to look up the binding, then casts it to this type.
    return (ItemInstructionsItemLayoutBinding)bind(component, view, R.layout.item_instructions_item_layout);
  }
}
