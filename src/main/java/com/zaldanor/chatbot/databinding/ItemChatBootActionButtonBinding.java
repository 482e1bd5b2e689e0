/*
 * Binds a layout whose root is itself a MaterialButton, so no child lookups happen. inflate builds
 * and optionally attaches the button, and bind only checks and casts it.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;
import com.google.android.material.button.MaterialButton;

public final class ItemChatBootActionButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton actionBt;

  private ItemChatBootActionButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton actionBt) {
    this.rootView = rootView;
    this.actionBt = actionBt;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBootActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBootActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the button and not the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_chat_boot_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBootActionButtonBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, a null root is caught here and reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // actionBt and the root are the same button. The cast throws ClassCastException if the
    // inflated root is any other view type.
    MaterialButton actionBt = (MaterialButton) rootView;

    return new ItemChatBootActionButtonBinding((MaterialButton) rootView, actionBt);
  }
}
