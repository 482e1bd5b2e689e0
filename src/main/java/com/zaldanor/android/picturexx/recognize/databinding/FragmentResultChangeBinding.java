/*
 * Holds typed references to the fragment_result_change layout: an EditText, a RecyclerView and,
 * for the navi_bar view, a nested RecognizeNaviBarBinding rather than a plain view. Every static
 * inflate and bind overload goes to the library with R.layout.fragment_result_change.
 * DataBindingUtil's default component is used when none is given. The concrete subclass builds the
 * nested binding and sets all three fields once in its constructor.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldanor.android.picturexx.recognize.R;

/**
 * Binding for R.layout.fragment_result_change.
 * Each public field is a view with an id in that layout.
 */
public abstract class FragmentResultChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  /**
   * Holds a binding object built over the navi_bar view rather than the view itself.
   */
  @NonNull
  public final RecognizeNaviBarBinding naviBar;

  @NonNull
  public final RecyclerView rvCandidate;

  /**
   * The nested binding must already exist when this runs; the subclass creates it before calling
   * here.
   */
  protected FragmentResultChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, RecognizeNaviBarBinding naviBar, RecyclerView rvCandidate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.naviBar = naviBar;
    this.rvCandidate = rvCandidate;
  }

  @NonNull
  public static FragmentResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component given here is passed on unchanged; it may be null.
    return ViewDataBinding.<FragmentResultChangeBinding>inflateInternal(inflater, R.layout.fragment_result_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultChangeBinding>inflateInternal(inflater, R.layout.fragment_result_change, null, false, component);
  }

  public static FragmentResultChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for an existing root view to this type.
    return (FragmentResultChangeBinding)bind(component, view, R.layout.fragment_result_change);
  }
}
