/*
 * Binds a LinearLayout row that holds one head icon. inflate creates and optionally attaches the
 * row, then bind finds head_icon by ID and returns the binding, or throws with the missing ID's
 * resource name.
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

public final class ItemChatBotLineLeftImage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID inside the row, unlike the root, which is exposed only through getRoot.
   */
  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineLeftImage1Binding(@NonNull LinearLayout rootView,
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
  public static ItemChatBotLineLeftImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineLeftImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the LinearLayout root rather than the parent; attaching
    // follows when requested.
    View root = inflater.inflate(R.layout.item_chat_bot_line_left_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineLeftImage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // head_icon is the only required child, so it is the only ID that can appear in the
      // exception below.
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the icon was
      // found.
      return new ItemChatBotLineLeftImage1Binding((LinearLayout) rootView, headIcon);
    }
    // Reached only when head_icon is missing; getResourceName turns the numeric ID into its
    // readable "package:id/head_icon" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
