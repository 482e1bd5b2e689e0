/*
 * Gives typed access to five views of the dialog_edit_note layout, held in final non-null fields:
 * an AppCompatEditText input, a NestedScrollView and three TextViews. A caller gets an instance
 * either from an inflate overload, which inflates the layout, or from bind, which wraps a view
 * already inflated from it. The overloads without a component argument forward DataBindingUtil's
 * default component to the overloads that take one.
 */
package com.zaldanor.android.picturexx.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldanor.android.picturexx.recognize.R;

public abstract class DialogEditNoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNoteInput;

  @NonNull
  public final NestedScrollView surveyScrollView;

  @NonNull
  public final TextView tvEditNoteCancel;

  @NonNull
  public final TextView tvEditNoteSave;

  @NonNull
  public final TextView tvNoteCharCount;

  /**
   * The parameter order must match the arguments the subclass passes. tvEditNoteCancel,
   * tvEditNoteSave and tvNoteCharCount are all TextView, so swapping two of them would still
   * compile and would bind the wrong view.
   */
  protected DialogEditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNoteInput, NestedScrollView surveyScrollView, TextView tvEditNoteCancel,
      TextView tvEditNoteSave, TextView tvNoteCharCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNoteInput = etNoteInput;
    this.surveyScrollView = surveyScrollView;
    this.tvEditNoteCancel = tvEditNoteCancel;
    this.tvEditNoteSave = tvEditNoteSave;
    this.tvNoteCharCount = tvNoteCharCount;
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root only provides
    // layout parameters for the top view.
    return ViewDataBinding.<DialogEditNoteBinding>inflateInternal(inflater, R.layout.dialog_edit_note, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogEditNoteBinding>inflateInternal(inflater, R.layout.dialog_edit_note, null, false, component);
  }

  public static DialogEditNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditNoteBinding)bind(component, view, R.layout.dialog_edit_note);
  }
}
