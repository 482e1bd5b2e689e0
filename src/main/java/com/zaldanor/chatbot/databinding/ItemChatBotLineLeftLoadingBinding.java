/*
 * Wraps an inflated item_chat_bot_line_left_loading layout so callers get its LinearLayout root
 * and the head_icon ImageView directly. inflate creates the views, and bind checks that the icon
 * exists before returning the holder.
 */
package com.zaldanor.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldanor.chatbot.R;

public final class ItemChatBotLineLeftLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineLeftLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headIcon) {
    this.rootView = rootView;
    this.headIcon = headIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row: there is no parent and no attach, so placement is left to the
   * caller.
   */
  @NonNull
  public static ItemChatBotLineLeftLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineLeftLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_line_left_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineLeftLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      // All lookups passed, so the root is cast and the holder is built. A root that is not a
      // LinearLayout would throw ClassCastException here.
      return new ItemChatBotLineLeftLoadingBinding((LinearLayout) rootView, headIcon);
    }
    // getResourceName turns the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
