/*
 * Inflates item_chat_bot_line_right_text and returns its LinearLayout root together with the
 * head_icon ImageView. The path runs through inflate, an optional addView onto the parent, then
 * bind, which finds the icon once and refuses layouts without it.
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

public final class ItemChatBotLineRightTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind under R.id.head_icon and held for the life of this object.
   */
  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineRightTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemChatBotLineRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_line_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineRightTextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each missing-view check jump straight to the shared throw with id
    // already set.
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      return new ItemChatBotLineRightTextBinding((LinearLayout) rootView, headIcon);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
