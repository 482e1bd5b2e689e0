/*
 * Gives typed access to the item_chat_bot_line_right_image2 layout, pairing the LinearLayout root
 * with the head_icon ImageView. Whether it is reached through inflate or called on an existing
 * view, bind is the single place the icon is looked up and checked.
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

public final class ItemChatBotLineRightImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  /**
   * Takes views that bind has already checked, and performs no checks of its own.
   */
  private ItemChatBotLineRightImage2Binding(@NonNull LinearLayout rootView,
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
  public static ItemChatBotLineRightImage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, leaving the caller to decide where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineRightImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_bot_line_right_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineRightImage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      return new ItemChatBotLineRightImage2Binding((LinearLayout) rootView, headIcon);
    }
    // Only runs after a break, so id names the missing view. getResourceName resolves it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
