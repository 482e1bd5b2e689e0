/*
 * Gives typed access to the two interactive views of the dialog_cms_location_permission layout, a
 * Button and a TextView, held in final non-null fields. A caller gets an instance in one of two
 * ways: an inflate overload inflates the layout, or bind wraps a view already inflated from it.
 * The overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that take one. Those overloads hand the layout id to the ViewDataBinding base.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

public abstract class DialogCmsLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnableLocation;

  @NonNull
  public final TextView tvNotNow;

  /**
   * The subclass supplies both views after looking them up in the inflated tree. _localFieldCount
   * is passed to the base class unchanged.
   */
  protected DialogCmsLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnableLocation, TextView tvNotNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnableLocation = btnEnableLocation;
    this.tvNotNow = tvNotNow;
  }

  @NonNull
  public static DialogCmsLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCmsLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<DialogCmsLocationPermissionBinding>inflateInternal(inflater, R.layout.dialog_cms_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCmsLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCmsLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view gets no parent layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<DialogCmsLocationPermissionBinding>inflateInternal(inflater, R.layout.dialog_cms_location_permission, null, false, component);
  }

  public static DialogCmsLocationPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCmsLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind for this layout id is cast to this type, so the view should be
    // the top of a dialog_cms_location_permission tree.
    return (DialogCmsLocationPermissionBinding)bind(component, view, R.layout.dialog_cms_location_permission);
  }
}
