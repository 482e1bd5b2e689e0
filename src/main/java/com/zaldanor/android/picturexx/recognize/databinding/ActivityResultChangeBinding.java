/*
 * Gives typed access to the activity_result_change layout through Android data binding. Each
 * inflate and bind overload passes this layout id to ViewDataBinding's inflateInternal or bind. A
 * subclass constructor supplies fragmentContainer. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated ones take an explicit one.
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
 * Binding for R.layout.activity_result_change.
 * Each public field is a view with an id in that layout.
 */
public abstract class ActivityResultChangeBinding extends ViewDataBinding {
  /**
   * The view with id fragment_container, where ResultChangeActivity places its
   * ResultChangeFragment. It is set once by the constructor.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes.
   */
  protected ActivityResultChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultChangeBinding>inflateInternal(inflater, R.layout.activity_result_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultChangeBinding>inflateInternal(inflater, R.layout.activity_result_change, null, false, component);
  }

  public static ActivityResultChangeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_result_change instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultChangeBinding)bind(component, view, R.layout.activity_result_change);
  }
}
