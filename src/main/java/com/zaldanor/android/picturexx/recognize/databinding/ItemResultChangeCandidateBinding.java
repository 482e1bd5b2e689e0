/*
 * Abstract data binding for the item_result_change_candidate layout that exposes its candidate
 * icon, row container and two name text views as final fields set once in the constructor. Every
 * inflate and bind overload funnels into one of two ViewDataBinding calls with this layout id. The
 * overloads without a component argument pass DataBindingUtil's default component. The concrete
 * instance comes back typed as this class.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.item_result_change_candidate.
 * Each public field is a view with an id in that layout.
 */
public abstract class ItemResultChangeCandidateBinding extends ViewDataBinding {
  /**
   * CircleImageView in the layout; typed ImageView until that class is in the build.
   */
  @NonNull
  public final ImageView ivCandidateIcon;

  @NonNull
  public final LinearLayout llResultCandidate;

  @NonNull
  public final TextView tvCandidateCommonName;

  @NonNull
  public final TextView tvCandidateLatinName;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks;
   * the views are stored exactly as passed.
   */
  protected ItemResultChangeCandidateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCandidateIcon, LinearLayout llResultCandidate,
      TextView tvCandidateCommonName, TextView tvCandidateLatinName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCandidateIcon = ivCandidateIcon;
    this.llResultCandidate = llResultCandidate;
    this.tvCandidateCommonName = tvCandidateCommonName;
    this.tvCandidateLatinName = tvCandidateLatinName;
  }

  @NonNull
  public static ItemResultChangeCandidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component; attachToRoot true adds the
    // inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultChangeCandidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemResultChangeCandidateBinding>inflateInternal(inflater, R.layout.item_result_change_candidate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemResultChangeCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemResultChangeCandidateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemResultChangeCandidateBinding>inflateInternal(inflater, R.layout.item_result_change_candidate, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemResultChangeCandidateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemResultChangeCandidateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemResultChangeCandidateBinding)bind(component, view, R.layout.item_result_change_candidate);
  }
}
