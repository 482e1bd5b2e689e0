/*
 * Gives typed access to the activity_core layout through Android data binding. Each inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id. A subclass
 * constructor supplies navHostFragment. The overloads without a component pass DataBindingUtil's
 * default component, and the deprecated ones take it explicitly.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.activity_core.
 * Each public field is a view with an id in that layout.
 */
public abstract class ActivityCoreBinding extends ViewDataBinding {
  /**
   * The view with id nav_host_fragment, set once by the constructor and never reassigned.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes.
   */
  protected ActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, null, false, component);
  }

  public static ActivityCoreBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_core instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoreBinding)bind(component, view, R.layout.activity_core);
  }
}
