/*
 * Provides typed access to the item_chat_bot_line_left_text layout: its LinearLayout root and the
 * head_icon ImageView. Inflation and binding are split, so an existing view can also be wrapped
 * through bind alone.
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

public final class ItemChatBotLineLeftTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read the icon directly, and it cannot be swapped after binding.
   */
  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineLeftTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headIcon) {
    this.rootView = rootView;
    this.headIcon = headIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBotLineLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_line_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineLeftTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required view, so the failure path can only ever report head_icon.
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      return new ItemChatBotLineLeftTextBinding((LinearLayout) rootView, headIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example
    // com.zaldanor.chatbot:id/head_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
