/*
 * Inflates item_chat_bot_line_right_image1 and binds its LinearLayout root and head_icon ImageView
 * into one final holder. The three-argument inflate creates the views, optionally attaches them,
 * then hands the root to bind, which looks up the icon and rejects layouts without it.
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

public final class ItemChatBotLineRightImage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  private ItemChatBotLineRightImage1Binding(@NonNull LinearLayout rootView,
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
  public static ItemChatBotLineRightImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBotLineRightImage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned value is the inflated root rather than the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_bot_line_right_image1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBotLineRightImage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_icon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        // Breaking leaves the block with id equal to R.id.head_icon, which the code after the
        // block turns into a name.
        break missingId;
      }

      return new ItemChatBotLineRightImage1Binding((LinearLayout) rootView, headIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
