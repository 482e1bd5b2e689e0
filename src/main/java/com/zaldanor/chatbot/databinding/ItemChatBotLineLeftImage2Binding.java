/*
 * Inflates the item_chat_bot_line_left_image2 layout and wraps its LinearLayout root together with
 * the head_icon ImageView. Both inflate overloads lead into bind, which performs the one lookup
 * and throws if the icon is absent.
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

public final class ItemChatBotLineLeftImage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineLeftImage2Binding(@NonNull LinearLayout rootView,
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
  public static ItemChatBotLineLeftImage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineLeftImage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it derive layout params without
    // adding the view. The add happens below, and only on request.
    View root = inflater.inflate(R.layout.item_chat_bot_line_left_image2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineLeftImage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      return new ItemChatBotLineLeftImage2Binding((LinearLayout) rootView, headIcon);
    }
    // Reached only after the break, with id still holding the lookup that failed, so the message
    // names that view in package:id/head_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
