/*
 * Inflates item_chat_bot_line_left_multi_card and returns a holder with its LinearLayout root and
 * head_icon ImageView. Either inflate overload hands control to bind, which resolves the icon and
 * throws NullPointerException naming the id when the layout lacks it.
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

public final class ItemChatBotLineLeftMultiCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineLeftMultiCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headIcon) {
    this.rootView = rootView;
    this.headIcon = headIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to the constructor, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ItemChatBotLineLeftMultiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineLeftMultiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_chat_bot_line_left_multi_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineLeftMultiCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      // findViewById searches the root and its descendants, and returns null rather than throwing
      // when nothing matches.
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      return new ItemChatBotLineLeftMultiCardBinding((LinearLayout) rootView, headIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
